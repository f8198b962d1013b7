package com.selvifen.modules.rewards.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of a voucher eligibility check; referral is null when the code gives no voucher.
 */
@Parcelize
data class EligibilityData(
    val referral: ReferralData? = null
) : Parcelable
