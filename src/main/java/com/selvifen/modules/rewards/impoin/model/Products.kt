/*
 * Groups product types under a title with a link; Gson fills moreTitle from the JSON key
 * more_title.
 */
package com.selvifen.modules.rewards.impoin.model

import com.google.gson.annotations.SerializedName

data class Products(
    @SerializedName("more_title")
    val moreTitle: String,
    val more_url: String,
    val producttypes: List<Producttype>,
    val title: String
)
