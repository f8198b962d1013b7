/*
 * Groups three integer values, green, red and yellow, each defaulting to zero.
 */
package com.selvifen.modules.vasflashsale.model

data class StockRange(

	val green: Int = 0,

	val red: Int = 0,

	val yellow: Int = 0
)
