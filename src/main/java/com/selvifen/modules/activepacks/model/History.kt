/*
 * One history entry with empty and zero defaults, where only type can be reassigned.
 */
package com.selvifen.modules.activepacks.model

data class History(
    var type: String = "",
    val title: String = "",
    val desc: String = "",
    val amount: Double = 0.0
)
