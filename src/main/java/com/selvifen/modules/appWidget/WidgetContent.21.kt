package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.WelcomeRewardsData

// Login-user special quota layout: draws the card background, the user detail header
// and the special quota row.
@Composable
fun WidgetLoginUserSpecialQuotaContent(
    dashboardData: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    specialQuotaData: WelcomeRewardsData?,
    specialQuotaLoading: Boolean,
    specialQuotaRefreshing: Boolean = false,
    specialQuotaError: Boolean,
    specialQuotaDaysCount: String,
    topImageUri: Uri? = null,
    totalQuotaUri: Uri? = null,
    currentMonthQuotaImageUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile: WidgetProfileData
) {
    // dashboardData may be null here and is passed through unchanged. The resulting state supplies
    // both background drawables used below.
    val quotaStateUI = getWidgetQuotaState(dashboardData, widgetProfile.userType)
    // The header shows its loading state only while both the dashboard and the special quota are
    // loading. Once either one finishes, the header leaves the loading state.
    val isLoadingUIDetail =
        dashboardLoading && specialQuotaLoading

    // An error is only surfaced in the header when stale data is still available to show.
    val isErrorBtnUIDetails =
        (dashboardError && dashboardData != null) || (specialQuotaError && specialQuotaData != null)

    Column(
        modifier = GlanceModifier.padding(bottom = context.widgetContentDimens().space8)
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                if (widgetProfile.userType == "POSTPAID") {
                    // The match is exact and case-sensitive. Any other userType value falls
                    // through to the main card background.
                    ImageProvider(quotaStateUI.widgetPostpaidMedium)
                } else {
                    ImageProvider(quotaStateUI.widgetMainCardBackgroundDrawable)
                }
            )
    ) {

        WidgetUserDetailNLastUpdate(
            context,
            widgetProfile.userType,
            isLoadingUIDetail,
            isErrorBtnUIDetails,
            cachedLastUpdateDate,
            widgetProfile
        )

        Row(
            GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            // The row gets the raw flags for each source rather than the combined header flags.
            // That lets it show each source's loading, refreshing or error state on its own.
            loginUserSpecialQuotaRowContent(
                specialQuotaData = specialQuotaData,
                dashboardData = dashboardData,
                context = context,
                widgetProfileData = widgetProfile,
                isDashboardLoading = dashboardLoading,
                isDashboardRefreshing = dashboardRefreshing,
                isDashboardError = dashboardError,
                isSpecialQuotaLoading = specialQuotaLoading,
                isSpecialQuotaRefreshing = specialQuotaRefreshing,
                isSpecialQuotaError = specialQuotaError,
                specialQuotaDaysCount = specialQuotaDaysCount,
                topImageUri = topImageUri,
                totalQuotaUri = totalQuotaUri,
                currentmonthQuotaImageUri = currentMonthQuotaImageUri,
                impoinNonJoinedIconUri = impoinNonJoinedIconUri
            )
        }
    }
}
