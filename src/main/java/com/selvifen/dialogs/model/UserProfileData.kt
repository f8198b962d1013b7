package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The "data" part of a profile update reply. mgmOffer is shown only when mgmState is true and the
 * offer text is not empty.
 */
data class UserProfileData(
    @SerializedName("mgmstate")
    val mgmState: Boolean = false,
    @SerializedName("mgmoffer")
    val mgmOffer: String = ""
)
