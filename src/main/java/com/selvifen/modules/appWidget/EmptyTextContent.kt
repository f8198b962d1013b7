/*
 * Renders one single-line Glance Text with an empty string, bold, in the state's white colour at
 * the 10sp label size; as a composable function object it can be passed wherever a no-argument
 * content lambda is expected.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

internal class EmptyTextContent(private val context: Context, private val state: WidgetQuotaState) : @Composable () -> Unit {
    @Composable
    override fun invoke(){

        val widgetDimens = context.widgetContentDimens()

        Text(
            text = "", style = TextStyle(
                color = context.widgetResourceColor(state.colorWhite1),
                fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp(),
                fontWeight = FontWeight.Bold
            ),
            maxLines = 1
        )
    }
}
