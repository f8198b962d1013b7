/*
 * Gson model carrying a transaction id that may be null.
 */
package com.selvifen.modules.transferbalance.model

import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("transid")
	val transid: String? = ""
)
