/*
 * Social profile fields, mapped by Gson and Parcelable for passing between Android components.
 */
package com.selvifen.modules.telco.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, each nullable but
 * defaulting to an empty string.
 */
@Parcelize
data class SocialInfoData(
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("fname")
    var fName: String? = "",
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("lname")
    var lName: String? = "",
    @SerializedName("socialId")
    var socialId: String? = "",
    @SerializedName("type")
    var type: String? = ""
) : Parcelable
