/*
 * Draws the header row of the games section: a one-line title taking the free width, followed by a
 * refresh icon when no game load or refresh is running. Tapping the icon runs
 * WidgetRefreshCallback with refreshType under RefreshTypeKey, so the caller chooses what the
 * refresh targets. The title text is requested from AppStrings by key, with the favorite_games
 * resource id also passed in.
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
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

@Composable
internal fun RowScope.GamificationTitleRow(
    context: Context,
    state: WidgetQuotaState,
    featureGameLoading: Boolean,
    featureGameRefreshing: Boolean,
    refreshType: String
) {
    val d = widgetContentDimens(context)
    val titleFg = widgetResourceColor(context, state.secondaryTextColor)
    // defaultWeight lets the title take whatever width the icon leaves. maxLines = 1 keeps the
    // header on a single line.
    Text(
        text = AppStrings.getInstance().getString(context, "favorite_games", R.string.favorite_games),
        modifier = GlanceModifier.defaultWeight(),
        style = TextStyle(
            color = titleFg,
            fontSize = d.textGlanceLabel10sp.asWidgetSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        ),
        maxLines = 1
    )
    // Tombol refresh disembunyikan selama data game dimuat atau disegarkan
    if (!featureGameLoading && !featureGameRefreshing) {
        // While the icon is hidden, the row has no clickable element, so no second refresh can be
        // started here until both flags are false. The icon square is sized with the textSp12
        // dimension and tinted with refreshIconColor.
        Image(
            provider = ImageProvider(state.widgetRefreshIconDrawable),
            contentDescription = "Refresh",
            modifier = GlanceModifier
                .size(d.textSp12)
                .clickable(
                    actionRunCallback<WidgetRefreshCallback>(
                        actionParametersOf(RefreshTypeKey to refreshType)
                    )
                ),
            colorFilter = ColorFilter.tint(widgetResourceColor(context, state.refreshIconColor))
        )
    }
}
