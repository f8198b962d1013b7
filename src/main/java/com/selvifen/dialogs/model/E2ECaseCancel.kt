/*
 * Gson model for the dialog content read from the JSON key "e2ecancel", which may be null.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class E2ECaseCancel (

    @SerializedName("e2ecancel")
    val e2eCancel: CommonDialogDisplayObject?
)
