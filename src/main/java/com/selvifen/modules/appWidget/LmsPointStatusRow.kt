/*
 * Builds the points status area from two parts: a narrow left column with an info icon above a
 * thin tinted vertical line, and a right column on the points background drawable that holds the
 * total, basic and bonus figures. Both Columns are emitted directly into the caller's Row in
 * LmsPointStatusColumn. The data parameters pass unchanged down to LmsRedeemableColumn.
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
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import com.selvifen.modules.myim3.model.ImPointData
import com.ixranix.bimatri.R

/**
 * Not a RowScope extension, so no row weights are used here; the left column has a fixed space20
 * width while the right column sets no width of its own.
 */
@Composable
internal fun LmsPointStatusRow(
    context: Context,
    state: WidgetQuotaState,
    redeemableTotalPoints: String?,
    lmsData: ImPointData
) {
    // info icon
    Column(
        modifier = GlanceModifier
            .width(widgetContentDimens(context).space20)
            .fillMaxHeight()
            .padding(top = widgetContentDimens(context).space8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Fills the column's height and paints the info-line drawable behind the icon.
        Row(
            modifier = GlanceModifier
                .background(ImageProvider(state.widgetInfoLineBackgroundDrawable))
                .fillMaxHeight()
                .wrapContentWidth(),
        ) {
            Column(
                modifier = GlanceModifier
                    .padding(start = widgetContentDimens(context).space2_5)
                    .width(widgetContentDimens(context).space15),
            ) {
                // The icon is drawn as this image's background drawable at space16 wide, inside a
                // space15-wide column inset by space2_5.
                GlanceAppImage(
                    modifier = GlanceModifier
                        .width(widgetContentDimens(context).space16)
                        .wrapContentHeight()
                        .background(
                            imageProvider = ImageProvider(state.widgetInformationCircleDrawable),
                        ),
                )
            }
        }
        // Inside the Column's scope, defaultWeight gives this Row a weighted share of the height
        // for the vertical line.
        Row(
            modifier = GlanceModifier
                .wrapContentWidth()
                .fillMaxHeight()
                .defaultWeight(),
        ) {
            // This is the same one-unit line as the divider in LmsPointDetailRow: the top-line
            // drawable tinted with black50.
            Box(
                modifier = GlanceModifier
                    .padding(start = widgetContentDimens(context).space12)
                    .width(widgetContentDimens(context).space1)
                    .wrapContentHeight()
                    .background(
                        ImageProvider(state.widgetTopLineBackgroundDrawable),
                        colorFilter = ColorFilter.tint(
                            widgetResourceColor(context, R.color.black50),
                        ),
                    ),
                content = { },
            )
        }
    }
    // Background + Texts
    Column(
        modifier = GlanceModifier
            .fillMaxHeight()
            .background(ImageProvider(state.widgetImpoinBackgroundDrawable))
            .padding(
                horizontal = widgetContentDimens(context).space6,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        LmsRedeemableColumn(context, state, redeemableTotalPoints, lmsData)
    }
}
