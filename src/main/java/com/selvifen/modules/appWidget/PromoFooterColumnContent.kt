/*
 * Builds the lower part of a promo widget card as the body of a Glance column: first a weighted
 * column filled by PromoRibbonColumnContent, then a footer row drawn by PromoFooterRowContent. The
 * constructor values are passed on to those two children, and the Ref holders are read through
 * element while this composes, so each pass uses whatever they hold at that moment. A non-empty
 * footerDescription does two things: it adds the corner background to the upper column and gives
 * the footer row its text.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import com.selvifen.dataclass.CommercialPackage
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Composable column body that receives the whole set of widget values and splits them between the
 * ribbon column and the footer row, so each child gets only the values it reads.
 */
internal class PromoFooterColumnContent(
    private val context: Context,
    private val isWidgetRowSize4: Boolean,
    private val footerDescription: String,
    private val packConerBgDrawable: Ref.IntRef,
    private val ribbonBgDrawable: Int,
    private val ribbonBgColor: Ref.ObjectRef<String>,
    private val packageRibbon: String,
    private val packageRibbon2: String,
    private val commercialPackage: Ref.ObjectRef<CommercialPackage>,
    private val state: WidgetQuotaState,
    private val ribbonTwoTextColor: Ref.IntRef,
    private val footerIconUri: Uri?,
) : Lambda<Unit>(3), @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The same composer is given to both composableLambda calls below, so both child lambdas
        // belong to this composition.
        val composer: Composer? = currentComposer
        val changed = 0
        // Tracing runs only while a trace is being recorded, and each start here is matched by the
        // traceEventEnd at the end of the method.
        if (isTraceInProgress()) {
            traceEventStart(
                -1731878787,
                changed,
                -1,
                "com.selvifen.modules.appWidget.WidgetMediumHotPromo.<anonymous>.<anonymous>.<anonymous> (WidgetContent.kt:2381)"
            )
        }

        // defaultWeight comes from the enclosing ColumnScope, so this column takes the height the
        // footer row leaves over instead of wrapping its own content.
        Column(
            modifier = with(columnScope) { GlanceModifier.fillMaxWidth().defaultWeight() }
                .run {
                    // The corner background is drawn only when there is footer text to sit under
                    // it; with an empty description the modifier is returned unchanged and the
                    // column has no background.
                    if (footerDescription.isNotEmpty()) {
                        this.background(
                            imageProvider = ImageProvider(packConerBgDrawable.element)
                        )
                    } else {
                        this
                    }
                },
            content = composableLambda(
                composer!!,
                -388724281,
                true,
                PromoRibbonColumnContent(
                    ribbonBgDrawable,
                    ribbonBgColor,
                    packageRibbon,
                    packageRibbon2,
                    commercialPackage,
                    context,
                    state,
                    ribbonTwoTextColor,
                    isWidgetRowSize4
                )
            ) as (@Composable ColumnScope.() -> Unit)
        )

        // The footer row spans the full width and only wraps its own height; its vertical padding
        // is space4 in the row-size-4 layout and space1 otherwise, so the compact layout keeps the
        // footer thin.
        Row(
            modifier = GlanceModifier.fillMaxWidth().wrapContentHeight()
                .padding(
                    horizontal = widgetContentDimens(context).space8,
                    vertical = if (isWidgetRowSize4)
                        widgetContentDimens(context).space4
                    else
                        widgetContentDimens(context).space1
                ),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = composableLambda(
                composer,
                1315306649,
                true,
                PromoFooterRowContent(footerIconUri, state, context, footerDescription)
            ) as (@Composable RowScope.() -> Unit)
        )

        // Closes the trace section opened at the top of invoke.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
