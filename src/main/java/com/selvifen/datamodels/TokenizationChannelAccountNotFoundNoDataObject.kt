/*
 * Wraps one nullable display object that Gson maps from the tokenization_account_not_found key,
 * which is named differently from the Kotlin property.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class TokenizationChannelAccountNotFoundNoDataObject(
    @SerializedName("tokenization_account_not_found") val tokenizationChannelListing: CommonNoDataDisplayObject?
)
