package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import com.selvifen.datamodels.DashboardData

private const val GAMIFICATION_SLOT_1 = "slot_1"

private const val GAMIFICATION_SLOT_2 = "slot_2"

private const val GAMIFICATION_SLOT_3 = "slot_3"

private const val GAMIFICATION_SLOT_4 = "slot_4"

@Composable
fun WidgetGamificationView(
    userType: String,
    context: Context,
    dashboardData: DashboardData?,
    isLoading: Boolean,
    isError: Boolean,
    featureGameLoading: Boolean = false,
    featureGameRefreshing: Boolean = false,
    featureGameError: Boolean = false,
    featureGameBanners: List<FeatureGameBannerDisplay> = emptyList(),
    refreshType: String? = "gamification"
) {
    val quotaState = getWidgetQuotaState(dashboardData, userType)

    // Always show four slots, filling missing ones with empty placeholders
    val slots = run {
        // With one banner, three placeholders are appended to make four. With more than four, the
        // list is kept whole, but only indexes 0 to 3 are ever rendered, so extra banners are
        // dropped silently.
        if (featureGameBanners.size >= 4) featureGameBanners
        else featureGameBanners + List(4 - featureGameBanners.size) {
            // A placeholder has a null first field and empty strings, so it carries no image,
            // title, link or content id.
            FeatureGameBannerDisplay(null, "", "", "")
        }
    }
    val hasBanner = slots.any { !it.isEmptySlot() }
    // An error is only shown when there is no real banner to display
    val showFeatureGameLoadingOrError = featureGameLoading || (featureGameError && !hasBanner)

    Column(modifier = GlanceModifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(horizontal = context.widgetContentDimens().space8)) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = androidx.glance.layout.Alignment.Horizontal.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GamificationHeader(
                context,
                quotaState,
                featureGameLoading = featureGameLoading,
                featureGameRefreshing = featureGameRefreshing,
                refreshType = refreshType
            )
        }

        Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space8))

        // The bordered box is shared by loading and error. FeatureGameLoadingOrError checks
        // loading first, so a spinner is shown when both flags are set.
        if (showFeatureGameLoadingOrError) {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(context.widgetContentDimens().space8)
                    .fillMaxHeight()
                    .background(ImageProvider(quotaState.widgetLoadingErrorBorderDrawable)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FeatureGameLoadingOrError(featureGameLoading, quotaState, context)
            }
        } else {
            val bannerSlots = slots
            // This is computed only when banners are drawn, because every slot forwards its
            // balance, usage, quota and impoin values.
            val impoin = getDashboardBalanceQuotaUsageImpoin(dashboardData)
            Column(
                modifier = GlanceModifier.fillMaxWidth().fillMaxHeight()
            ) {
                FeatureGameBannerSlots(context, bannerSlots, quotaState, userType, dashboardData, impoin)
            }
        }
    }
}

