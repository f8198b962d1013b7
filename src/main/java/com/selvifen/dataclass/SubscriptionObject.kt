/*
 * Wraps the localized entries found under the "subscription_initiate_notready" JSON key.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class SubscriptionObject(
    @SerializedName("subscription_initiate_notready")
    val subscriptionInitiate: SubscriptionLocalesObject?=null
)
