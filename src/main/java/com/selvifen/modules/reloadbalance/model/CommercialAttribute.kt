/*
 * Pairs a payment method, read from the JSON key payment_method, with a list of Bonus entries.
 */
package com.selvifen.modules.reloadbalance.model

import com.google.gson.annotations.SerializedName

data class CommercialAttribute (
    @SerializedName("payment_method")
    val paymentMethod: String,
    val bonus: ArrayList<Bonus>
)
