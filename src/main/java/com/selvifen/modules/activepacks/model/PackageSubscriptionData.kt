package com.selvifen.modules.activepacks.model

import com.selvifen.datamodels.PackagesList

/**
 * The subscribed (VAS) packages of the "getvaslist" answer; empty when the answer lists none.
 */
data class PackageSubscriptionData(
    val packageslist: ArrayList<PackagesList> = arrayListOf()
)
