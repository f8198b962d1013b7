/*
 * Holds one reward entry that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package com.selvifen.datamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so keys missing from the JSON keep null, or 0 for daysCount.
 */
@Parcelize
data class WelcomeRewards(
    val month: String? = null,
    @SerializedName("quota_image")
    val icon: String? = null,
    var start: String? = null,
    var end: String? = null,
    var status: String? = null,
    var cdt: String? = null,
    var rcldt: String? = null,
    @SerializedName("days_count")
    var daysCount: Int? = 0
) : Parcelable
