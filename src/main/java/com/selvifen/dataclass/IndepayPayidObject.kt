/*
 * Immutable holder of a pay ID string and two integer counts, compared by value.
 */
package com.selvifen.dataclass

data class IndepayPayidObject(
    val linkedAccountsCount: Int,
    val availableRewardsCount: Int,
    val payId: String
)
