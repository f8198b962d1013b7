/*
 * Fills the medium dashboard body while there is no data to show. The drawable and text colour
 * come from WidgetQuotaState, and sizes come from widgetContentDimens for the given context. The
 * caller decides which branch is shown by passing isLoading.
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

/**
 * Column content: loading spinner while [isLoading], otherwise the error text.
 */
internal class WidgetMediumDashboardLoadingContent(
    private val isLoading: Boolean,
    private val state: WidgetQuotaState,
    private val context: Context
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        if (isLoading) {
            // The indicator is drawn at the space24 dimension and labelled "Refresh" for
            // accessibility.
            Image(
                provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(widgetContentDimens(context).space24)
            )
        } else {
            // The message is looked up through AppStrings by the key "widget_error_loading_data",
            // with a string resource passed alongside. It is centred and uses the secondary text
            // colour at the 10sp label size.
            Text(
                text = AppStrings.getInstance().getString(
                    context, "widget_error_loading_data", R.string.ftfdpta
                ),
                style = TextStyle(
                    color = widgetResourceColor(context, state.secondaryTextColor),
                    fontSize = widgetContentDimens(context).textGlanceLabel10sp.asWidgetSp(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
