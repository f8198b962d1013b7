package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "emailverifysuccess" key of popup.json; a missing key leaves it null.
 */
data class EmailConfirmationSuccess(
    @SerializedName("emailverifysuccess") val emailVerifySuccess: CommonDialogDisplayObject?
)
