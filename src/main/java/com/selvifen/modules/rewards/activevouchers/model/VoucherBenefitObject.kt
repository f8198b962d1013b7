/*
 * Wraps a nullable list of voucher benefits with the JSON transid value, extends CommonObject and
 * can be passed as a Parcelable.
 */
package com.selvifen.modules.rewards.activevouchers.model

import android.os.Parcelable
import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class VoucherBenefitObject(
    val data: ArrayList<VoucherBenefitData>? = null,
    @SerializedName("transid")
    val transId: String? = null,
) : CommonObject(), Parcelable
