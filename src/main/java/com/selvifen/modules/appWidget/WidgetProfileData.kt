/*
 * Gson-mapped profile fields for one widget, each defaulting to an empty string when absent from
 * the JSON.
 */
package com.selvifen.modules.appWidget

import com.google.gson.annotations.SerializedName

data class WidgetProfileData(
    @SerializedName("userType") val userType: String = "",
    @SerializedName("msisdn") val msisdn: String = "",
    @SerializedName("userName") val userName: String = ""
) {
    /**
     * The record counts as filled when any field has non-whitespace text.
     */
    fun isNotEmpty(): Boolean = userType.isNotBlank() || msisdn.isNotBlank() || userName.isNotBlank()
}
