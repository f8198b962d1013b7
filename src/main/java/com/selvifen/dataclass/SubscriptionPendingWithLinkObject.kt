/*
 * Wraps the localized entries found under the "subscription_pending" JSON key, null when absent.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class SubscriptionPendingWithLinkObject(
    @SerializedName("subscription_pending")
    val subscriptionPending: SubscriptionLocalesObject?=null
)
