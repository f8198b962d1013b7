package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.dialogs.model.CommonDialogDisplayData

// Special quota widget content; the layout is picked by user type.
@Composable
fun WidgetContentSpecialQuota(
    dashboardData: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    specialQuotaData: WelcomeRewardsData?,
    specialQuotaLoading: Boolean,
    specialQuotaRefreshing: Boolean = false,
    specialQuotaError: Boolean,
    userType: String,
    context: Context,
    specialQuotaDaysCount: String,
    topImageUri: Uri? = null,
    totalQuotaUri: Uri? = null,
    currentMonthQuotaImageUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null
) {
    Column(
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // userType is uppercased, so matching ignores case. Any other value, including an empty
        // string, falls through to the guest layout.
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                // widgetProfile is only read for prepaid and postpaid users; the other branches
                // never use it.
                val profileDetail =
                    widgetProfileDetail(context, userType, widgetProfile)
                // Arguments are passed by position, so any change must follow this function's
                // parameter order. Several neighbouring parameters share a type and would not be
                // caught if swapped.
                WidgetLoginUserSpecialQuotaContent(
                    dashboardData,
                    context,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    specialQuotaData,
                    specialQuotaLoading,
                    specialQuotaRefreshing,
                    specialQuotaError,
                    specialQuotaDaysCount,
                    topImageUri,
                    totalQuotaUri,
                    currentMonthQuotaImageUri,
                    cachedLastUpdateDate,
                    impoinNonJoinedIconUri,
                    profileDetail
                )
            }

            "TELCOAGNOSTIC" -> {
                // Unlike the guest layout, the agnostic layout also receives dashboardData.
                WidgetAgnosticContentMedium(
                    dashboardData,
                    context,
                    guestData,
                    guestAgnosticUri
                )
            }

            else -> {
                WidgetGuestContentMedium(
                    context,
                    guestData,
                    guestAgnosticUri
                )
            }
        }
    }
}
