package com.selvifen.modules.outletlocation.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the outlet-list request; data is null when the server sent none.
 */
data class OutletsObject(
    val data: OutletData? = null
) : CommonObject()
