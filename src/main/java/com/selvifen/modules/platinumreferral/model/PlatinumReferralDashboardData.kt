/*
 * Holds the dashboard figures, referral code and referee list that Gson fills from the JSON keys
 * named in each @SerializedName. @Parcelize lets the whole object, list included, travel through
 * an Android Parcel.
 */
package com.selvifen.modules.platinumreferral.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlatinumReferralDashboardData(
	@SerializedName("totalvoucher") var totalVoucher: String? = null,
	@SerializedName("totalamount") var totalAmount: String? = "0",
	@SerializedName("totalreferee") var totalReferee: Int? = null,
	@SerializedName("referralcode") var referralCode: String? = null,
	@SerializedName("wincount") var winCount: String? = null,
	@SerializedName("vouchercount") var voucherCount: String? = null,
	@SerializedName("curramount") var currAmount: String? = "0",
	@SerializedName("refereeList") var referees: ArrayList<RefereeList> = arrayListOf(),
	@SerializedName("maxreferral") var maxRefree: Int? = null,
	var info: DashboardConfigInfo? = null
) : Parcelable {
}
