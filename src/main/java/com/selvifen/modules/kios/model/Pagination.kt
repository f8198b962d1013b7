/*
 * Holds page counters read from lowercase JSON keys; each is nullable but defaults to zero when
 * left out of the constructor.
 */
package com.selvifen.modules.kios.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("currentpage")
    val currentPage: Int? = 0,
    @SerializedName("totalpage")
    val totalPage: Int? = 0,
    @SerializedName("totalrecords")
    val totalRecords: Int? = 0
)
