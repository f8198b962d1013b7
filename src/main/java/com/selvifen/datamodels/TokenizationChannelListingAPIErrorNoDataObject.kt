/*
 * Wraps one nullable display object that Gson maps from the channel_listing_api_error JSON key,
 * which differs from the property name.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class TokenizationChannelListingAPIErrorNoDataObject(
    @SerializedName("channel_listing_api_error") val tokenizationChannelListing: CommonNoDataDisplayObject?
)
