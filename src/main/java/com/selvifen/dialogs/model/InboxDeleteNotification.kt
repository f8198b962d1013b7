/*
 * Maps the JSON key deletenotifications onto a nullable CommonDialogDisplayObject, which stays
 * null when absent.
 */
package com.selvifen.dialogs.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InboxDeleteNotification(
    @SerializedName("deletenotifications")
    val deleteNotification: CommonDialogDisplayObject?
)
