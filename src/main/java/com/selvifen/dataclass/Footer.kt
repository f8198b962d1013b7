/*
 * Holds five required footer text labels and an optional homePostpaid value read from the
 * home_postpaid JSON key.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class Footer(
    val account: String,
    val buy: String,
    val home: String,
    val lifestyle: String,
    val rewards: String,
    @SerializedName("home_postpaid") val homePostpaid: String? = null,
)
