/*
 * Holds a user profile parsed from JSON, where Gson's @SerializedName maps short wire keys such as
 * "fname" or "evf" onto readable properties, and @Parcelize lets the same object be passed between
 * Android components.
 */
package com.selvifen.modules.profile.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.modules.telco.model.SocialInfoData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can then build an instance, and any key missing from the JSON keeps its default: empty text,
 * null, false, 0, or an empty consent list. Unannotated fields such as gender, dob, cid or picture
 * are read under their own property names. Properties declared var can be changed after parsing,
 * while val ones change only through the data class copy().
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class ProfileData(
    @SerializedName("userclass")var userClass: String? = "",
    @SerializedName("username")var userName: String? = "",
    @SerializedName("fname")var firstName: String? = "",
    @SerializedName("lname")var lastName: String? = "",
    var gender: String? = null,
    @SerializedName("email")var email: String? = "",
    @SerializedName("managenumber") var manageNumber: Boolean = false,
    var dob: String? = "",
    @SerializedName("evf")var emailVerified: Int = 0,
    @SerializedName("p2p_status")var p2pStatus: Boolean = false,
    @SerializedName("p2p_step")var p2pStep: String? = null,
    @SerializedName("referal_code")val referralCode: String? = "",
    @SerializedName("showreferral")val showReferral: Boolean = false,
    @SerializedName("mob")val msisdn: String = "",
    @SerializedName("utype")val userType: String? = "",
    @SerializedName("alerts")val alerts: ArrayList<AlertObject>? = null,
    @SerializedName("img") var imageLocation: String? = "",
    @SerializedName("accountid")val accountId: String? = "",
    val social: Social? = null,
    @SerializedName("pushid")var profilePushToken: String? = null,
    @SerializedName("createdon")var createdOn: String = "",
    @SerializedName("profilemsisdn")var profileMSISDN: String = "",
    @SerializedName("socialinfo")var socialInfo: SocialInfoData? = null,
    @SerializedName("consent")val consent: ArrayList<ConsentObject> = ArrayList(),
    val cid: String? = null,
    val segment: String? = null,
    @SerializedName("datetime")val dateTime:String? = null,
    val name: String? = null,
    val serviceType: String? = null,
    val picture: String? = null

) : Parcelable
