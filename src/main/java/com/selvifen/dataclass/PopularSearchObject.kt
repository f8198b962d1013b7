/*
 * Gson response model pairing one SearchData with a cat_data list and an optional transid.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class PopularSearchObject(
    val data : SearchData,
    @SerializedName("cat_data")
    val catData : List<SearchData>,
    @SerializedName("transid")
    val transId : String = "",
): CommonObject()
