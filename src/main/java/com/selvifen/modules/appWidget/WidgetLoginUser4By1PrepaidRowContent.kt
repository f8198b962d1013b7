/*
 * Builds the row content for the prepaid 4x1 widget: a quota box and a balance box of equal
 * weight, a thin divider between them, and a refresh icon. Each box is clickable and runs
 * WidgetCardClickCallback. The two payloads match except for the deeplink, the event label and the
 * variant. The payload is built at composition, so it holds quotaValue.element as it was then. A
 * later change to that holder reaches the click action only after the row composes again.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import com.ixranix.bimatri.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

/**
 * balance is sent in the click payloads, while balanceValue is what the balance item shows. The
 * isLowQuota and isLowBalance holders decide the low-state styling of the two items.
 */
internal class WidgetLoginUser4By1PrepaidRowContent(
    private val balance: String,
    private val quotaValue: Ref.ObjectRef<String>,
    private val msisdn4x1Prepaid: String,
    private val context: Context,
    private val aIsLoading: Boolean,
    private val aIsRefreshing: Boolean,
    private val state: WidgetQuotaState,
    private val isLowQuota: Ref.BooleanRef,
    private val isLowBalance: Ref.BooleanRef,
    private val balanceValue: String
) : @Composable (RowScope) -> Unit {
    /**
     * defaultWeight on both boxes needs the row's scope, which with(rowScope) supplies.
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        // A quota tap opens the "USERACTIVEPACKS" deeplink with label and variant "quota". The
        // usage is fixed at "0", the IMPoin value at "0.0", the product name, product id and
        // content are empty, and the transaction type is "reload".
        Box(
            modifier = with(rowScope) { GlanceModifier.defaultWeight() }.clickable(
                actionRunCallback<WidgetCardClickCallback>(
                    actionParametersOf(
                        DeeplinkUrlKey to "USERACTIVEPACKS",
                        WidgetEventNameKey to "click_card",
                        WidgetEventLabelKey to "quota",
                        WidgetEventSizeKey to "4x1",
                        WidgetEventUserKey to "prepaid",
                        WidgetParamBalanceKey to balance,
                        WidgetParamUsageKey to "0",
                        WidgetParamQuotaKey to quotaValue.element,
                        WidgetParamIMPoinKey to "0.0",
                        WidgetParamVariantKey to "quota",
                        WidgetParamProductNameKey to "",
                        WidgetParamProductIdKey to "",
                        WidgetParamTransactionTypeKey to "reload",
                        WidgetParamContentKey to "",
                        WidgetParamMsisdnKey to msisdn4x1Prepaid
                    )
                ),
            ),
        ) {
            // Building the helper and calling invoke at once composes it in place, like calling a
            // composable function. The quota Ref is passed on, not its current value.
            WidgetPrepaidQuotaItemContent(
                context = context,
                isLowQuota = isLowQuota,
                quotaValue = quotaValue
            ).invoke()
        }
        // This divider uses space1 width, space10 vertical padding and the black5 colour, unlike
        // the postpaid row's 1dp, space8 and black_4D4D4F.
        Box(
            modifier = GlanceModifier
                .wrapContentHeight()
                .padding(
                    vertical = widgetContentDimens(context).space10
                )
                .width(widgetContentDimens(context).space1)
                .background(
                    colorProvider = widgetResourceColor(context, R.color.black5)
                )
        ) {}
        // The gap appears only after the divider, so the quota box sits directly against it.
        Spacer(GlanceModifier.width(widgetContentDimens(context).space8))
        // A balance tap sends the same fields as the quota tap, except for the "RELOADBALANCE"
        // deeplink and label and variant "balance". The transaction type stays "reload".
        Box(
            modifier = with(rowScope) { GlanceModifier.defaultWeight() }.clickable(
                actionRunCallback<WidgetCardClickCallback>(
                    actionParametersOf(
                        DeeplinkUrlKey to "RELOADBALANCE",
                        WidgetEventNameKey to "click_card",
                        WidgetEventLabelKey to "balance",
                        WidgetEventSizeKey to "4x1",
                        WidgetEventUserKey to "prepaid",
                        WidgetParamBalanceKey to balance,
                        WidgetParamUsageKey to "0",
                        WidgetParamQuotaKey to quotaValue.element,
                        WidgetParamIMPoinKey to "0.0",
                        WidgetParamVariantKey to "balance",
                        WidgetParamProductNameKey to "",
                        WidgetParamProductIdKey to "",
                        WidgetParamTransactionTypeKey to "reload",
                        WidgetParamContentKey to "",
                        WidgetParamMsisdnKey to msisdn4x1Prepaid
                    )
                ),
            ),
        ) {
            // The balance item shows the plain balanceValue string; only the low-balance flag is
            // read through a Ref.
            WidgetPrepaidBalanceItemContent(
                context = context,
                isLowBalance = isLowBalance,
                balanceValue = balanceValue
            ).invoke()
        }
        // This gap keeps the refresh icon apart from the balance box.
        Spacer(GlanceModifier.width(widgetContentDimens(context).space8))
        // When loading or refreshing, the icon and its click action are left out.
        if (!aIsLoading && !aIsRefreshing) {
            // The tint is always R.color.red1, unlike the postpaid row, which takes its tint from
            // state.
            Image(
                provider = ImageProvider(state.widgetRefreshIconDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(widgetContentDimens(context).space16).clickable(
                    actionRunCallback<WidgetRefreshCallback>(
                        actionParametersOf(RefreshTypeKey to "quota_4x1")
                    )
                ),
                colorFilter = ColorFilter.tint(widgetResourceColor(context, R.color.red1))
            )
        }
    }
}
