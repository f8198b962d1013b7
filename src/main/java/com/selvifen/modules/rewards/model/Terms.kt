/*
 * Holds a titled list of term strings, kept in their given order.
 */
package com.selvifen.modules.rewards.model

data class Terms(
    val data: List<String>,
    val title: String
)
