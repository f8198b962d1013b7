/*
 * Reply to a block-list sync: a required message plus a status that may be null.
 */
package com.selvifen.antispamlib.callmonitor.modules.blocklist.model

import com.google.gson.annotations.SerializedName

data class BlockListResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String? = null,
)
