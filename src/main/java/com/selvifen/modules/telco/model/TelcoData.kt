/*
 * Holds a user profile that Gson reads from JSON and that Android can pass between components as a
 * Parcelable. Each property maps to the JSON key given in its SerializedName. userType also
 * accepts "usertype" and token also accepts "tokenid". dob, gender and segment have no annotation,
 * so they use their property names as keys.
 */
package com.selvifen.modules.telco.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize writes and reads every primary-constructor property, so SocialInfoData must itself be
 * parcelable for this class to compile.
 */
@Parcelize
data class TelcoData(
        @SerializedName("fname") var firstName: String? = "",
        @SerializedName("lname") var lastName: String? = "",
        @SerializedName("username") var userName: String? = "",
        @SerializedName("mob") val msisdn: String = "",
        @SerializedName(value = "utype", alternate = ["usertype"]) val userType: String? = "",
        @SerializedName("img") var imageLocation: String? = "",
        @SerializedName("linkuser") val linkUser: String? = "",
        @SerializedName("userclass") val userClass: String? = "",
        @SerializedName("defaultpage") val defaultPage: String? = "",

        var dob: String? = null,
        var gender: String? = null,
        @SerializedName("email") var email: String? = "",
        @SerializedName("newuser") val newUser: String? = null,
        @SerializedName(value = "token", alternate = ["tokenid"]) val token: String? = "",
        @SerializedName("socialinfo") val socialInfoData: SocialInfoData? = null,
        @SerializedName("showreferral") val showReferral: Boolean = false,
        val segment: String? = null
) : Parcelable
