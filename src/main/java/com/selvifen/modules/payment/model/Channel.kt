/*
 * Holds one payment channel parsed from JSON by Gson, mapping its lowercase and snake_case keys
 * onto Kotlin properties, and is Parcelable so it can be passed between Android components.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so a property added here is
 * carried automatically. Because every parameter has a default, Kotlin emits a no-argument
 * constructor that Gson uses, so keys missing from the JSON keep these defaults. For example, a
 * missing payment_retrycount leaves paymentRetryCount as "5", and uniqueId and order stay -1.
 * Properties without SerializedName, such as isundermantainence, match a JSON key only by their
 * exact name.
 */
@Parcelize
data class Channel(
    var uniqueId: Int = -1,
    @SerializedName("channelid")
    val channelId: String = "",
    @SerializedName("groupid")
    val groupId: String = "",
    @SerializedName("groupname")
    val groupName: String = "",
    val icon: String = "",
    @SerializedName("infomessage")
    val infoMessage: String? = "",
    @SerializedName("recomended")
    var recommended: Boolean = false,
    var isundermantainence: Boolean = false,
    var name: String = "",
    val order: Int = -1,
    var isDefault: Boolean = false,
    @SerializedName("paymentgw")
    val paymentGW: String = "",
    val promo: Promo? = null,
    val reco: String = "",
    @SerializedName("callbackurl")
    val callbackURL: String = "",
    @SerializedName("webviewurl")
    val webViewURL: String = "",
    var userBalance: String? = "",
    var isActivateNow: String? = "",
    @SerializedName("payment_retryinterval")
    var paymentRetryInterval: String? = "",
    @SerializedName("payment_retrycount")
    var paymentRetryCount: String? = "5",
    @SerializedName("chkeligibility_retrycount")
    var checkEligibilityRetryCount: String? = "5",
    @SerializedName("chkeligibility_retryinterval")
    var checkEligibilityRetryInterval: String? = "5",
    @SerializedName("walletmsisdn")
    var walletMSISDN: Boolean = false,
    var lowBalanceAlert: LowBalanceObject? = null,
    @SerializedName("group_order")
    val groupOrder: Int? = 0,
    val position: Int? = 0,
    var connected: Boolean? = null,
    var tokenizationMsisdn: String = "",
    @SerializedName("default_channel")
    var defaultChannel: Boolean = false
): Parcelable {
}
