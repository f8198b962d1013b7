/*
 * Carries a referral code, earned and total Long amounts, and optional referees.
 */
package com.selvifen.dataclass

data class ReferralData(
    val earnedAmount: Long,
    val totalAmount: Long,
    val referralCode: String,
    val refereeList: List<String>? = null
)
