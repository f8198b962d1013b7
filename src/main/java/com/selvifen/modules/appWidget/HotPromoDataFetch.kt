/*
 * Wraps the receiver's hot-promo fetch for one widget number as a suspend function value returning
 * PackageData or null.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dataclass.PackageData

private class HotPromoDataFetch(
    private val receiver: AppWidgetMediumReceiver,
    private val context: Context,
    private val widgetNumber: String
) : suspend () -> PackageData? {
    override suspend fun invoke(): PackageData? =
        receiver.fetchHotPromoDataSync(context, widgetNumber)
}
