/*
 * Gson reads the "widget_rewards_nonjoined" entry of appconfig.json into this holder; it stays
 * null when the key is absent.
 */
package com.selvifen.modules.appWidget.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class WidgetImpoinNonJoined(
    @SerializedName("widget_rewards_nonjoined")
    val widgetRewardsNonJoined: CommonDialogDisplayObject? = null
)
