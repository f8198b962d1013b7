/*
 * Groups one Double for each named page; several pages carry a second _v5 field beside the plain
 * one.
 */
package com.selvifen.modules.splash.model

data class PageModule(
    val account: Double,
    val buy: Double,
    val buy_v5: Double,
    val home: Double,
    val home_v5: Double,
    val loyalty: Double,
    val loyalty_v5: Double,
    val mini_dashboard: Double,
    val rewards: Double,
    val rewards_v5: Double,
    val search_v5: Double
)
