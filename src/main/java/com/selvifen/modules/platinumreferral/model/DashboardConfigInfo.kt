/*
 * Parcelable referral dashboard settings: share options, a voucher URL and a maxrefree count, each
 * null when not supplied.
 */
package com.selvifen.modules.platinumreferral.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardConfigInfo(
    var share: ShareViaSocialMedia? = null,

    @SerializedName("voucher_url")
    var voucherUrl: String? = null,

    @SerializedName("maxrefree")
    var maxRefree: Int? = null
) : Parcelable
