/*
 * Provides two layouts for a logged-in user on the large widget that share one name. The class
 * draws the user-detail header and then a weighted row holding LargeRowContent, passing most of
 * its state on unchanged. The ColumnScope function stacks a spacer, a weighted banner column, a
 * spacer, a button row and a final spacer. Before building WidgetBannerContent it turns each
 * nullable banner string into an empty string. In both layouts defaultWeight lets the main section
 * take whatever height the column leaves over.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.utils.TraceUtils

internal class WidgetLoginUserLargeColumnContent(
    private val dashboardError: Boolean,
    private val dashboardData: DashboardData?,
    private val hotPromoError: Boolean,
    private val hotPromoData: PackageData?,
    private val context: Context,
    private val widgetProfile: WidgetProfileData,
    private val dashboardLoading: Boolean,
    private val hotPromoLoading: Boolean,
    private val bannerLoading: Boolean,
    private val cachedLastUpdateDate: String?,
    private val dashboardRefreshing: Boolean,
    private val largeProductName: String,
    private val largeProductId: String,
    private val bannerId: String,
    private val largeRefreshClickParameters: ActionParameters,
    private val isWidgetRowSize4: Boolean,
    private val hotPromoRefreshing: Boolean,
    private val footerIconUri: Uri?,
    private val largeHotPromoDashValues: DashboardBalanceQuotaUsageImpoin,
    private val largeHotPromoMsisdn: String
) {
    /**
     * The header's loading flag is the AND of dashboardLoading, hotPromoLoading and bannerLoading,
     * so it is true only while all three are loading at once.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Profile info counts as present only when a section has failed but still holds data. For
        // example, dashboardError true with non-null dashboardData gives true. dashboardError true
        // with null data while hotPromoError is false gives false.
        val hasProfileInfo = (dashboardError && dashboardData != null) || (hotPromoError && hotPromoData != null)
        
        // Show user detail with last update time in header
        WidgetUserDetailNLastUpdate(
            context,
            widgetProfile.userType,
            dashboardLoading && hotPromoLoading && bannerLoading,
            hasProfileInfo,
            cachedLastUpdateDate,
            widgetProfile
        )
        
        // Data row with hot promo/other item - fills the remaining height of the column
        Row(
            modifier = with(columnScope) { GlanceModifier.defaultWeight() }.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            // with makes the new LargeRowContent the receiver, so invoke() calls that instance's
            // operator invoke inside this Row.
            with(LargeRowContent(
                dashboardData = dashboardData,
                context = context,
                widgetProfile = widgetProfile,
                dashboardLoading = dashboardLoading,
                dashboardRefreshing = dashboardRefreshing,
                dashboardError = dashboardError,
                largeProductName = largeProductName,
                largeProductId = largeProductId,
                bannerId = bannerId,
                largeRefreshClickParameters = largeRefreshClickParameters,
                isWidgetRowSize4 = isWidgetRowSize4,
                hotPromoLoading = hotPromoLoading,
                hotPromoRefreshing = hotPromoRefreshing,
                hotPromoError = hotPromoError,
                hotPromoData = hotPromoData,
                footerIconUri = footerIconUri,
                largeHotPromoDashValues = largeHotPromoDashValues,
                largeHotPromoMsisdn = largeHotPromoMsisdn
            )) { invoke() }
        }
    }
}

/**
 * spaceHeight is scaled through getWidgetBySizeViewByPort for each of the three spacers, so all
 * three gaps come out the same height.
 */
@Composable
fun ColumnScope.WidgetLoginUserLargeColumnContent(
    spaceHeight: Int,
    context: Context,
    isWidgetRowSize4: Boolean,
    bannerLoading: Boolean,
    state: WidgetQuotaState,
    bannerError: Boolean,
    resolvedBannerProvider: ImageProvider?,
    dashboardData: DashboardData?,
    widgetProfile: WidgetProfileData,
    bannerTitle: String?,
    largeProductId: String?,
    bannerId: String?,
    bannerUrl: String?,
    widgetLargeData: CommonDialogDisplayData?
) {
    Spacer(
        modifier = GlanceModifier.height(spaceHeight.getWidgetBySizeViewByPort(context)),
    )
    // A widget four rows tall uses 70 scaled by getWidgetBySizeViewByPort, and any other size uses
    // the fixed space90 dimension.
    val bannerHeightDp = if (isWidgetRowSize4) {
        70.getWidgetBySizeViewByPort(context)
    } else {
        widgetContentDimens(context).space90
    }
    TraceUtils.logE("widgetGridSiwidgetGridSizeze","----bannerHeightDp--$bannerHeightDp")
    // defaultWeight lets the banner column fill the height left after the spacers and the button
    // row. Its content is centered both ways, with space8 padding on the left and right.
    Column(
        modifier = GlanceModifier.defaultWeight()
            .fillMaxWidth()
            .padding(horizontal = widgetContentDimens(context).space8, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            WidgetBannerContent(
                bannerLoading = bannerLoading,
                state = state,
                bannerError = bannerError,
                resolvedBannerProvider = resolvedBannerProvider,
                dashboardData = dashboardData,
                widgetProfile = widgetProfile,
                bannerTitle = bannerTitle.orEmpty(),
                largeProductId = largeProductId.orEmpty(),
                bannerId = bannerId.orEmpty(),
                bannerUrl = bannerUrl.orEmpty(),
                context = context
            ).invoke(this)
        }
    )
    Spacer(
        modifier = GlanceModifier.height(spaceHeight.getWidgetBySizeViewByPort(context)),
    )
    // widgetLargeData is passed on even when it is null, and the row uses the same space8
    // horizontal padding as the banner column above it.
    Row(
        modifier = GlanceModifier.fillMaxWidth()
            .padding(horizontal = widgetContentDimens(context).space8, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            WidgetLoginUserLargeRowContent(
                widgetLargeData = widgetLargeData, state = state, context = context
            )
        }
    )
    Spacer(
        modifier = GlanceModifier.height(spaceHeight.getWidgetBySizeViewByPort(context)),

    )
}
