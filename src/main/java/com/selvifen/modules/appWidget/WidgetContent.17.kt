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
import com.selvifen.dialogs.model.CommonDialogDisplayData

//Widget content layout
@Composable
fun WidgetContentGamification(
    data: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    featureGameLoading: Boolean = false,
    featureGameRefreshing: Boolean = false,
    featureGameError: Boolean = false,
    featureGameBanners: List<FeatureGameBannerDisplay> = emptyList(),
    userType: String,
    context: Context,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null
) {
    // Ensure we always have 4 banners for gamification (even if empty placeholders)
    val bannersToDisplay = if (featureGameBanners.size >= 4) {
        // Lists with more than 4 banners pass through untrimmed.
        featureGameBanners
    } else {
        // Pads short lists with empty banners, so 1 banner becomes 4 and an empty list becomes 4
        // placeholders. The banner row can then assume a fixed count.
        featureGameBanners + List(4 - featureGameBanners.size) {
            FeatureGameBannerDisplay(
                bannerImage = null,
                facts = "",
                codeText = "",
                gameCount = ""
            )
        }
    }
    Column(
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Matching is on the uppercased type, so "prepaid" and "Prepaid" also reach the login
        // view. Any unrecognised type falls through to the guest view.
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                // Receives the type exactly as given, not uppercased. The returned profile is what
                // the login view reads its user type from.
                val processedWidgetProfile = widgetProfileDetail(context, userType, widgetProfile)
                WidgetLoginUserGamificationView(
                    data,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    featureGameLoading,
                    featureGameRefreshing,
                    featureGameError,
                    bannersToDisplay,
                    context,
                    cachedLastUpdateDate,
                    processedWidgetProfile
                )
            }

            "TELCOAGNOSTIC" -> WidgetAgnosticContentMedium(
                data,
                context,
                guestData,
                guestAgnosticUri
            )

            else -> WidgetGuestContentMedium(context, guestData, guestAgnosticUri)
        }
    }
}

/**
 * Logged-in layout: a header with user details and last-update time, then a full-width row of
 * quota and game content.
 */
@Composable
fun WidgetLoginUserGamificationView(
    data: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    featureGameLoading: Boolean = false,
    featureGameRefreshing: Boolean = false,
    featureGameError: Boolean = false,
    featureGameBanners: List<FeatureGameBannerDisplay>,
    context: Context,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData
) {
    // Quota state is derived from the processed profile's type, not the raw type matched above.
    val state = getWidgetQuotaState(data, widgetProfile.userType)
    //main wrapper layout
    Column(
        modifier = GlanceModifier.fillMaxWidth().fillMaxHeight()
            .background(
                ImageProvider(
                    if (widgetProfile.userType == "POSTPAID") {
                        // This comparison is case-sensitive, so only an exact "POSTPAID" from the
                        // profile selects the postpaid background.
                        state.widgetPostpaidMedium
                    } else {
                        // Prepaid and every other profile type share the main card background.
                        state.widgetMainCardBackgroundDrawable
                    }
                )
            ).padding(
                bottom = widgetContentDimens(context).space8
            )
    ) {
        // User details and last updated time section
        WidgetUserDetailNLastUpdate(
            context,
            widgetProfile.userType, dashboardLoading, dashboardError && data != null, cachedLastUpdateDate, widgetProfile
        )

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            // Row content
            WidgetLoginUserGamificationRowContent(
                data,
                context,
                widgetProfile,
                dashboardLoading,
                dashboardRefreshing,
                dashboardError,
                featureGameLoading,
                featureGameRefreshing,
                featureGameError,
                featureGameBanners
            )
        }
    }
}
