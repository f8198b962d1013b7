package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.utils.TraceUtils

/**
 * Top-to-bottom order is spacer, banner column, spacer, action row, spacer. All three spacers use
 * the same spaceHeight, so the gaps stay even at every widget size.
 */
@Composable
fun ColumnScope.WidgetLoginUserLargeColumnContent(
    spaceHeight: Int,
    context: Context,
    isWidgetRowSize4: Boolean,
    bannerLoading: Boolean,
    state: WidgetQuotaState,
    bannerError: Boolean,
    resolvedBannerProvider: ImageProvider,
    dashboardData: DashboardData?,
    widgetProfile: WidgetProfileData,
    bannerTitle: String?,
    largeProductId: String?,
    bannerId: String?,
    bannerUrl: String?,
    widgetLargeData: CommonDialogDisplayData?
) {
    Spacer(
        modifier = GlanceModifier.height(getWidgetBySizeViewByPort(spaceHeight, context)),
    )
    // A four-row grid scales 70 through getWidgetBySizeViewByPort. Other grids use the fixed
    // space90 dimension instead.
    val bannerHeightDp = if (isWidgetRowSize4) {
        getWidgetBySizeViewByPort(70, context)
    } else {
        widgetContentDimens(context).space90
    }
    TraceUtils.logE("widgetGridSiwidgetGridSizeze","----bannerHeightDp--$bannerHeightDp")
    // defaultWeight makes the banner column take whatever height is left after the spacers and the
    // bottom row. It shrinks first when the widget is small.
    Column(
        modifier = GlanceModifier.defaultWeight()
            .fillMaxWidth()
            .padding(horizontal = widgetContentDimens(context).space8, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            WidgetLoginUserBannerColumn(
                bannerLoading = bannerLoading,
                state = state,
                bannerError = bannerError,
                resolvedBannerProvider = resolvedBannerProvider,
                dashboardData = dashboardData,
                widgetProfile = widgetProfile,
                bannerTitle = bannerTitle,
                largeProductId = largeProductId,
                bannerId = bannerId,
                bannerUrl = bannerUrl,
                context = context
            )
        }
    )
    Spacer(
        modifier = GlanceModifier.height(getWidgetBySizeViewByPort(spaceHeight, context)),
    )
    // The row uses the same space8 horizontal padding as the banner column, so both line up at the
    // edges.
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
        modifier = GlanceModifier.height(getWidgetBySizeViewByPort(spaceHeight, context)),

    )
}
