/*
 * Draws the price block of a promo card. It first works out a whole-number discount percentage
 * from the package's original and current tariff, then picks one of two layouts with
 * isWidgetRowSize4. The row-size-4 layout shows the converted price in bold, with a discount row
 * below it only when there is a discount. The other layout hands everything to a single
 * PromoRowContent row. The discount reaches PromoDiscountRowItem or PromoRowContent through a
 * Ref.IntRef that is filled before either of them is created.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.utils.AppUtils
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Column body created by PromoRibbonColumnContent; commercialPackage is read through its element
 * each time this composes.
 */
internal class PromoPriceColumnContent(
    private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
    private val isWidgetRowSize4: Boolean,
    private val context: Context,
    private val state: WidgetQuotaState,
) : Lambda<Unit>(3), @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val composer: Composer? = currentComposer
        val changed = 0
        // Tracing wraps the price block only while a trace is being recorded.
        if (isTraceInProgress()) {
            traceEventStart(
                745030161,
                changed,
                -1,
                "com.selvifen.modules.appWidget.WidgetMediumHotPromo.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetContent.kt:2574)"
            )
        }

        // Discount of the current tariff against the original one, in percent
        val widgetDiscount = Ref.IntRef()
        // A discount exists only when the original tariff is strictly higher than the current one;
        // otherwise widgetDiscount keeps its default of 0, and callers below treat that as no
        // discount.
        if (commercialPackage.element.originalTariff > commercialPackage.element.tariff) {
            // Example: originalTariff 50.0 and tariff 40.0 give (10.0 / 50.0) * 100 = 20.0, which
            // rounds to 20; a cut from 30.0 to 20.0 gives 33.33, which rounds to 33.
            widgetDiscount.element = (
                (commercialPackage.element.originalTariff - commercialPackage.element.tariff)
                    / commercialPackage.element.originalTariff
                    * 100
            ).roundToInt()
        }

        // Each layout sits in its own replaceable group with its own key, so switching
        // isWidgetRowSize4 replaces the slots of one layout with the other instead of reusing
        // them.
        if (isWidgetRowSize4) {
            composer!!.startReplaceableGroup(2120563764)
            // The tariff is passed to AppUtils.getAmountWithConversion as a string along with the
            // context, and the returned text is shown in bold on one line.
            Text(
                text = AppUtils.getAmountWithConversion(commercialPackage.element.tariff.toString(), context),
                style = TextStyle(
                    color = widgetResourceColor(context, state.colorBlack22),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                ),
                maxLines = 1
            )

            // The discount row is composed only for a positive percentage, so a package without a
            // discount shows the price alone.
            if (widgetDiscount.element > 0) {
                Row(
                    modifier = GlanceModifier.wrapContentWidth(),
                    horizontalAlignment = Alignment.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    content = composableLambda(
                        composer,
                        330792608,
                        true,
                        PromoDiscountRowItem(state, commercialPackage, context, widgetDiscount)
                    ) as (@Composable RowScope.() -> Unit)
                )
            }
            composer.endReplaceableGroup()
        } else {
            // In the other layout the price and discount share one full-width row, and
            // PromoRowContent decides how to use the discount value.
            composer!!.startReplaceableGroup(2120567237)
            Row(
                modifier = GlanceModifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.Start,
                content = composableLambda(
                    composer,
                    1755500850,
                    true,
                    PromoRowContent(commercialPackage, context, state, widgetDiscount)
                ) as (@Composable RowScope.() -> Unit)
            )
            composer.endReplaceableGroup()
        }

        // Ends the trace section opened at the top of invoke.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
