/*
 * Parcelable wrapper around an optional voucher, which defaults to null.
 */
package com.selvifen.modules.rewards.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ReferralData(
    val voucher : VoucherData? = null
):Parcelable
