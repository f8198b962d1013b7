package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "billdownloadsuccess" key of popup.json; a missing key leaves it null.
 */
data class GetDownloadSuccessPopup(
    @SerializedName("billdownloadsuccess") val billDownloadSuccess: CommonDialogDisplayObject?
)
