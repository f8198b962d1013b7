/*
 * Draws the centered error message shown in the banner slot, using the quota state's secondary
 * text color and the 10sp label size from the widget content dimensions.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

internal class WidgetErrorText(
    private val context: Context,
    private val state: WidgetQuotaState
) {
    @Composable
    operator fun invoke() {
        val dimens = widgetContentDimens(context)
        // The string comes from AppStrings, which is given both the key
        // "widget_error_loading_data" and the bundled resource R.string.ftfdpta for the same
        // message.
        Text(
            text = AppStrings.getInstance().getString(context, "widget_error_loading_data", R.string.ftfdpta),
            style = TextStyle(
                color = widgetResourceColor(context, state.secondaryTextColor),
                fontSize = dimens.textGlanceLabel10sp.asWidgetSp(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}
