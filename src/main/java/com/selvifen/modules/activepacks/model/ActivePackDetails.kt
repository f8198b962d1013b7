/*
 * Holds one active pack's nullable service fields and its quota list, which starts empty.
 */
package com.selvifen.modules.activepacks.model

data class ActivePackDetails(
    var serviceType: String?,
    var serviceName: String?,
    var packageCode: String?,
    var quotas: ArrayList<QuotasData> = ArrayList(),
)
