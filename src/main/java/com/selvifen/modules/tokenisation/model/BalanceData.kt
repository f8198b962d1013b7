/*
 * One channel's name, status, balance and msisdn; Gson maps the JSON key default_channel into the
 * only mutable field.
 */
package com.selvifen.modules.tokenisation.model

import com.google.gson.annotations.SerializedName

data class BalanceData(
    val name: String = "",
    val active: Boolean = false,
    @SerializedName("default_channel")
    var defaultChannel: Boolean = false,
    val balance: Balance? = null,
    val info: Info? = null,
    val msisdn: String? = null
)
