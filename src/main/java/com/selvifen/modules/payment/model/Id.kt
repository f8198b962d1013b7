package com.selvifen.modules.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The "id" entry of a promo's details: the Indonesian long description and its header, which
 * PromoDetailsHandler puts in place of the default ones when the language is "id".
 */
@Parcelize
class Id(
    @SerializedName("longdesc_header")
    var longDescHeader: String = "",
    @SerializedName("longdesc")
    var longDesc: MutableList<String> = mutableListOf()
) : Parcelable
