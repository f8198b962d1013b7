package com.selvifen.modules.siminformation.model

import com.selvifen.dataclass.CommonObject

/**
 * Response of the customer-profile request; data is null when the server sent none.
 */
data class CustomerProfileObject(
    val data: CustomerProfileData? = null
) : CommonObject()
