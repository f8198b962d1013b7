/*
 * Gson maps the JSON key billinghistory_tabs_v1 to a nullable tabs object.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class BillingHistoryTabs(
    @SerializedName("billinghistory_tabs_v1") val billingHistoryTabs: CommonTabsObject?
)
