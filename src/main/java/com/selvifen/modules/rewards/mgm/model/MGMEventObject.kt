/*
 * Carries codes and two limit flags, each with a default, so it can be built with no arguments.
 */
package com.selvifen.modules.rewards.mgm.model

data class MGMEventObject(
    val codes : String = "",
    val daily_limit_reach : Boolean = false,
    val limit_reach : Boolean = false
)
