/*
 * Wraps the dialog content read from JSON key "notenoughp", or null if the key is absent.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class IMPoinNotEnoughPoint(
    @SerializedName("notenoughp")
    val impoinPoint: CommonDialogDisplayObject?
)
