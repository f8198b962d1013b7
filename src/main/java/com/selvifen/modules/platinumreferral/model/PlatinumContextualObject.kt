/*
 * Carries platinum contextual data, null by default, as a CommonObject subclass.
 */
package com.selvifen.modules.platinumreferral.model

import com.selvifen.dataclass.CommonObject

data class PlatinumContextualObject(
    val data: PlatinumContextualData? = null,
) : CommonObject()
