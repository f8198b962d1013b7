/*
 * Renders the label of the widget's negative button in white, medium weight, 12sp, centered text
 * with space8 padding above and below.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

internal class WidgetNegativeButtonText(
    private val widgetLargeData: CommonDialogDisplayData?,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        val dimens = widgetContentDimens(context)
        // The dialog's negativeButtonTitle is used only when it is non-null and not blank. An
        // empty or all-space title, or a missing widgetLargeData, leads to the AppStrings lookup
        // with key "open_myim3" and the bundled R.string.open_myim3 resource.
        val buttonText = widgetLargeData?.negativeButtonTitle
            ?.takeIf { it.isNotBlank() }
            ?: AppStrings.getInstance().getString(context, "open_myim3", R.string.open_myim3)
        
        Text(
            text = buttonText,
            modifier = GlanceModifier.padding(vertical = dimens.space8),
            style = TextStyle(
                color = widgetResourceColor(context, R.color.white1),
                fontSize = dimens.textGlanceLabel12sp.asWidgetSp(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
    }
}
