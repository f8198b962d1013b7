package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The home and roaming quota summaries of the dashboard; either may be absent.
 */
data class DashboardSummary(
    @SerializedName("summarydata")
    val summaryData: SummaryData? = null,
    @SerializedName("summaryroamingdata")
    val summaryRoamingData: SummaryData? = null
)
