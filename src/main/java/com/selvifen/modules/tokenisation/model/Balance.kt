/*
 * An amount and its currency, both kept as strings and defaulting to empty.
 */
package com.selvifen.modules.tokenisation.model

data class Balance(
    val value: String = "",
    val currency: String = ""
)
