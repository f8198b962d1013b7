/*
 * Immutable value type of four required strings; data class equality compares all four.
 */
package com.selvifen.modules.advancepayment.model

data class Eligible(
    val button: String,
    val desc: String,
    val image: String,
    val title: String
)
