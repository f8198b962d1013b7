/*
 * Gson reads a response's status, code, message and transid strings into this open class.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

open class ProfileUpdateObject(
    @SerializedName("status")
     val status: String,
    @SerializedName("code")
     val code: String,
    @SerializedName("message")
     val message: String,
    @SerializedName("transid")
     val transid: String,
    @SerializedName("data")
    var profileData: UserProfileData? = null
)
