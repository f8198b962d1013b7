/*
 * Holds sales and transaction totals; both default to zero, though JSON nulls still yield null.
 */
package com.selvifen.modules.kios.model

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("sales") val sales: Double? = 0.0,
    @SerializedName("transactions") val transactions: Int? = 0,
)
