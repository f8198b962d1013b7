package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dataclass.PackageData

/**
 * Fetches the Hot Promo data for the given widget number.
 */
private suspend fun AppWidgetLargeReceiver.fetchHotPromoData(
    context: Context,
    widgetNumber: String
): PackageData? {
    // Returns the Sync result as is, so callers must handle a null promo.
    return fetchHotPromoDataSync(context, widgetNumber)
}
