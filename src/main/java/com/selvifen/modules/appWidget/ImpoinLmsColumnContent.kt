/*
 * Renders the ImPoin column of a Glance widget by turning nullable dashboard and LMS data into the
 * plain strings LmsPointStatusView expects, with the LMS loading, refreshing and error flags
 * passed through unchanged.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.myim3.model.ImPointData

internal class ImpoinLmsColumnContent(
    private val dashboardData: DashboardData?,
    private val lmsPointData: ImPointData?,
    private val widgetProfile: WidgetProfileData,
    private val context: Context,
    private val lmsPointLoading: Boolean,
    private val lmsPointRefreshing: Boolean,
    private val lmsPointError: Boolean,
    private val impoinNonJoinedIconUri: Uri?,
) {
    @Composable
    fun ColumnScope.invoke() {
        val impoinValues = getDashboardBalanceQuotaUsageImpoin(dashboardData)
        // Null data, null points and blank points all become an empty string, so "  " ends up as
        // "". The shown point count comes from the LMS response, not from impoinValues.
        val redeemablePoints = lmsPointData?.redeemablePoints?.ifBlank { "" } ?: ""
        // Balance falls back to the usage string only when its own string form is blank. The
        // msisdn is empty whenever dashboardData or its packData is null.
        LmsPointStatusView(
            userType = widgetProfile.userType,
            context = context,
            lmsPointData = lmsPointData,
            isImPoinLoading = lmsPointLoading,
            isImPoinRefreshing = lmsPointRefreshing,
            isError = lmsPointError,
            refreshType = "impoin_lms",
            impoinNonJoinedIconUri = impoinNonJoinedIconUri,
            paramBalance = impoinValues.balance.toString().ifBlank { impoinValues.usage.toString() },
            paramUsage = impoinValues.usage.toString(),
            paramQuota = impoinValues.formattedQuota,
            paramIMPoin = redeemablePoints,
            paramMsisdn = dashboardData?.packData?.msisdn ?: "",
        )
    }
}
