/*
 * Wraps one nullable menu list that Gson fills from the JSON key subscriptionplanlist.
 */
package com.selvifen.modules.activepacks.model

import com.selvifen.datamodels.CommonMenuListObject
import com.google.gson.annotations.SerializedName

data class SubscriptionPopupObject(
    @SerializedName(value = "subscriptionplanlist")
    val subscriptionMenuObject: CommonMenuListObject?,
)
