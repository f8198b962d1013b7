package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "billdownloadfailed" key of popup.json; a missing key leaves it null.
 */
data class GetDownloadFailedPopup(
    @SerializedName("billdownloadfailed") val billDownloadFailed: CommonDialogDisplayObject?
)
