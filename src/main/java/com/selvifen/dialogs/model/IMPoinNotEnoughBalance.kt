/*
 * Wraps the dialog content read from JSON key "notenoughb", or null if the key is absent.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class IMPoinNotEnoughBalance(
    @SerializedName("notenoughb")
    val impoinBalance: CommonDialogDisplayObject?
)
