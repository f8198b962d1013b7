/*
 * Gson reads the "widget_large" entry of appconfig.json into this holder; it stays null when the
 * key is absent.
 */
package com.selvifen.modules.appWidget.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class WidgetLargeObject(
    @SerializedName("widget_large")
    val widgetLarge: CommonDialogDisplayObject? = null
)
