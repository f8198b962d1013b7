/*
 * Combines three read-only addon fields mapped from JSON with three mutable selection fields that
 * carry no SerializedName, so Gson matches those by their Kotlin names.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddonInfo (
    @SerializedName("addon")
    val isAddOnEnabled: Boolean? = null,
    @SerializedName("extid")
    val extId: String? = null,
    @SerializedName("offerid")
    val offerId: String? = null,
    var isPackSelected: Boolean? = null,
    var selectedPackName: String? = null,
    var selectedPackId: String? = null
) : Parcelable
