/*
 * Maps the JSON key deleteselectednotice onto a nullable CommonDialogDisplayObject, which Gson
 * leaves null when the key is missing.
 */
package com.selvifen.dialogs.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InboxDeleteSelectedNotification(
    @SerializedName("deleteselectednotice")
    val deleteSelectedNotification: CommonDialogDisplayObject?
)
