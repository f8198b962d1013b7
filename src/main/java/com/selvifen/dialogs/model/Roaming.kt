/*
 * Gson wrapper that reads the "roaming" JSON key into a nullable dialog display object.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class Roaming(
    @SerializedName("roaming")
    val roaming: CommonDialogDisplayObject?
)
