/*
 * Renders the large widget's banner slot in one of three states: a loading indicator, an error
 * message, or a clickable banner image. The caller builds it with every display input and then
 * calls invoke inside a column. invoke checks bannerLoading first and then whether there is an
 * error with no resolved image. The image branch packs event labels and dashboard values into
 * action parameters and runs WidgetCardClickCallback with them when the image is tapped.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import com.selvifen.datamodels.DashboardData
import com.ixranix.bimatri.R

internal class WidgetBannerContent(
    private val bannerLoading: Boolean,
    private val state: WidgetQuotaState,
    private val bannerError: Boolean,
    private val resolvedBannerProvider: ImageProvider?,
    private val dashboardData: DashboardData?,
    private val widgetProfile: WidgetProfileData,
    private val bannerTitle: String,
    private val largeProductId: String,
    private val bannerId: String,
    private val bannerUrl: String,
    private val context: Context
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Loading wins over every other state, so while bannerLoading is true neither the error
        // text nor an already resolved image is shown.
        if (bannerLoading) {
            // Only show loading indicator - no text
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(ImageProvider(state.widgetLoadingErrorBorderDrawable)),
                contentAlignment = Alignment.Center
            ) {
                // The trailing () calls the indicator's operator invoke right after it is
                // constructed, so a fresh instance is built on each composition of this branch.
                WidgetLoadingIndicator(state, context)()
            }
        } else if (bannerError && resolvedBannerProvider == null && !bannerLoading) {
            // Show error text only if not loading and has error
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(ImageProvider(state.widgetLoadingErrorBorderDrawable)),
                contentAlignment = Alignment.Center
            ) {
                // This branch is reached only when bannerError is true and resolvedBannerProvider
                // is null. An error that still has a resolved image falls through to the banner
                // branch and shows that image.
                WidgetErrorText(context, state)()
            }
        } else {
            // Banner click is handled by WidgetCardClickCallback
            val dashValues = getDashboardBalanceQuotaUsageImpoin(dashboardData)
            // The safe calls cover a null dashboardData, packData or msisdn, so the click
            // parameters always carry a non-null msisdn, possibly an empty string.
            val msisdn = (dashboardData?.packData?.msisdn) ?: ""
            // Every value is passed as a string, so numbers go through toString. The user type is
            // lowercased, so "Prepaid" becomes "prepaid". The transaction type is "package" when
            // state.isPostPaid is true and "reload" otherwise.
            val bannerClickParams = actionParametersOf(
                WidgetEventNameKey to "click_banner",
                WidgetEventLabelKey to "Special quota",
                WidgetEventSizeKey to "4x4",
                WidgetEventUserKey to widgetProfile.userType.lowercase(),
                WidgetParamBalanceKey to dashValues.balance.toString(),
                WidgetParamUsageKey to dashValues.usage.toString(),
                WidgetParamQuotaKey to dashValues.formattedQuota,
                WidgetParamIMPoinKey to dashValues.impoin.toString(),
                WidgetParamProductNameKey to bannerTitle,
                WidgetParamProductIdKey to largeProductId,
                WidgetParamVariantKey to "large_banner",
                WidgetParamTransactionTypeKey to if (state.isPostPaid) "package" else "reload",
                WidgetParamBannerIdKey to bannerId,
                WidgetParamMsisdnKey to msisdn,
                bannerUrlKey to bannerUrl,
                bannerTitleKey to bannerTitle
            )

            // Show banner image - use resolved provider or fallback to default
            Image(
                provider = resolvedBannerProvider ?: ImageProvider(R.drawable.ic_widget_large_banner),
                contentDescription = "Banner",
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clickable(
                        actionRunCallback<WidgetCardClickCallback>(
                            parameters = bannerClickParams
                        )
                    ),
                contentScale = ContentScale.Fit
            )
        }
    }
}
