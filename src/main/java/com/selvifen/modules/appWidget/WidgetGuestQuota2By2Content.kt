/*
 * Wraps the 2x2 guest content. It adds a fixed top gap, then opens a full-width, full-height
 * centered column. It then hands that column's own scope to WidgetGuestQuota2By2ColumnContent,
 * which lays out the title and buttons.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import com.selvifen.dialogs.model.CommonDialogDisplayData

internal class WidgetGuestQuota2By2Content(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val isAgnostic: Boolean,
    private val primaryButtonDeeplink: String,
    private val primaryButtonTitle: String,
    private val guestData: CommonDialogDisplayData?,
    private val title: String
) {

    @Composable
    operator fun invoke(column: ColumnScope) {
        // This spacer goes into the caller's layout ahead of the new column. The column parameter
        // itself is otherwise unused here.
        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space10))
        Column(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passing this (the inner Column's scope) rather than the column parameter makes the
            // weighted spacers divide the height of this filled column.
            WidgetGuestQuota2By2ColumnContent(
                state, context, isAgnostic,
                primaryButtonDeeplink, primaryButtonTitle, guestData, title
            ).invoke(column = this)
        }
    }
}
