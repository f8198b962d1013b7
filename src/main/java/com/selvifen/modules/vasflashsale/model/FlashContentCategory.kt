/*
 * Holds one flash-sale content category, with Gson mapping its catid and catname JSON keys.
 */
package com.selvifen.modules.vasflashsale.model

import com.google.gson.annotations.SerializedName

data class FlashContentCategory(

	@SerializedName("catid")
	val catId: Int = -1,

	@SerializedName("catname")
	val catName: String = "",

	val icon: String = "",
	val position: Int = -1
)
