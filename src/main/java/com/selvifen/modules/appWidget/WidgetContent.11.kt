package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.selvifen.datamodels.DashboardData
import com.selvifen.utils.AppUtils

/**
 * Renders the 4x1 prepaid widget. Each derived value has its own fallback, so missing or failing
 * data still draws a widget instead of throwing.
 */
@Composable
private fun WidgetLoginUser4By1PrepaidContent(
    data: DashboardData?,
    context: Context,
    state: WidgetQuotaState,
    aIsLoading: Boolean,
    aIsRefreshing: Boolean = false,
) {
    // On failure, both flags become false, giving the neutral border and no low-state styling.
    val (isLowQuota, isLowBalance) = try {
        determineWidgetState(data)
    } catch (e: Exception) {
        Pair(false, false)
    }

    val isRoaming = try {
        data?.packData?.userInRoaming ?: false
    } catch (e: Exception) {
        false
    }

    // Unit and quota are read from the same summary (roaming or home), so the value is never
    // paired with the other's unit.
    val quotaUnit = try {
        if (isRoaming) {
            data?.summary?.summaryRoamingData?.quotaUnit
        } else {
            data?.summary?.summaryData?.quotaUnit
        }
    } catch (e: Exception) {
        null
    }

    val remainingQuota = try {
        if (isRoaming) {
            data?.summary?.summaryRoamingData?.remainingQuota
        } else {
            data?.summary?.summaryData?.remainingQuota
        }
    } catch (e: Exception) {
        null
    }

    val balance = try {
        // A missing balance is passed on as "0", so the row still gets a text value.
        data?.prepaidInfo?.balance ?: "0"
    } catch (e: Exception) {
        "0"
    }

    val remainingQuotaData = try {
        AppUtils.convertBytesToReadableFormats(
            remainingQuota ?: 0L, quotaUnit.orEmpty()
        )
    } catch (e: Exception) {
        "0"
    }.let {
        // An empty or "0" result is shown as "-". A missing quota reaches here as 0L.
        if (it.isEmpty() || it.equals("0", ignoreCase = true)) "-" else it
    }

    val balanceText = try {
        AppUtils.getAmountWithConversion(balance, context)
    } catch (e: Exception) {
        "Rp0"
    }

    // A missing number becomes an empty string rather than null.
    val msisdn = data?.packData?.msisdn.orEmpty()

    // Border colour reflects which of quota and balance are running low
    val backgroundDrawable = try {
        // Both-low must be checked first, or the single-low branches would catch it and show a
        // one-sided border.
        when {
            isLowQuota && isLowBalance -> state.widgetRedBorderBackgroundDrawable
            isLowBalance -> state.widgetGreyToRedBorderBackgroundDrawable
            isLowQuota -> state.widgetRedToGreyBorderBackgroundDrawable
            else -> state.widgetLoadingErrorContainerBackgroundDrawable
        }
    } catch (e: Exception) {
        state.widgetLoadingErrorContainerBackgroundDrawable
    }

    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(context.widgetContentDimens().space8)
            .background(imageProvider = ImageProvider(backgroundDrawable)),
    ) {
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = context.widgetContentDimens().space2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            widgetLoginUser4By1PrepaidRowContent(
                balance = balance,
                remainingQuotaData = remainingQuotaData,
                msisdn = msisdn,
                context = context,
                aIsLoading = aIsLoading,
                aIsRefreshing = aIsRefreshing,
                state = state,
                isLowQuota = isLowQuota,
                isLowBalance = isLowBalance,
                balanceText = balanceText,
            )
        }
    }
}

@Composable
private fun WidgetPrepaid4By1DataItem(
    context: Context,
    icon: Int,
    label: String,
    value: String,
    isLowState: Boolean,
) {
    // Styling comes from a prepaid state looked up here, not from the caller's state.
    val state = getWidgetQuotaState(null, "PREPAID")

    Column(horizontalAlignment = Alignment.Start) {
        Row(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            widgetPrepaid4By1DataItemLabelContent(
                icon = icon,
                context = context,
                state = state,
                label = label,
            )
        }
        // The value row is only shown when there is a value to display
        if (value.isNotEmpty()) {
            Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space2))
            Row(
                modifier = GlanceModifier,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                widgetPrepaid4By1DataItemValueContent(
                    context = context,
                    value = value,
                    isLowState = isLowState,
                    state = state,
                )
            }
        }
    }
}
