/*
 * Wraps the dialog content read from JSON key "help_center_addon", defaulting to null.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class HelpCenterAddOnObject(
    @SerializedName("help_center_addon")
    val helpCenterAddOnObject: CommonDialogDisplayObject? = null
)
