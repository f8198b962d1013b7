/*
 * Fills a column slot of the point status widget with either a loading indicator or a text
 * message, chosen by the isImPoinLoading flag given at construction. Like the other content
 * classes, it is a @Composable function object invoked inside a Column, and it ignores the scope
 * argument.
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

internal class LmsPointStatusColumnContent(
    private val isImPoinLoading: Boolean,
    private val state: WidgetQuotaState,
    private val context: Context,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // When the flag is true, a space24-sized image from state.widgetLoadingIndicatorDrawable
        // is shown. When it is false, this branch always shows the text stored under the key
        // widget_error_loading_data, whatever else the state holds.
        if (isImPoinLoading) {
            Image(
                provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(context.widgetContentDimens().space24),

                )
        } else {
            // AppStrings is given both the string key and R.string.ftfdpta. The text is drawn in
            // state.secondaryTextColor at the label 10sp size.
            val title = AppStrings.getInstance().getString(
                aContext = context,
                aKey = "widget_error_loading_data",
                aResourceId = R.string.ftfdpta
            )
            Text(
                text = title,
                style = TextStyle(
                    color = widgetResourceColor(context, state.secondaryTextColor),
                    fontSize = context.widgetContentDimens().textGlanceLabel10sp.asWidgetSp(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                ),

                )
        }
    }
}
