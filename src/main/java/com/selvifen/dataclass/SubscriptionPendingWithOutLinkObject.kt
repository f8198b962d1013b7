/*
 * Same shape as the pending-with-link wrapper, but reads the "subscription_pending_empty" key
 * instead.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class SubscriptionPendingWithOutLinkObject(
    @SerializedName("subscription_pending_empty")
    val subscriptionPending: SubscriptionLocalesObject?=null
)
