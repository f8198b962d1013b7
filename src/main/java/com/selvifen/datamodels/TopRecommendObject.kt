/*
 * Holds an optional list of TopUpRecommended entries, which Gson maps from the
 * topup_recommended_bg_colors key; the list defaults to null.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TopRecommendObject(
    @SerializedName("topup_recommended_bg_colors")
    val topUpRecommended: ArrayList<TopUpRecommended>? = null
)
