/*
 * Wraps the dialog content read from JSON key "guestlogin", or null if the key is absent.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class GuestLogin(
    @SerializedName("guestlogin")
    val guestLogin: CommonDialogDisplayObject?
)
