/*
 * Maps the permission settings JSON key to a setting object, which is null when the key is absent.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiProtectionPermissionSetting(
    @SerializedName("antispam_permission_settings_v2_android")
    val antiSpamPermissionSettingsV2Android: AntiProtectionSettingObject? = null,
)
