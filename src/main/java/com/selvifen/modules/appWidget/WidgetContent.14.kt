package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData

// Large widget content for a logged-in user: dashboard/hot promo section on top, banner section below.
@Composable
fun WidgetLoginUserLargeContent(
    dashboardData: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    hotPromoData: PackageData?,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean = false,
    hotPromoError: Boolean,
    footerIconUri: Uri? = null,
    bannerImageUri: Uri? = null,
    bannerImageProvider: ImageProvider? = null,
    bannerTitle: String = "",
    bannerUrl: String = "",
    bannerId: String = "",
    bannerLoading: Boolean,
    bannerError: Boolean,
    cachedLastUpdateDate: String? = null,
    widgetLargeData: CommonDialogDisplayData? = null,
    widgetProfile: WidgetProfileData,
    isWidgetRowSize4: Boolean = false,
) {
    // Quota state selects the card background below and whether refresh reports "package" or
    // "reload".
    val widgetQuotaState = getWidgetQuotaState(
        dashboardData = dashboardData,
        userType = widgetProfile.userType
    )
    // A banner provider passed in takes precedence over the URI; if both are null, the banner
    // section gets null.
    val resolvedImageProvider = bannerImageProvider ?: bannerImageUri?.let { ImageProvider(it) }
    // Spacing is 6 for the four-row widget size, otherwise 2.
    val space = if (isWidgetRowSize4) 6 else 2
    // Only the first commercial package is used; a missing promo or an empty list gives an empty
    // button text.
    val comBtnTxt = hotPromoData?.commercialPackage?.firstOrNull()?.buttonText ?: ""
    val productCDsting = hotPromoData?.commercialPackage?.firstOrNull()?.productCD ?: ""


    val dashboardBalanceQuotaUsageImpoin = getDashboardBalanceQuotaUsageImpoin(dashboardData)

    // Falls back to an empty MSISDN when dashboard data or pack data is absent.
    val mMsisdn = dashboardData?.packData?.msisdn ?: ""


    // Refresh click parameters for the large widget (done = "package" for postpaid, otherwise "reload")
    val h4Parameters = buildLargeWidgetRefreshActionParameters(
        route = "large_dashboard",
        mData = dashboardData,
        widgetProfile = widgetProfile,
        carouselId = bannerId,
        comBtnTxt = comBtnTxt,
        productCDsting = productCDsting,
        done = if (widgetQuotaState.isPostPaid) "package" else "reload"
    )

    Column(
        modifier =
            GlanceModifier
                .fillMaxSize()
                .background(ImageProvider(widgetQuotaState.widgetMainCardBackgroundDrawable)),
    ) {

        // Both sections use defaultWeight, so they split the height left in the card equally, body
        // on top and banner below.
        Column(
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.Top
        ) {

            // Arguments are passed by position, so reordering this list or the callee's parameters
            // can silently swap the Boolean and String values.
            WidgetLoginUserLargeBody(
                dashboardError,
                dashboardData,
                hotPromoError,
                hotPromoData,
                context,
                widgetProfile,
                dashboardLoading,
                hotPromoLoading,
                bannerLoading,
                cachedLastUpdateDate,
                dashboardRefreshing,
                comBtnTxt,
                productCDsting,
                bannerId,
                h4Parameters,
                isWidgetRowSize4,
                hotPromoRefreshing,
                footerIconUri,
                dashboardBalanceQuotaUsageImpoin,
                mMsisdn

            )
        }

        Column(
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.Top
        ) {

            // Arguments are passed by position here too; keep the order in step with
            // WidgetLoginUserLargeBanner.
            WidgetLoginUserLargeBanner(
                space,
                context,
                isWidgetRowSize4,
                bannerLoading,
                widgetQuotaState,
                bannerError,

                resolvedImageProvider,
                dashboardData,
                widgetProfile,
                bannerTitle,
                productCDsting,
                bannerId,
                bannerUrl,

                widgetLargeData


            )
        }


    }
}
