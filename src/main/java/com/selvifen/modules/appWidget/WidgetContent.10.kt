package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.defaultWeight
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import com.selvifen.R
import com.selvifen.datamodels.DashboardData

/**
 * Callers pass isLoading and isError separately. Their combination decides whether the skeleton,
 * the error icon or the data is shown.
 */
@Composable
internal fun WidgetLoginUserContentQuota4By1(
    data: DashboardData?,
    context: Context,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData
) {
    val quotaState = getWidgetQuotaState(data, widgetProfile.userType)
    // The skeleton covers both a load in progress and a failed load with nothing to show. A failed
    // load that still has data renders that data instead.
    val showLoadingSkeleton = isLoading || (isError && data == null)
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                ImageProvider(quotaState.widget4By1OuterBackgroundDrawable)
            ),
        horizontalAlignment = Alignment.Horizontal.Start,
        verticalAlignment = Alignment.Vertical.Top
    ) {
        // The error icon goes next to the last-update text only when older data is still on
        // screen. With no data, the skeleton already covers the error.
        val showErrorIconWithLastUpdate = isError && data != null
        WidgetUserDetailNLastUpdate(
            mContext = context,
            userType = widgetProfile.userType,
            isLoading = isLoading,
            showErrorIcon = showErrorIconWithLastUpdate,
            cachedLastUpdateDate = cachedLastUpdateDate,
            widgetProfile = widgetProfile
        )
        // The bottom alignment pins the quota content to the lower edge, below the header row.
        Column(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.Vertical.Bottom
        ) {
            WidgetLoginUser4By1Content(
                data = data,
                context = context,
                state = quotaState,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                isError = isError,
                showLoadingPlaceholderPills = showLoadingSkeleton
            )
        }
    }
}

@Composable
private fun WidgetLoginUser4By1Content(
    data: DashboardData?,
    context: Context,
    state: WidgetQuotaState,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    showLoadingPlaceholderPills: Boolean,
) {
    // This branch is also taken after an error with no data while not loading. In that case it
    // shows the placeholder icon, plus the buy action unless a refresh is running.
    if (showLoadingPlaceholderPills) {
        val placeholderBg = ImageProvider(state.widget4By1PlaceholderBackgroundDrawable)
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(placeholderBg),
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
            verticalAlignment = Alignment.Vertical.CenterVertically
        ) {
            // Left: weighted box with the loader or placeholder icon
            Box(
                modifier = GlanceModifier.defaultWeight(),
                contentAlignment = Alignment.Center
            ) {
                // The same flag chooses between the animated loader and the static placeholder
                // icon, so the error skeleton never shows a spinner.
                widgetLoginUser4By1Box(isLoading = isLoading, context, state)
            }
            // Right: column padded at the end, shown only when idle
            if (isLoading.not() && isRefreshing.not()) {
                Column(
                    modifier = GlanceModifier
                        .padding(end = context.widgetContentDimens().space8)
                ) {
                    widgetLoginUser4By1Actions(state = state, context = context)
                }
            }
        }
    } else {
        // Real quota content only appears here, once data exists or no error is reported. The user
        // type decides the postpaid or prepaid layout.
        if (state.isPostPaid()) {
            WidgetLoginUser4By1PostpaidContent(data, context, state, isLoading, isRefreshing)
        } else {
            WidgetLoginUser4By1PrepaidContent(data, context, state, isLoading, isRefreshing)
        }
    }
}

@Composable
private fun RowScope.widgetLoginUser4By1Box(
    isLoading: Boolean,
    context: Context,
    state: WidgetQuotaState
) {
    if (isLoading) {
        // No 80.dp for loader
        Box(
            modifier = GlanceModifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                provider = ImageProvider(state.widgetLoaderDrawable),
                contentDescription = context.getString(R.string.loading),
                modifier = GlanceModifier.size(60.dp)
            )
        }
    } else {
        Box(
            modifier = GlanceModifier
                .size(80.dp)
                .padding(context.widgetContentDimens().space8),
            contentAlignment = Alignment.TopCenter
        ) {
            Image(
                provider = ImageProvider(state.widgetQuotaPlaceHolderIcon),
                contentDescription = context.getString(R.string.loading),
                modifier = GlanceModifier
            )
        }
    }
}

@Composable
private fun ColumnScope.widgetLoginUser4By1Actions(state: WidgetQuotaState, context: Context) {
    Image(
        provider = ImageProvider(state.buyIcon),
        contentDescription = context.getString(R.string.empty_string_txt),
        modifier = GlanceModifier.padding(top = 30.dp)
    )
}
