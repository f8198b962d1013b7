/*
 * Fills the weighted upper column of the promo card from top to bottom. The order is: a ribbon row
 * on a tinted background, a placeholder when both ribbon texts are empty, the package name, a row
 * of package attributes, and the price column built by PromoPriceColumnContent. Weighted spacers
 * between these parts share out the spare height. The ribbon colour, the package and the text
 * colour arrive in Ref holders, and their element values are read while this composes.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.color.ColorProvider as DayNightColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.dataclass.CommercialPackage
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Column body created by PromoFooterColumnContent; it passes the ribbon values on to
 * RibbonRowContent and the package values on to the attribute and price children.
 */
internal class PromoRibbonColumnContent(
    private val ribbonBgDrawable: Int,
    private val ribbonBgColor: Ref.ObjectRef<String>,
    private val packageRibbon: String,
    private val packageRibbon2: String,
    private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
    private val context: Context,
    private val state: WidgetQuotaState,
    private val ribbonTwoTextColor: Ref.IntRef,
    private val isWidgetRowSize4: Boolean,
) : Lambda<Unit>(3), @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val composer: Composer? = currentComposer
        val changed = 0
        // Tracing wraps this column's content only while a trace is being recorded.
        if (isTraceInProgress()) {
            traceEventStart(
                -388724281,
                changed,
                -1,
                "com.selvifen.modules.appWidget.WidgetMediumHotPromo.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetContent.kt:2395)"
            )
        }

        // The ribbon drawable is tinted with one colour for both day and night. Color.parseColor
        // throws IllegalArgumentException when ribbonBgColor.element is not a colour string it
        // accepts, so composition fails on such a value.
        Row(
            modifier = GlanceModifier.wrapContentWidth().wrapContentHeight().background(
                imageProvider = ImageProvider(ribbonBgDrawable),
                colorFilter = ColorFilter.tint(
                    DayNightColorProvider(
                        ComposeColor(Color.parseColor(ribbonBgColor.element)),
                        ComposeColor(Color.parseColor(ribbonBgColor.element))
                    )
                ),
            ),
            content = composableLambda(
                composer!!,
                -1733668893,
                true,
                RibbonRowContent(
                    packageRibbon, ribbonBgDrawable, packageRibbon2, context, state, ribbonTwoTextColor
                )
            ) as (@Composable RowScope.() -> Unit)
        )

        // The placeholder condition is kept inside its own replaceable group, so adding or
        // removing the Box does not shift the slots of the children that follow.
        composer.startReplaceableGroup(-1006092013)
        // The placeholder appears only when both ribbon texts are empty; if either one has text,
        // the ribbon row carries the content and no Box is added.
        if (packageRibbon.isEmpty() && packageRibbon2.isEmpty())
            Box(
                modifier = GlanceModifier.wrapContentHeight(),
                content = composableLambda(
                    composer,
                    1013478062,
                    true,
                    EmptyTextContent(context, state)
                ) as (@Composable () -> Unit)
            )
        composer.endReplaceableGroup()

        // This and the two later defaultWeight spacers split the column's leftover height between
        // them, so 30dp of spare height would give each one 10dp.
        Spacer(modifier = with(columnScope) { GlanceModifier.defaultWeight() })
        // A null packageName is shown as an empty string; the name may wrap to two lines and uses
        // the same space8 side padding as the rows below, so they line up.
        Text(
            text = commercialPackage.element.packageName ?: "",
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(horizontal = widgetContentDimens(context).space8),
            style = TextStyle(
                color = widgetResourceColor(context, state.colorBlack22),
                fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel12sp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            ),
            maxLines = 2
        )

        // The attributes row gets start and end padding of space8, which matches the package name
        // above it.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(
                    start = widgetContentDimens(context).space8,
                    end = widgetContentDimens(context).space8,
                ),
            horizontalAlignment = Alignment.Start,
            content = composableLambda(
                composer,
                1613477516,
                true,
                PackageAttributesRowContent(commercialPackage, context, state)
            ) as (@Composable RowScope.() -> Unit)
        )
        Spacer(modifier = with(columnScope) { GlanceModifier.defaultWeight() })

        // The price column is padded by space8 and receives isWidgetRowSize4, which chooses
        // between its two price layouts.
        Column(
            modifier = GlanceModifier.padding(horizontal = widgetContentDimens(context).space8),
            content = composableLambda(
                composer,
                745030161,
                true,
                PromoPriceColumnContent(commercialPackage, isWidgetRowSize4, context, state)
            ) as (@Composable ColumnScope.() -> Unit)
        )
        Spacer(modifier = with(columnScope) { GlanceModifier.defaultWeight() })

        // Ends the trace section opened at the top of invoke.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
