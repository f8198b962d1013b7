package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Class that represents a search feature response object
 */
data class SearchFeatureObject(
    val data : List<SearchFeatureData>? = null,
    @SerializedName("transid")
    val transId: String? = null
) : CommonObject()
