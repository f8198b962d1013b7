package com.selvifen.modules.activepacks.model

import com.selvifen.dataclass.CommonObject

/**
 * Answer of the "getvaslist" request; data stays null when the answer carries none.
 */
data class PackageSubscriptionObject(
    val data: PackageSubscriptionData? = null
) : CommonObject()
