/*
 * Reply model with message, status and success. Every field is nullable, and success defaults to
 * false when omitted at construction.
 */
package com.selvifen.antispamlib.callmonitor.modules.cdr.model

import com.google.gson.annotations.SerializedName

data class CdrResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("success")
    val success: Boolean? = false
)
