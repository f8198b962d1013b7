/*
 * Exposes fetchWidgetLargeConfigSync as a suspend extension, returning its config, or null,
 * unchanged.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import com.selvifen.dialogs.model.CommonDialogDisplayData

internal suspend fun AppWidgetLargeReceiver.fetchWidgetLargeConfigDeferred(
    appContext: Context
): CommonDialogDisplayData? = fetchWidgetLargeConfigSync(appContext)
