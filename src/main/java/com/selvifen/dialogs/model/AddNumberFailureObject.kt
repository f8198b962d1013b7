/*
 * Gson maps the "add_number_failure" JSON key to shared dialog content, left null when the key is
 * missing.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class AddNumberFailureObject(
    @SerializedName("add_number_failure")
    val addNumberFailure: CommonDialogDisplayObject? = null
)
