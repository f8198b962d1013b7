/*
 * Holds the flash sale payload parsed by Gson. Duration is read from either "duration_seconds" or
 * "duration". Every field has a default, with -1 for the duration.
 */
package com.selvifen.modules.vasflashsale.model

import com.google.gson.annotations.SerializedName

data class VASFlashSaleData(
    @SerializedName("bg_image")
    val bgImage: String = "",
    var categories: List<FlashContentCategory>? = null,
    @SerializedName("duration_seconds", alternate = ["duration"])
    val durationSeconds: Int = -1,
    @SerializedName("stock_range")
    val stockRange: StockRange? = null,
    var items: List<FlashContentItem>? = null,
    val description: String? = null,
    val name: String? = null
)