@Composable
private fun ColumnScope.FeatureGameBannerSlots(
    context: Context,
    slots: List<FeatureGameBannerDisplay>,
    state: WidgetQuotaState,
    userType: String?,
    data: DashboardData? = null,
    impoin: DashboardBalanceQuotaUsageImpoin
) {
    // Slot ids match by position: slots[i] always gets slotIds[i], so reordering either list
    // changes which id a banner reports.
    val slotIds = listOf(
        GAMIFICATION_SLOT_1,
        GAMIFICATION_SLOT_2,
        GAMIFICATION_SLOT_3,
        GAMIFICATION_SLOT_4
    )
    // The weight lets the grid take the height left after the header and spacer. The two weighted
    // rows then split it equally, and the second row's padding eats into its own share.
    Column(
        modifier = GlanceModifier.defaultWeight()
    ) {
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .defaultWeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both cells in a row carry equal weight, so they split the width left after the
            // spacer evenly.
            GamificationBannerOrPlaceholder(
                slots[0], slotIds[0], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
            Spacer(GlanceModifier.width(context.widgetContentDimens().space8))
            GamificationBannerOrPlaceholder(
                slots[1], slotIds[1], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
        }

        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(
                    top = context.widgetContentDimens().space8,
                    bottom = context.widgetContentDimens().space10
                )
                .defaultWeight()
                .cornerRadius(context.widgetContentDimens().space8),

            verticalAlignment = Alignment.CenterVertically
        ) {
            GamificationBannerOrPlaceholder(
                slots[2], slotIds[2], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
            Spacer(GlanceModifier.width(context.widgetContentDimens().space8))
            GamificationBannerOrPlaceholder(
                slots[3], slotIds[3], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
        }
    }
}

@Composable
@Suppress("LocalContextGetResourceValueCall", "LocalContextResourcesRead")
private fun GamificationBannerOrPlaceholder(
    display: FeatureGameBannerDisplay,
    slot: String?,
    state: WidgetQuotaState,
    context: Context,
    userType: String?,
    data: DashboardData?,
    impoin: DashboardBalanceQuotaUsageImpoin,
    modifier: GlanceModifier = GlanceModifier.fillMaxHeight()
) {
    // A placeholder still receives its slot id, the usage figures and the msisdn. Only its image,
    // title, deeplink and content id are blank or null.
    if (display.isEmptySlot()) {
        FeatureGameBanner(
            context = context,
            imageUri = null,
            title = "",
            placeholderDrawable = state.widgetPlaceHolderDrawable,
            bgDrawable = state.widgetFeatureGameBg,
            colorText = state.colorWhite1,
            modifier = modifier,
            deeplinkUrl = "",
            slot = slot,
            contentId = null,
            balance = impoin.balance.toString(),
            usage = impoin.usage.toString(),
            formattedQuota = impoin.formattedQuota,
            impoin = impoin.impoin.toString(),
            userType = userType,
            msisdn = data?.packData?.msisdn ?: ""
        )
    } else {
        FeatureGameBanner(
            context = context,
            imageUri = display.imageUri,
            title = display.title,
            placeholderDrawable = state.widgetPlaceHolderDrawable,
            bgDrawable = state.widgetFeatureGameBg,
            colorText = state.colorWhite1,
            modifier = modifier,
            deeplinkUrl = display.url,
            slot = slot,
            contentId = display.contentId.takeIf { it.isNotBlank() },
            balance = impoin.balance.toString(),
            usage = impoin.usage.toString(),
            formattedQuota = impoin.formattedQuota,
            impoin = impoin.impoin.toString(),
            userType = userType,
            msisdn = data?.packData?.msisdn ?: ""
        )
    }
}

@Composable
private fun FeatureGameLoadingOrError(
    featureGameLoading: Boolean,
    state: WidgetQuotaState,
    context: Context
) {
    if (featureGameLoading) {
        WidgetPlaceHolder(
            loadingDrawable = state.widgetLoadingDrawable,
            modifier = GlanceModifier.fillMaxSize(),
            progressBarSize = context.widgetSize().progressBareSmall,
            gifLoadingStatus = BuildConfig.FLAVOR.equals("uat", true)
        )
    } else {
        WidgetLoadingOrError(
            inactiveUserWarningDrawable = state.inactiveUserWarningDrawable,
            packageDrawable = state.packageDrawable,
            buyButtonBgDrawable = state.buyButtonBgDrawable,
            colorText = state.colorPrimary,
            textErrorDetail = context.getString(R.string.package_error_detail),
            textErrorButton = context.getString(R.string.package_error),
            errorDrawableSize = state.errorDrawableSizeSmall,
            textErrorSize = context.widgetSize().textSizeXS,
            buyButtonSize = state.buyButtonSize,
            iconSize = state.iconSizeSmall,
            textBuyPackSize = context.widgetSize().textSizeXS,
            textErrorPadSize = context.widgetSize().space2,
            textBuyPadStartSize = context.widgetSize().space4,
            textBuyPadEndSize = context.widgetSize().space8,
            modifier = GlanceModifier,
            errorDrawableOffset = state.errorDrawableOffset,
            errorContainerBg = state.errorContainerBg,
            isActionBar = state.isActionBar
        )
    }
}
