/*
 * Wraps dialog content that Gson reads from the emergencyservicesfailed key; it stays null when
 * that key is missing.
 */
package com.selvifen.modules.emergencyservice.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class EmergencyServiceFailed(
    @SerializedName("emergencyservicesfailed")
    val emergencyServicesFailed: CommonDialogDisplayObject?,
)
