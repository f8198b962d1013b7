/*
 * Wraps one PackEligibilityData as the data field of a CommonObject subclass.
 */
package com.selvifen.modules.buy.model

import com.selvifen.dataclass.CommonObject

data class PackEligibilityObject (
    val data : PackEligibilityData
) : CommonObject()
