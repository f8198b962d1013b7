/*
 * Holds voucher display strings, a minimum limit and an expiry value, all parcelable so they can
 * pass between Android components.
 */
package com.selvifen.modules.rewards.activevouchers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so omitted values become empty strings, and expiryValid falls back to
 * 7.
 */
@Parcelize
data class VoucherInfo(
    val banner: String = "",
    val listbanner:String="",
    val minlimit: String="",
    val noteligiblemsg :String = "",
    val minlimitmsg :String = "",
    val nobillmsg:String="",
    val icon :String = "",
    @SerializedName("expiryvalid")
    val expiryValid : Float = 7F
):Parcelable
