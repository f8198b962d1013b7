/*
 * Gson model for one transfer denomination, shown as a row by AmountAdapter.
 */
package com.selvifen.modules.transferbalance.model

import com.google.gson.annotations.SerializedName

/**
 * footer and fee have no annotation, so Gson matches them by property name; the amounts arrive as
 * strings.
 */
data class DenomsItem(

	@SerializedName("trx_type")
	val trxType: String,

	@SerializedName("product_id")
	val productId: String,

	@SerializedName("normal_price")
	val normalPrice: String,

	@SerializedName("product_name")
	val productName: String,

	val footer: String,

	val fee: String,

	@SerializedName("discount_price")
	val discountPrice: String,

	@SerializedName("commercial_attribute")
	val commercialAttribute: CommercialAttribute
)
