/*
 * With no @SerializedName, Gson matches the JSON keys to the property names as they stand.
 */
package com.selvifen.modules.antispamonboarding.model

data class AntiProtectionSettingObject(
    val en: ProtectionSetting? = null,
    val id: ProtectionSetting? = null
)
