/*
 * Reads the JSON key subscription_active into an optional SubscriptionLocalesObject, which stays
 * null when the key is missing.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class SubscriptionActiveObject(
    @SerializedName("subscription_active")
    val subscriptionActive: SubscriptionLocalesObject? = null
)
