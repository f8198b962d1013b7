/*
 * Holds one promotion's text and identifiers as a Parcelable; Gson reads three fields from
 * snake_case JSON keys.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only promoId, longDescHeader, longDesc and id lack defaults, so every construction must supply
 * them.
 */
@Parcelize
data class PromoDetails(
     var date: String = "",
     var startDate: String = "",
     var desc: String = "",
    @SerializedName("promo_id")
    val promoId: String,
    @SerializedName("longdesc_header")
     var longDescHeader: String,
    @SerializedName("longdesc")
     var longDesc: MutableList<String>,
     val id: Id,
     var aState: String = "",
     var aCategory: String = "",
     var aRequestId: Int = -1,
): Parcelable
