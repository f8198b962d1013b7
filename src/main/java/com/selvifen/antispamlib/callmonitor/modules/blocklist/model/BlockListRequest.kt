/*
 * Body for a block-list sync, carrying numbers to add and to delete under Gson keys.
 */
package com.selvifen.antispamlib.callmonitor.modules.blocklist.model

import com.google.gson.annotations.SerializedName

data class BlockListRequest(
    @SerializedName("add")
    val add: List<String> = emptyList(),
    @SerializedName("delete")
    val delete: List<String> = emptyList(),
)
