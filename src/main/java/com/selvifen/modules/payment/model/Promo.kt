/*
 * Parcelable promotion record parsed by Gson, where start, end and id map from the keys start, end
 * and promoid; only description is declared nullable.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Promo(
    val description: String?,
    @SerializedName("start") val promoStart: String,
    @SerializedName("end") val promoEnd: String,
    @SerializedName("promoid") val promoId: String
) : Parcelable
