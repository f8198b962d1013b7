/*
 * Same fields as Eligible plus reason; all five strings are non-null and required.
 */
package com.selvifen.modules.advancepayment.model

data class Ineligible(
    val button: String,
    val desc: String,
    val image: String,
    val reason: String,
    val title: String
)
