/*
 * Gson model whose snake_case keys map through SerializedName, with info nested as an
 * AntiProtectionInfo; gracePeriod and expDate carry no annotation, so they match by property name.
 */
package com.selvifen.modules.antispam.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys keep false, 0 or null, but an explicit JSON null
 * replaces them.
 */
data class AntiProtectionInfoData(
    @SerializedName("is_enabled") val isEnabled: Boolean? = false,
    @SerializedName("pack_id") val packId: Int? = 0,
    @SerializedName("grace_exp") val graceExpiry: String? = null,
    @SerializedName("exp") val packageExpiry: String? = null,
    val info: AntiProtectionInfo? = null,
    @SerializedName("current_datetime") val currentDateTime: String? = null,
    @SerializedName("pack_name") val packName: String? = null,
    val gracePeriod: Long? = null,
    val expDate: Long? = null,
    @SerializedName("show_popup") val showPopup: Int? = 0
)
