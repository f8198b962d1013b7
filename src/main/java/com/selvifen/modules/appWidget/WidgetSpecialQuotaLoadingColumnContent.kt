/*
 * Fills a Glance widget column for the special quota area with one of two things. While
 * isSpecialQuotaLoading is true it shows a loading indicator, and otherwise it shows a centred
 * error message. The class holds its inputs and is invoked from a ColumnScope. Colours and the
 * loading drawable come from the passed quota state.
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
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

internal class WidgetSpecialQuotaLoadingColumnContent(
    private val isSpecialQuotaLoading: Boolean,
    private val state: WidgetQuotaState,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // There are only two cases, so a false flag always yields the error text and never an
        // empty column.
        if (isSpecialQuotaLoading) {
            Image(
                modifier = GlanceModifier.size(
                    widgetContentDimens(context).space24
                ),
                provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
                contentDescription = "Loading"
            )
        } else {
            // The message is looked up through AppStrings by the key widget_error_loading_data,
            // with R.string.ftfdpta passed alongside it. It is drawn centred at label-10sp size in
            // the state's secondary colour.
            Text(
                text = AppStrings.getInstance().getString(context, "widget_error_loading_data", R.string.ftfdpta),
                style = TextStyle(
                    color = context.widgetResourceColor(state.secondaryTextColor),
                    fontSize = widgetContentDimens(context).textGlanceLabel10sp.asWidgetSp(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
