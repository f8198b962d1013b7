/*
 * Gson model reading a nullable dialog object from the JSON key profilepicfail.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class ProfilePicFail(
    @SerializedName("profilepicfail") val profilePicFail: CommonDialogDisplayObject?
)
