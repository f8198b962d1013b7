/*
 * Draws two stacked single-line texts. The first is a bold red title, looked up through AppStrings
 * with the key "special_quota" and the resource R.string.specialquota. Below it, after a space2
 * gap, comes a smaller gray description read from the shared Ref holder.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import kotlin.jvm.internal.Ref

internal class SpecialQuotaTextColumn(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val description: Ref.ObjectRef<String>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) = scope.run {
        // The title colour comes from the state's colorFullRed resource, passed through
        // widgetResourceColor.
        Text(
            text = AppStrings.getInstance().getString(
                context,
                "special_quota",
                R.string.specialquota
            ),
            style = TextStyle(
                fontSize = context.widgetContentDimens().textGlanceLabel12sp.asWidgetSp(),
                fontWeight = FontWeight.Bold,
                color = context.widgetResourceColor(state.colorFullRed),
            ),
            maxLines = 1,
        )
        Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space2))
        // The description string is read from the holder at this point of composition, and any
        // longer text is cut to one line.
        Text(
            text = description.element,
            style = TextStyle(
                fontSize = context.widgetContentDimens().textGlanceLabel10sp.asWidgetSp(),
                color = context.widgetResourceColor(R.color.gray8)
            ),
            maxLines = 1
        )
    }
}
