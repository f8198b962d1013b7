/*
 * Renders a discount percentage as a single bold red label, such as "15%" when
 * percentageValue.element is 15. The value is read from the Ref box each time invoke runs, so the
 * label follows the box's current content.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Ref

internal class PromoPercentageTextContent(
    private val percentageValue: Ref.IntRef,
    private val context: Context,
    private val state: WidgetQuotaState,
) {

    @Composable
    operator fun invoke() {
        // Padding of space2 on every side gives the number room inside the card background drawn
        // by the caller's Box.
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
