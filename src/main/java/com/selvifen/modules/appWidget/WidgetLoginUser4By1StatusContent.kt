package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Shows the placeholder for the 4x1 widget: a loading image while data is being fetched, otherwise
 * an error message.
 */
@Composable
internal fun WidgetLoginUser4By1StatusContent(
    isLoading: Boolean,
    context: Context,
    state: WidgetQuotaState
) {
    // Any false isLoading shows the error text; no other state is checked.
    if (isLoading) {
        Image(
            provider = ImageProvider(R.drawable.ic_widget_loading),
            contentDescription = "Loading",
            modifier = GlanceModifier.size(context.widgetContentDimens().space20)
        )
    } else {
        // The message is looked up in AppStrings by the key "widget_error_loading_data", with a
        // bundled string resource passed as well. It is drawn at 10sp in the state's
        // secondaryTextColor and centred, so a message that wraps stays balanced.
        Text(
            text = AppStrings.getInstance().getString(context, "widget_error_loading_data", R.string.ftfdpta),
            style = TextStyle(
                fontSize = asWidgetSp(context.widgetContentDimens().textGlanceLabel10sp),
                color = context.widgetResourceColor(state.secondaryTextColor),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}
