/*
 * Lays out a logged-in user's widget row as two side-by-side Glance columns. The first column gets
 * the dashboard state and the second gets the Special Quota view. invoke derives the claimed and
 * eligible flags once and passes the same pair to both columns, so the two views cannot disagree.
 * The Special Quota column also receives balance, usage, formatted quota and impoin figures taken
 * from the dashboard data. The dashboard's msisdn is passed along with them.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.WelcomeRewardsData

/**
 * Row content: a dashboard status column and a Special Quota column, each with equal weight.
 * Claimed/eligible flags ("1"/"0") come from the active reward status and [WelcomeRewardsData] sts.
 */
internal class WidgetLoginUserSpecialQuotaRowContent(
    private val specialQuotaData: WelcomeRewardsData?,
    private val dashboardData: DashboardData?,
    private val context: Context,
    private val widgetProfile: WidgetProfileData,
    private val dashboardLoading: Boolean,
    private val dashboardRefreshing: Boolean,
    private val dashboardError: Boolean,
    private val specialQuotaLoading: Boolean,
    private val specialQuotaRefreshing: Boolean,
    private val specialQuotaError: Boolean,
    private val specialQuotaDaysCount: String,
    private val topImageUri: Uri?,
    private val totalQuotaUri: Uri?,
    private val currentMonthQuotaImageUri: Uri?,
    private val impoinNonJoinedIconUri: Uri?,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Eligible only when sts is exactly "0". A null specialQuotaData compares null with "0",
        // which gives false, so eligibility falls to "0".
        val isEligible = specialQuotaData?.sts == "0"
        // When specialQuotaData is null, the helpers receive null for both the reward list and the
        // datetime.
        val rewards = sortRewardsByMonth(specialQuotaData?.rewards)
        val activeReward = getActiveReward(rewards, specialQuotaData?.datetime)
        // Only status "2" marks the reward as done. Any other status, or no active reward at all,
        // leaves claimed at "0".
        val isStatusDone = activeReward?.status == "2"
        val specialQuotaClaimed = if (isStatusDone) "1" else "0"
        val specialQuotaEligible = if (isEligible) "1" else "0"
        // defaultWeight is a RowScope extension, so it must be called inside with(rowScope).
        // Giving both columns the same weight splits the row width evenly.
        Column(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
            WidgetLoginUserSpecialQuotaDashboardColumn(
                dashboardData = dashboardData,
                context = context,
                widgetProfile = widgetProfile,
                dashboardLoading = dashboardLoading,
                dashboardRefreshing = dashboardRefreshing,
                dashboardError = dashboardError,
                specialQuotaClaimed = specialQuotaClaimed,
                specialQuotaEligible = specialQuotaEligible,
            )
        }
        // Computed once for the second column. Its numeric fields are turned into strings for the
        // view, while formattedQuota is passed as is.
        val dashboardValuesSpecialQuota = getDashboardBalanceQuotaUsageImpoin(dashboardData)
        Column(modifier = with(rowScope) { GlanceModifier.defaultWeight() }) {
            // Arguments are positional, so their order must match WidgetSpecialQuotaView's
            // parameter list. The msisdn falls back to an empty string when the dashboard data or
            // its packData is missing.
            WidgetSpecialQuotaView(
                widgetProfile.userType,
                context,
                specialQuotaData,
                specialQuotaLoading,
                specialQuotaRefreshing,
                specialQuotaError,
                "special_quota",
                specialQuotaDaysCount,
                topImageUri,
                totalQuotaUri,
                currentMonthQuotaImageUri,
                impoinNonJoinedIconUri,
                dashboardValuesSpecialQuota.balance.toString(),
                dashboardValuesSpecialQuota.usage.toString(),
                dashboardValuesSpecialQuota.formattedQuota,
                dashboardValuesSpecialQuota.impoin.toString(),
                specialQuotaClaimed,
                specialQuotaEligible,
                dashboardData?.packData?.msisdn ?: ""
            )
        }
    }
}
