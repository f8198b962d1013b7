/*
 * Gson parses this dialog's titles, descriptions, images, links and option lists into it. Every
 * field is nullable and defaults to null, so a missing JSON key leaves that field null. Lowercase
 * or snake-case keys map through SerializedName, and the other keys must match the property names.
 */
package com.selvifen.dialogs.model

import com.selvifen.modules.antispamonboarding.model.Options
import com.google.gson.annotations.SerializedName

/**
 * The options and permissionsSettings lists both use the Options type from the antispam onboarding
 * module.
 */
data class AntiProtectionRemainderData(
    val title: String? = null,
    val title2: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    val desc: String? = null,
    val desc2: String? = null,
    @SerializedName("positivebuttontitle")
    val positiveButtonTitle: String? = null,
    @SerializedName("bgimage")
    val bgImage: String? = null,
    val url: String? = null,
    val url1: String? = null,
    val hint: Hint? = null,
    val options: List<Options>? = null,
    @SerializedName("permissions_settings")
    val permissionsSettings: List<Options>? = null
)
