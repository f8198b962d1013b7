package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the field from the "changeemailconfirmation" key of popup.json; a missing key leaves it null.
 */
data class ChangeEmailConfirmation(
    @SerializedName("changeemailconfirmation") val changeEmailConfirmation: CommonDialogDisplayObject?
)
