/*
 * Draws the value half of a usage row: bold text coloured by the labelColor resource, a space3
 * gap, then at most one error icon. The when block picks the icon, and it checks a low quota
 * balance before the bill state.
 */
package com.selvifen.modules.appWidget

import androidx.compose.ui.unit.Dp
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class UsageItemValue(
    private val value: String,
    private val valueTextSize: Dp,
    private val context: Context,
    private val labelColor: Int,
    private val isLowQuotaBalance: Boolean,
    private val state: WidgetQuotaState,
    private val ppBillReadyIconSize: Dp,
    private val postPaidBillDetail: Int,
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = value,
            style =
                TextStyle(
                    color = widgetResourceColor(context, labelColor),
                    fontSize = valueTextSize.asWidgetSp(),
                    fontWeight = FontWeight.Bold,
                ),
        )
        Spacer(GlanceModifier.width(widgetContentDimens(context).space3))
        // Branch order matters: with isLowQuotaBalance true and postPaidBillDetail 2, only the
        // "Error" icon is drawn. When neither condition holds, no icon appears, but the space3
        // spacer still follows the text. Both icons use the same drawable and ppBillReadyIconSize
        // and differ only in content description.
        when {
            isLowQuotaBalance ->
                Image(
                    provider = ImageProvider(state.widgetErrorIconDrawable),
                    contentDescription = "Error",
                    modifier = GlanceModifier.size(ppBillReadyIconSize),
                )
            // 2 marks an overdue postpaid bill
            postPaidBillDetail == 2 ->
                Image(
                    provider = ImageProvider(state.widgetErrorIconDrawable),
                    contentDescription = "Bill Over Due Error",
                    modifier = GlanceModifier.size(ppBillReadyIconSize),
                )
        }
    }
}
