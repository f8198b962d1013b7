/*
 * Holds one favourite entry's commercial package, read from the JSON key commercial_package and
 * passable as a Parcelable.
 */
package com.selvifen.modules.favourite.model

import android.os.Parcelable

import com.selvifen.dataclass.CommercialPackage
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FavouriteData(@field:SerializedName("commercial_package") val commercialPackage: CommercialPackage)  : Parcelable{

}
