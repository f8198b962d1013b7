/*
 * Reads the JSON key subscription_freeze into an optional SubscriptionLocalesObject, which stays
 * null when the key is missing.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class SubscriptionFreezeObject(
    @SerializedName("subscription_freeze")
    val subscriptionFreeze: SubscriptionLocalesObject? = null
)
