/*
 * Holds one flash-sale content item as parsed by Gson, mapping snake-case and lowercase JSON keys
 * onto camel-case properties.
 */
package com.selvifen.modules.vasflashsale.model

import com.google.gson.annotations.SerializedName

data class FlashContentItem(

	val icon: String = "",
	val image: String = "",
	val initial: String ?= "",

	@SerializedName("item_name")
	val itemName: String = "",
	val name: String = "",
	val order: Int = -1,

	@SerializedName("original_price")
	val originalPrice: Double = .0,
	val price: Double = .0,
	val remaining: String ?= "",
	val ribbon: String = "",

	@SerializedName("stockprogress")
	val stockProgress: String = "",
	val url: String = "",

	var discountPercentage: String = "",

	@SerializedName("catid")
	val catId: Int ?= -1,

	@SerializedName("catname")
	val catName: String = "",

	var title: String ?= "",
)
