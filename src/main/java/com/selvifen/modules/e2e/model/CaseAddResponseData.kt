/*
 * Result of adding a case; Gson reads dayCount from the JSON key daycount, and success is kept as
 * a string.
 */
package com.selvifen.modules.e2e.model

import com.google.gson.annotations.SerializedName

data class CaseAddResponseData(
    @SerializedName("daycount")
    val dayCount: Int,
    val errors: List<Any>,
    val id: String,
    val success: String
)
