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
import com.ixranix.dynamicstrings.AppStrings

/**
 * Fills a column slot of the medium widget's hot promo area. It shows a loading image while
 * loading and an error label otherwise.
 */
internal class WidgetMediumHotPromoColumnContent(
    private val isHotPromoLoading: Boolean,
    private val state: WidgetQuotaState,
    private val context: Context
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        val widgetDimens = context.widgetContentDimens()

        // When not loading, this branch always shows the error text, never promo content.
        if (isHotPromoLoading) {
            Image(
                provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(widgetDimens.space24)
            )
        } else {
            // Looks up the "widget_error_loading_data" key, passing the bundled string resource
            // along with it.
            val errorText = AppStrings.getInstance().getString(
                context,
                "widget_error_loading_data",
                com.ixranix.bimatri.R.string.ftfdpta
            )

            Text(
                text = errorText,
                style = TextStyle(
                    color = context.widgetResourceColor(state.secondaryTextColor),
                    fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
