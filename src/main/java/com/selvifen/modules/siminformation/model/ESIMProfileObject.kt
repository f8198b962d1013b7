package com.selvifen.modules.siminformation.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the eSIM customer-profile request; data is null when the server sent none.
 */
data class ESIMProfileObject(
    val data: ESIMProfileData? = null
) : CommonObject()
