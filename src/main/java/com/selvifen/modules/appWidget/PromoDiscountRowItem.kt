/*
 * Draws a discount badge followed by a struck-through original price inside a Glance row. The
 * class is itself a composable (RowScope) -> Unit, so a caller builds it with the shared widget
 * state, the context and two Ref boxes, then calls it with a row scope. The badge text comes from
 * PromoPercentageTextContent and the price from the package's originalTariff.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.utils.AppUtils
import kotlin.jvm.internal.Ref

/**
 * The Ref boxes are read through element only when invoke runs, so the drawn values are whatever
 * the boxes hold at composition time.
 */
internal class PromoDiscountRowItem(
    private val state: WidgetQuotaState,
    private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
    private val context: Context,
    private val percentageValue: Ref.IntRef,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope): Unit = with(rowScope) {

        // The Box wraps its content, so the card background drawable from state covers just the
        // percentage text and its padding.
        Box(
            modifier = GlanceModifier
                .background(
                    imageProvider = ImageProvider(state.widgetDiscountCardBackgroundDrawable)
                )
                .wrapContentWidth()
                .wrapContentHeight(),
        ) {
            // The percentage text is built and invoked in one expression, so it becomes the only
            // child of the background Box.
            PromoPercentageTextContent(
                percentageValue = percentageValue,
                context = context,
                state = state
            )()
        }
        // originalTariff is turned into a string and formatted by
        // AppUtils.getAmountWithConversion, then drawn bold, medium gray, centered, struck through
        // and limited to one line.
        Text(
            AppUtils.getAmountWithConversion(
                commercialPackage.element.originalTariff.toString(), context
            ),
            modifier = GlanceModifier.wrapContentWidth()
                .padding(
                    horizontal = widgetContentDimens(context).space2
                ),
            style = TextStyle(
                color = widgetResourceColor(context, state.colorMediumGray),
                fontSize = asWidgetSp(widgetContentDimens(context).textGlanceMicro8sp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                textDecoration = TextDecoration.LineThrough
            ),
            maxLines = 1
        )

    }

}
