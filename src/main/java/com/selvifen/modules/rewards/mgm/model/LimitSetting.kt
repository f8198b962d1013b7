/*
 * Holds one limit entry; current and max are kept as strings, not numbers.
 */
package com.selvifen.modules.rewards.mgm.model

data class LimitSetting(
    val current: String,
    val max: String,
    val message: String,
    val type: String
)
