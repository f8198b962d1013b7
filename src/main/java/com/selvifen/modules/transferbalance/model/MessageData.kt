/*
 * Gson model that maps four JSON keys to message and balance strings.
 */
package com.selvifen.modules.transferbalance.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys use mixed styles, so each field maps its own name.
 */
data class MessageData(

	@SerializedName("fee_message")
	val feeMessage: String,

	@SerializedName("leftoverbalance")
	val leftOverBalance: String,

	@SerializedName("invalid_msisdn")
	val invalidMsisdn: String,

	@SerializedName("maxbalance")
	val maxBalance: String
)
