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
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData

@Composable
fun WidgetContentMedium(
    data: DashboardData?,
    userType: String,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    hotPromoData: PackageData?,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean = false,
    hotPromoError: Boolean,
    footerIconUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null,
) {

    Column(GlanceModifier, verticalAlignment = Alignment.Vertical.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Uppercasing makes the match case-insensitive, but the original-case userType is what
        // gets passed on.
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                // Shadows the nullable parameter, because WidgetLoginUserMediumContent needs a
                // non-null WidgetProfileData.
                val widgetProfile = widgetProfileDetail(context, userType, widgetProfile)
                WidgetLoginUserMediumContent(
                    data,
                    context,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    hotPromoData,
                    hotPromoLoading,
                    hotPromoRefreshing,
                    hotPromoError,
                    footerIconUri,
                    cachedLastUpdateDate,
                    widgetProfile
                )

            }

            "TELCOAGNOSTIC"->{
                // The agnostic layout gets dashboard data but none of the loading, refreshing or
                // error flags.
                WidgetAgnosticContentMedium(data,context,guestData,guestAgnosticUri)

            }
            // Guest and any unknown user type get the guest layout
            else -> {
                WidgetGuestContentMedium(context,guestData,guestAgnosticUri)
            }
        }
    }
}



@Composable
fun WidgetLoginUserMediumContent(
    data: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    hotPromoData: PackageData?,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean = false,
    hotPromoError: Boolean,
    footerIconUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData,
) {
    // The same quota state supplies both background drawables. The postpaid one is picked only
    // when userType equals "POSTPAID" exactly.
    val widgetQuotaState = getWidgetQuotaState(data, widgetProfile.userType)
    Column(
        GlanceModifier.padding(bottom = widgetContentDimens(context).space8).fillMaxWidth()
            .fillMaxHeight()
            .background(
                ImageProvider(
                    if (widgetProfile.userType == "POSTPAID") widgetQuotaState.widgetPostpaidMedium
                    else widgetQuotaState.widgetMainCardBackgroundDrawable
                )
            )
    ) {
        // The loading flag is true only while both dashboard and hot promo are loading. Since &&
        // binds tighter than ||, the second flag is true when either source failed but still has
        // earlier data. For example, dashboardError with data present gives true, while
        // dashboardError with data null gives false.
        WidgetUserDetailNLastUpdate(
            context,
            widgetProfile.userType,
            dashboardLoading && hotPromoLoading,
            (dashboardError && data != null || hotPromoError && hotPromoData != null),
            cachedLastUpdateDate,
            widgetProfile
        )
        Row(
            GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            widgetLoginUserMediumRow(
                data,
                context,
                widgetProfile,
                dashboardLoading,
                dashboardRefreshing,
                dashboardError,
                hotPromoLoading,
                hotPromoRefreshing,
                hotPromoError,
                hotPromoData,
                footerIconUri
            )
        }
    }
}
