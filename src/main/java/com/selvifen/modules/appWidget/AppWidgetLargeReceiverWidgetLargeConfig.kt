/*
 * Gives AppWidgetLargeReceiver a private suspend call for the large widget configuration as
 * nullable dialog display data.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dialogs.model.CommonDialogDisplayData

/**
 * Fetches the large widget configuration.
 */
private suspend fun AppWidgetLargeReceiver.fetchWidgetLargeConfig(
    appContext: Context
): CommonDialogDisplayData? {
    // A null result is returned to the caller unchanged.
    return fetchWidgetLargeConfigSync(appContext)
}
