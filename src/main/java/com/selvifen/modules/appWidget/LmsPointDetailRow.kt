/*
 * Lays out basic and bonus points side by side. Two equally weighted Columns split the row's
 * width, and a thin tinted vertical line made from the widget's top-line drawable sits between
 * them.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import com.selvifen.modules.myim3.model.ImPointData
import com.ixranix.bimatri.R

/**
 * Declared on RowScope because defaultWeight on the two Columns is only available inside a Row;
 * LmsRedeemableColumn calls it from within its Row.
 */
@Composable
internal fun RowScope.LmsPointDetailRow(
    context: Context,
    state: WidgetQuotaState,
    lmsData: ImPointData
) {
    // basic points
    Column(
        modifier = GlanceModifier
            .defaultWeight()
            .padding(end = widgetContentDimens(context).space6),
        horizontalAlignment = Alignment.Start,
    ) {
        // The space6 end padding here and the matching start padding on the bonus side keep the
        // text clear of the divider.
        LmsBasicPointColumn(context, state, lmsData)
    }
    // divider
    Box(
        modifier = GlanceModifier
            .width(widgetContentDimens(context).space1)
            .wrapContentHeight()
            .padding(vertical = widgetContentDimens(context).space12)
            .background(
                ImageProvider(state.widgetTopLineBackgroundDrawable),
                colorFilter = ColorFilter.tint(
                    widgetResourceColor(context, R.color.black50),
                ),
            ),
        content = {},
    )
    // bonus points
    Column(
        modifier = GlanceModifier
            .defaultWeight()
            .padding(start = widgetContentDimens(context).space6),
        horizontalAlignment = Alignment.Start,
    ) {
        // Receives the same lmsData as the basic side but reads only its bonus field.
        LmsBonusPointColumn(context, state, lmsData)
    }
}
