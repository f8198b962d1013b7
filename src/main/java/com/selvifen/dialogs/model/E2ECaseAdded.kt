/*
 * Gson model for the dialog content read from the JSON key "e2esuccess", which may be null.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class E2ECaseAdded (

    @SerializedName("e2esuccess")
    val e2eSuccess: CommonDialogDisplayObject?
)
