/*
 * Carries a loyalty points response, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. Each @SerializedName maps a lowercase JSON key onto a camel-case
 * property; popup has no annotation, so it reads the key "popup" as it stands.
 */
package com.selvifen.modules.myim3.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a key missing from the JSON stays null and callers must
 * null-check. Points and dates are kept as raw strings, so any arithmetic needs parsing first.
 * Parcelize generates the parcel code, so Popup must be a type it can write.
 */
@Parcelize
data class ImPointData(
    @SerializedName("transactionid")
    val transactionId: String? = null,
    @SerializedName("returncode")
    val returnCode: String? = null,
    @SerializedName("returnmsg")
    val returnMsg: String? = null,
    @SerializedName("loyaltyid")
    val loyaltyId: String? = null,
    @SerializedName("pointstoexpire")
    val pointsToExpire: String? = null,
    @SerializedName("expireson")
    val expiresOn: String? = null,
    @SerializedName("redeemablepoints")
    val redeemablePoints: String? = null,
    @SerializedName("referralcode")
    val referralCode: String? = null,
    @SerializedName("tierlevel")
    val tierLevel: String? = null,
    @SerializedName("pointstonexttierlevel")
    val pointsToNextTierLevel: String? = null,
    @SerializedName("enrolldate")
    val enrollDate: String? = null,
    @SerializedName("expirymsg")
    val expiryMsg: String? = null,
    @SerializedName("unlcmsg")
    val unLcMsg: String? = null,

    @SerializedName("redeemablepointsbonus")
    val redeemablePointsBonus: String? = null,
    @SerializedName("redeemablepointsbasic")
    val redeemablePointsBasic: String? = null,
    @SerializedName("pointstoexpirebonus")
    val pointsToExpireBonus: String? = null,
    @SerializedName("basicexpireson")
    val basicExpiration: String? = null,
    @SerializedName("pointstoexpirebasic")
    val pointsToExpireBasic: String? = null,
    @SerializedName("bonusexpireson")
    val bonusExpiration: String? = null,
    @SerializedName("basicexpirymsg")
    val basicExpiryMsg: String? = null,
    @SerializedName("bonusexpirymsg")
    val bonusExpiryMsg: String? = null,
    val popup: Popup? = null
) : Parcelable
