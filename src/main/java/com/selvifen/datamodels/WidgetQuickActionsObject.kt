/*
 * Gson maps the widgetquickactions key to widgetQuickActions, which stays null when that key is
 * absent.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class WidgetQuickActionsObject(
    @SerializedName("widgetquickactions")
    val widgetQuickActions: ShortcutMenuListObject?
)
