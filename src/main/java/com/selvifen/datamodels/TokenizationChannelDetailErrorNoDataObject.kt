/*
 * Wraps one nullable display object that Gson maps from the channel_detail_error JSON key, which
 * differs from the property name.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class TokenizationChannelDetailErrorNoDataObject(
    @SerializedName("channel_detail_error") val tokenizationChannelDetailError: CommonNoDataDisplayObject?
)
