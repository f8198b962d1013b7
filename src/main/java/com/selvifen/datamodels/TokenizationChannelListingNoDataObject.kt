/*
 * Wraps one nullable display object that Gson maps from the channel_listing_no_data JSON key,
 * which differs from the property name.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class TokenizationChannelListingNoDataObject(
    @SerializedName("channel_listing_no_data") val tokenizationChannelListing: CommonNoDataDisplayObject?
)
