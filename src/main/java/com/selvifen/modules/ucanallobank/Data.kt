/*
 * Holds one account record that Gson parses from JSON and that is passed between Android
 * components as a Parcelable. Every property is nullable or has a default, so the constructor can
 * build an object even when keys are missing.
 */
package com.selvifen.modules.ucanallobank

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    val balance: Double? = 0.0,
    @Expose
    @SerializedName("user_id")
    val userId: String? = null,
    @Expose
    @SerializedName("tokenid")
    val tokenId: String? = null,
    @Expose
    @SerializedName("terms")
    val terms: Terms? = null,
    @Expose
    @SerializedName("whitelisted")
    val whitelisted: Boolean? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("info")
    val info: Info? = null,
    @SerializedName("bill_amount")
    val billAmount: String? = null,
    @SerializedName("credit_limit")
    val creditLimit: Double? = null,
    @SerializedName("dpd_days")
    val dpdDays: String? = null,
    @SerializedName("due_date")
    val dueDate: String? = null,
    @SerializedName("ost_amount")
    val ostAmount: Double? = null,
    @SerializedName("otb_limit")
    val otbLimit: Double? = null,
    @SerializedName("overdue_times")
    val overdueTimes: String? = null,
    var partnerName: String = "",
) : Parcelable
