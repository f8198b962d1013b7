/*
 * Groups seven nullable, mutable string values in one data class, so each value can be null and
 * reassigned after construction.
 */
package com.selvifen.datamodels

data class TokenRequestModel(
        var bill: String?,
        var quota: String?,
        var balance: String?,
        var impoin: String?,
        var expdays: String?,
        var contractstatus: String?,
        var usage: String?
)
