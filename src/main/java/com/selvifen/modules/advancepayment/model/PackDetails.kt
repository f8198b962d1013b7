/*
 * Maps JSON to nested Benfits, Contract and Credit plus strings; SerializedName binds lowercase
 * keys like "isprime" and "benfits" to camelCase properties.
 */
package com.selvifen.modules.advancepayment.model

import com.google.gson.annotations.SerializedName

data class PackDetails(
    @SerializedName("benfits")
    val benefit: Benfits,
    val contract: Contract,
    val credit: Credit,
    @SerializedName("isprime")
    val isPrime: String,
    @SerializedName("mainquota")
    val mainQuota: String,
    @SerializedName("packagename")
    val packageName: String,
    val price: String,
    val unit: String
)
