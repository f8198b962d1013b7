/*
 * Holds an email OTP result's fields, each nullable and defaulting to null.
 */
package com.selvifen.modules.emailverfication.model

data class EmailOTPData(

    val expiry: Int? = null,
    val status: String? = null,
    val transid: String? = null,
    val unlockdate: String? = null
)
