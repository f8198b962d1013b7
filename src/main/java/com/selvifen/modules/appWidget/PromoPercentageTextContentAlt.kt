/*
 * Renders the percentage label used by PromoDiscountRowItemAlt, with the same text, color, size
 * and padding as PromoPercentageTextContent. invoke reads percentageValue.element and appends a
 * percent sign, so an element of 30 becomes "30%".
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentWidth
import kotlin.jvm.internal.Ref

internal class PromoPercentageTextContentAlt(
    private val percentageValue: Ref.IntRef,
    private val context: Context,
    private val state: WidgetQuotaState,
) {

    @Composable
    operator fun invoke() {
        // Wrapped to its content width and held to one line, so the badge is only as wide as the
        // number and its padding need.
        Text(
            "${percentageValue.element}%",
            modifier = GlanceModifier.wrapContentWidth()
                .padding(all = widgetContentDimens(context).space2),
            style = TextStyle(
                color = widgetResourceColor(context, state.colorFullRed),
                fontSize = asWidgetSp(widgetContentDimens(context).textGlanceMicro8sp),
                fontWeight = FontWeight.Bold,
            ),
            maxLines = 1
        )

    }

}
