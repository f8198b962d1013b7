/*
 * Lists active packs, empty by default, with PackageInfo left null unless set.
 */
package com.selvifen.modules.activepacks.model

data class ActivePacksStatusResponseData(
    var packs: ArrayList<ActivePackDetails> = ArrayList(),
    var info: PackageInfo? = null
)
