/*
 * Fills the 2x2 quota widget's content column when no data can be shown. While isLoading it shows
 * the loading indicator image, and otherwise it shows a centred error message coloured with the
 * state's secondary text colour.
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

internal class WidgetQuota2By2ErrorContent(
    private val isLoading: Boolean,
    private val state: WidgetQuotaState,
    private val context: Context
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Loading takes precedence, so the error text appears only once loading has finished
        // without data.
        if (isLoading) {
            Image(
                provider = ImageProvider(state.widgetLoadingIndicatorDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(widgetContentDimens(context).space24)
            )
        } else {
            // The message is fetched through AppStrings using the key "widget_error_loading_data"
            // together with a bundled string resource. It is sized by the 10sp label dimension,
            // converted with asWidgetSp.
            Text(
                text = AppStrings.getInstance().getString(
                    context,
                    "widget_error_loading_data",
                    R.string.ftfdpta
                ),
                style = TextStyle(
                    color = widgetResourceColor(
                        context,
                        state.secondaryTextColor
                    ),
                    fontSize = asWidgetSp(widgetContentDimens(context).textGlanceLabel10sp),
                    fontWeight = FontWeight.Normal, textAlign = TextAlign.Center
                )
            )
        }
    }


}
