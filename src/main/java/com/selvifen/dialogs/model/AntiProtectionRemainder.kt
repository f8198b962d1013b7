package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The anti-protection reminder popup of popup.json, in English and in Indonesian.
 */
data class AntiProtectionRemainder(
    @SerializedName("antiprotectionremainder")
    val antiProtectionRemainder: AntiProtectionRemainderObject? = null
)
