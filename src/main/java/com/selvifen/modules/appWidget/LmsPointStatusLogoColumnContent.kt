/*
 * Lays out the point status logo area as two Columns emitted one after the other into the caller's
 * ColumnScope. The first wraps LmsPointStatusLogoContent, aligned top-start, with space2 padding
 * on all sides. The second fills the height and holds LmsPointStatusCircleContent, aligned to the
 * bottom.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth

internal class LmsPointStatusLogoColumnContent(
    private val context: Context,
    private val state: WidgetQuotaState,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = GlanceModifier.wrapContentWidth()
                .wrapContentHeight().padding(context.widgetContentDimens().space2),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passing this hands each child the inner Column's own scope rather than the outer
            // one.
            LmsPointStatusLogoContent(state, context).invoke(this)
        }

        // fillMaxHeight combined with Alignment.Bottom pushes the circle image to the bottom of
        // the available height. Only the end side gets space2 padding.
        Column(
            modifier = GlanceModifier.wrapContentWidth()
                .fillMaxHeight().padding(
                    end = context.widgetContentDimens().space2
                ),
            verticalAlignment = Alignment.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            LmsPointStatusCircleContent(state, context).invoke(this)
        }
    }
}
