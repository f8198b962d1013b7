/*
 * Returns the widget number's ImPointData by delegating to fetchLmsPointStatusSync, unchanged and
 * possibly null.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.modules.myim3.model.ImPointData

suspend fun AppWidgetImpoinReceiver.refreshImpoinWidgetLmsData(
    context: Context,
    widgetNumber: String
): ImPointData? = fetchLmsPointStatusSync(context, widgetNumber)
