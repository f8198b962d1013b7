package com.selvifen.modules.siminformation.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the roaming request; data is null when the server sent none.
 */
data class RoamingObject(
    val data: RoamingData? = null
) : CommonObject()
