/*
 * Draws the same badge and struck-through price pair as PromoDiscountRowItem, but takes the badge
 * text from PromoPercentageTextContentAlt. PromoRowContent builds this variant inside its discount
 * Row and invokes it with that Row's scope. State, context and the two Ref boxes are passed in at
 * construction and are read only when invoke runs, so the values drawn are those the boxes hold at
 * composition.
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

internal class PromoDiscountRowItemAlt(
    private val state: WidgetQuotaState,
    private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
    private val context: Context,
    private val percentageValue: Ref.IntRef,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope): Unit = with(rowScope) {

        // The Box wraps its content, so the discount card drawable from state is sized to the
        // percentage text plus its space2 padding.
        Box(
            modifier = GlanceModifier
                .background(
                    imageProvider = ImageProvider(state.widgetDiscountCardBackgroundDrawable)
                )
                .wrapContentWidth()
                .wrapContentHeight(),
        ) {
            // Constructed and invoked at once, making the percentage label the single child of the
            // background Box.
            PromoPercentageTextContentAlt(
                percentageValue = percentageValue,
                context = context,
                state = state
            )()
        }
        // For a package whose originalTariff is 50 and a percentageValue of 20, the row shows the
        // 20% badge and then the formatted 50, struck through and kept to one line with space2 on
        // each side.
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
