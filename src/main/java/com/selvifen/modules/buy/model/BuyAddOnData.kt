/*
 * Parcelable holder for a list of add-on packs plus one popular pack.
 */
package com.selvifen.modules.buy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyAddOnData(
    var addons: List<AddOnPackObject?>? = null,
    var popular: AddOnPackObject? = null
) : Parcelable
