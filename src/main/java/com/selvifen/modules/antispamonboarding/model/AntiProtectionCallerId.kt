/*
 * Maps the antispam_moreoptions_v2 JSON key to a setting object; it is null if the key is missing.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiProtectionCallerId(
    @SerializedName("antispam_moreoptions_v2")
    val antiProtectionCallerId: AntiProtectionSettingObject? = null
)
