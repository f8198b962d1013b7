/*
 * Groups one widget log entry's context, tag and trigger with an optional widget id, API name and
 * refresh type.
 */
package com.selvifen.modules.appWidget

import android.content.Context

data class WidgetFileLogParams(
    val context: Context,
    val logTag: String,
    val trigger: WidgetApiLogTrigger,
    val appWidgetId: Int? = null,
    val apiName: String? = null,
    val refreshType: String? = null
)
