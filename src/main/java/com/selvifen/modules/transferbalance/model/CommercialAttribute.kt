/*
 * Gson model for a denomination's commercial attribute, holding only its payment method.
 */
package com.selvifen.modules.transferbalance.model

import com.google.gson.annotations.SerializedName

data class CommercialAttribute(

	@SerializedName("payment_method")
	val paymentMethod: String
)
