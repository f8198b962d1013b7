/*
 * Promo and bill-payment URLs, their redirects and a not-eligible message, read from lowercase
 * JSON keys.
 */
package com.selvifen.modules.platinumreferral.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string when its key is absent.
 */
@Parcelize
data class PlatinumContextualInfo(
    @SerializedName("promourl")
    val promoUrl: String = "",
    @SerializedName("promoredirect")
    val promoRedirect: String = "",
    @SerializedName("paybillurl")
    val payBillUrl: String = "",
    @SerializedName("paybillredirect")
    val payBillRedirect: String = "",
    @SerializedName("noteligiblemsg")
    val notEligibleMsg: String = "",
) : Parcelable
