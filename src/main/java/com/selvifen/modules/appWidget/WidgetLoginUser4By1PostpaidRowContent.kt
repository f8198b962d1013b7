/*
 * Builds the row content for the postpaid 4x1 widget: a quota column and a usage column of equal
 * weight, a thin vertical divider between them, and a refresh icon at the end. The class is itself
 * a composable function of RowScope, so an instance can be passed wherever row content is
 * expected, and its constructor values are read when it composes. Most labels, colours and amounts
 * arrive as Ref holders and are handed on unchanged to the quota and usage items. Those items
 * therefore read the same holders the caller fills. The refresh icon is drawn only while the
 * widget is neither loading nor refreshing.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import com.ixranix.bimatri.R
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

// Helper: Login User 4x1 Postpaid Row Content
internal class WidgetLoginUser4By1PostpaidRowContent(
    private val context: Context,
    private val aIsLoading: Boolean,
    private val aIsRefreshing: Boolean,
    private val state: WidgetQuotaState,
    private val totalQuotaLabel: Ref.ObjectRef<String>,
    private val totalQuotaValueColor: Ref.IntRef,
    private val quotaValue: Ref.ObjectRef<String>,
    private val postpaidAmount: Ref.ObjectRef<String>,
    private val msisdn4x1Postpaid: String,
    private val usageLabel: Ref.ObjectRef<String>,
    private val usageValueColor: Ref.IntRef,
    private val usageValue: String,
    private val postPaidBillDetail: Ref.IntRef
) : @Composable (RowScope) -> Unit {
    /**
     * RowScope is needed because defaultWeight is only reachable inside a row's scope;
     * with(rowScope) brings it into reach here, where the modifier is built.
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Both columns use defaultWeight, so they split the width left after the divider, spacer
        // and icon have taken their fixed sizes. For example, 200 units of width with 30 taken
        // gives each column 85.
        Column(
            modifier = with(rowScope) { GlanceModifier.defaultWeight() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the quota-side values go to this item; postpaidAmount and msisdn4x1Postpaid are
            // shared with the usage item below.
            WidgetLoginUser4By1PostpaidQuotaItem(
                context = context,
                state = state,
                totalQuotaLabel = totalQuotaLabel,
                totalQuotaValueColor = totalQuotaValueColor,
                quotaValue = quotaValue,
                postpaidAmount = postpaidAmount,
                msisdn4x1Postpaid = msisdn4x1Postpaid
            )
        }
        // The divider is a Box with empty content, so only its 1dp-wide background draws. It wraps
        // its height and is inset by space8 at top and bottom.
        Box(
            modifier = GlanceModifier
                .wrapContentHeight()
                .padding(
                    top = widgetContentDimens(context).space8,
                    bottom = widgetContentDimens(context).space8
                )
                .width(1.dp)
                .background(
                    colorProvider = widgetResourceColor(context, R.color.black_4D4D4F)
                )
        ) { }
        // The gap appears only after the divider, so the quota column sits directly against it.
        Spacer(GlanceModifier.width(widgetContentDimens(context).space8))
        Column(
            modifier = with(rowScope) { GlanceModifier.defaultWeight() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The usage item also gets postpaidAmount, quotaValue and msisdn4x1Postpaid, so both
            // halves see the same holders for those values.
            WidgetLoginUser4By1PostpaidUsageItem(
                context = context,
                state = state,
                usageLabel = usageLabel,
                usageValueColor = usageValueColor,
                usageValue = usageValue,
                postPaidBillDetail = postPaidBillDetail,
                postpaidAmount = postpaidAmount,
                quotaValue = quotaValue,
                msisdn4x1Postpaid = msisdn4x1Postpaid,
            )
        }
        // If either flag is true, the icon is left out entirely, so no refresh can be started from
        // it while a load or refresh is shown.
        if (!aIsLoading && !aIsRefreshing) {
            // A tap runs WidgetRefreshCallback with refresh type "quota_4x1", the same type the
            // prepaid row sends. The tint comes from state.colorWhite1.
            Image(
                provider = ImageProvider(state.widgetRefreshIconDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(widgetContentDimens(context).space16).clickable(
                    actionRunCallback<WidgetRefreshCallback>(
                        actionParametersOf(RefreshTypeKey to "quota_4x1")
                    )
                ),
                colorFilter = ColorFilter.tint(widgetResourceColor(context, state.colorWhite1))
            )
        }
    }
}
