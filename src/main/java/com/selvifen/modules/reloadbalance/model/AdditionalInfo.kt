/*
 * Holds the extra attributes of a reload offer. Gson reads them from upper-case JSON keys through
 * @SerializedName, and @Parcelize makes the class Parcelable so it can be passed in an Intent or
 * Bundle.
 */
package com.selvifen.modules.reloadbalance.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every value, amounts included, is a nullable String. When the object is built in Kotlin without
 * them, dataBonus, reloadBonus, pointBasic, pointBonus and offerDesc default to an empty string
 * and the other fields default to null.
 */
@Parcelize
data class AdditionalInfo(

	@SerializedName("RELOAD_DENOM")
	val reloadDenom: String? = null,

	@SerializedName("OFFERLONGDESC")
	val offerLongDesc: String? = null,

	@SerializedName("DATA_BONUS")
	val dataBonus: String? = "",

	@SerializedName("RELOAD_BONUS")
	val reloadBonus: String? = "",

	@SerializedName("POINT_BASIC")
	val pointBasic: String? = "",

	@SerializedName("POINT_BONUS")
	val pointBonus: String? = "",

	@SerializedName("MAX_RELOAD_DENOM")
	val maxReloadDenom: String? = null,

	@SerializedName("KEYWORD")
	val keyword: String? = null,

	@SerializedName("OFFERDESC")
	val offerDesc: String? = "",

	@SerializedName("VALIDITY")
	val validity: String? = null,

	/** Where a pack was bought from (category-subcategory), sent with the purchase. */
	@SerializedName("REFERENCE_ID")
	val referenceID: String? = null
) : Parcelable
