/*
 * One usage entry with its type, month, numeric value and unit.
 */
package com.selvifen.modules.activepacks.model

data class Summary(
    var type: String  = "",
    val month: String = "",
    val value: Double  = 0.0,
    val unit: String   = ""
)
