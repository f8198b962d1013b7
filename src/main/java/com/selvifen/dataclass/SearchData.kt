/*
 * Maps the cat_title and popular_search JSON keys to nullable fields; popularSearch has no
 * default.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class SearchData(

    @SerializedName("cat_title")
    val catTitle: String? = "",

    @SerializedName("popular_search")
    val popularSearch: List<PopularSearch>?
)
