/*
 * Draws the header row of the 2x2 quota widget: the launcher icon, a space8 gap, and a
 * last-updated text. The text shows either a cached date or the current date, chosen by
 * isFromCache.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.selvifen.utils.DateUtils
import kotlin.jvm.functions.Function3

// Helper: Quota 2x2 logo row content
internal class WidgetLoginUserQuota2By2LogoRowContent(
    private val state: WidgetQuotaState, private val context: Context,
    private val isFromCache: Boolean, private val cachedLastUpdateDate: String?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Image(
            provider = ImageProvider(state.launcherIcon),
            contentDescription = "Logo",
            modifier = GlanceModifier.size(widgetContentDimens(context).space16)
        )
        Spacer(modifier = GlanceModifier.width(widgetContentDimens(context).space8))
        // The current date is formatted again on every composition; if getCurrentDate returns
        // null, the empty string is used instead.
        val dateTimeFormat = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
        // When isFromCache is true, the cached date is shown, or the current date if
        // cachedLastUpdateDate is null. When it is false, the cached value is ignored. For
        // example, true with a null cache still shows today's date.
        Text(
            text = if (isFromCache) cachedLastUpdateDate ?: dateTimeFormat else dateTimeFormat,
            style = TextStyle(
                color = widgetResourceColor(context, state.secondaryTextColor),
                fontSize = widgetContentDimens(context).textGlanceLabel12sp.asWidgetSp()
            )
        )
    }
}
