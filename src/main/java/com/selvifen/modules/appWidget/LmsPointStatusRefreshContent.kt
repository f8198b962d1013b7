/*
 * Builds the header row of the point status widget: a bold label that takes the row's spare width,
 * followed by a tinted refresh icon. Tapping the icon runs WidgetRefreshCallback, with refreshType
 * passed under RefreshTypeKey, so the callback receives the value given here. The icon is left out
 * whenever isImPoinLoading or isImPoinRefreshing is true.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.RowScope
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * refreshType is passed through unchanged as the callback parameter. The two flags only decide
 * whether the icon is drawn.
 */
internal class LmsPointStatusRefreshContent(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val isImPoinLoading: Boolean,
    private val isImPoinRefreshing: Boolean,
    private val refreshType: String,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        val title = AppStrings.getInstance().getString(
            aContext = context,
            aKey = "impoin_new",
            aResourceId = R.string.impoinnew
        )
        // defaultWeight is a RowScope modifier, which is why it is reached through with(scope). It
        // lets the label take all the width the icon leaves, and maxLines = 1 keeps the label on
        // one line.
        Text(
            text = title,
            style = TextStyle(
                color = widgetResourceColor(context, state.secondaryTextColor),
                fontSize = context.widgetContentDimens().textGlanceLabel10sp.asWidgetSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            ),
            modifier = with(scope) { GlanceModifier.defaultWeight() },
            maxLines = 1
        )
        // The refresh action is only offered while no load or refresh is in progress
        if (!isImPoinLoading && !isImPoinRefreshing) {
            // For example, loading false and refreshing true still hides the icon. The icon's size
            // comes from textSp12 rather than a space dimension. Its color is applied from
            // state.refreshIconColor through ColorFilter.tint.
            Image(
                provider = ImageProvider(state.widgetRefreshIconDrawable),
                contentDescription = "Refresh",
                modifier = GlanceModifier.size(context.widgetContentDimens().textSp12).clickable(
                    actionRunCallback<WidgetRefreshCallback>(
                        actionParametersOf(
                            RefreshTypeKey to refreshType
                        )
                    )
                ),
                colorFilter = ColorFilter.tint(
                    widgetResourceColor(context, state.refreshIconColor)
                )
            )
        }
    }
}
