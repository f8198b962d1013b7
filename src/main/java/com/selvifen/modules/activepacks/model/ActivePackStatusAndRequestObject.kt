/*
 * Carries a pack's service fields, defaulting to empty strings, with quotas as plain strings.
 */
package com.selvifen.modules.activepacks.model

data class ActivePackStatusAndRequestObject(
    var servicetype: String = "",
    var servicename: String = "",
    var packagecode: String = "",
    var quotas: ArrayList<String> = ArrayList(),
)
