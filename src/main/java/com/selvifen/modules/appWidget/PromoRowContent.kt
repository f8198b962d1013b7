/*
 * Builds one promo price row for the widget: the tariff in bold black, a fixed space4 gap and,
 * when a discount exists, the badge and struck-through original price from
 * PromoDiscountRowItemAlt. The caller invokes it with a row scope. The Ref boxes are read when
 * invoke runs, so both the price shown and the choice to show the discount part follow their
 * contents at that moment.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.utils.AppUtils
import kotlin.jvm.internal.Ref

internal class PromoRowContent(
    private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
    private val context: Context,
    private val state: WidgetQuotaState,
    private val percentageValue: Ref.IntRef,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope): Unit = with(rowScope) {
        // Formats tariff, while the struck-through price in the discount part formats
        // originalTariff, so the two amounts come from different fields of the same package.
        Text(
            AppUtils.getAmountWithConversion(
                commercialPackage.element.tariff.toString(), context
            ),
            style = TextStyle(
                color = widgetResourceColor(context, state.colorBlack22),
                fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel10sp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            ),
            maxLines = 1
        )
        // The gap is emitted even when no discount follows, so a zero percentage leaves the tariff
        // followed by an empty space4.
        Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space4))
        // The discount badge and original price show only when there is a discount
        if (percentageValue.element > 0) {
            Row(
                modifier = GlanceModifier
                    .wrapContentWidth(),
                horizontalAlignment = Alignment.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Invoked with this, the nested Row's scope, so the badge Box and price Text
                // become children of that start-aligned, vertically centered Row rather than of
                // the outer one.
                PromoDiscountRowItemAlt(
                    state = state,
                    commercialPackage = commercialPackage,
                    context = context,
                    percentageValue = percentageValue
                )(this)
            }
        }
    }

}
