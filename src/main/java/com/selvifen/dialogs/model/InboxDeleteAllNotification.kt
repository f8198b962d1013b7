/*
 * Maps the JSON key deleteallnotifications onto a nullable CommonDialogDisplayObject, which stays
 * null when absent.
 */
package com.selvifen.dialogs.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InboxDeleteAllNotification(
    @SerializedName("deleteallnotifications")
    val deleteAllNotifications: CommonDialogDisplayObject?
)
