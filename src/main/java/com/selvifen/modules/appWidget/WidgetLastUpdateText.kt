/*
 * Renders a one-line "last update" label followed by the given date, with colours and sizes taken
 * from the widget state and dimensions.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.ixranix.dynamicstrings.AppStrings
import com.ixranix.bimatri.R

@Composable
fun ColumnScope.WidgetLastUpdateText(context: Context, displayDate: String, state: WidgetQuotaState) {
    // The text is the looked-up label, a hyphen, then displayDate, so "09:15" shows as "<label> -
    // 09:15". The colour comes from state.textColor, and anything longer than one line is cut off.
    Text(
        text = "${AppStrings.getInstance().getString(context, "", R.string.last_update)} - $displayDate",
        style = TextStyle(
            color = widgetResourceColor(context, state.textColor),
            fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp()
        ),
        maxLines = 1
    )
}
