/*
 * Gson model for the dialog content read from the JSON key "e2ecasecancel", which may be null.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class E2ECaseCreateCancel (

    @SerializedName("e2ecasecancel")
    val e2eCaseCancel: CommonDialogDisplayObject?
)
