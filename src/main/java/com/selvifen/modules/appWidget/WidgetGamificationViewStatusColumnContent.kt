/*
 * Chooses between a progress image and an error message for the Feature Game column, based only on
 * the loading flag; no banner or quota data is inspected here. Both branches take their sizes from
 * widgetContentDimens and their drawable or colour from the shared WidgetQuotaState, so the status
 * column follows the same theme as the rest of the widget.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Feature Game column body: the widget loading indicator while [featureGameLoading] is set,
 * otherwise a localized error text.
 */
@Composable
internal fun ColumnScope.WidgetGamificationViewStatusColumnContent(
    featureGameLoading: Boolean,
    state: WidgetQuotaState,
    context: Context
) {
    if (featureGameLoading) {
        Image(
            provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
            contentDescription = "Loading",
            modifier = GlanceModifier.size(widgetContentDimens(context).space24)
        )
    } else {
        // The message is looked up through AppStrings under a string key, with a packaged resource
        // id also passed. It is then drawn centred at the 10sp label size in the secondary text
        // colour.
        Text(
            text = AppStrings.getInstance().getString(
                context,
                "widget_error_loading_data",
                R.string.error_loading_data
            ),
            style = TextStyle(
                color = widgetResourceColor(
                    context, state.secondaryTextColor
                ),
                fontSize = asWidgetSp(
                    widgetContentDimens(context).textGlanceLabel10sp
                ),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}
