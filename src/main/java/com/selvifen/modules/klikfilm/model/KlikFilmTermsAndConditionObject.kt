/*
 * Adds a nullable terms payload under data to CommonObject.
 */
package com.selvifen.modules.klikfilm.model

import com.selvifen.dataclass.CommonObject

data class KlikFilmTermsAndConditionObject(
    val data : KlikFilmTermsAndConditionData? = null
) : CommonObject()
