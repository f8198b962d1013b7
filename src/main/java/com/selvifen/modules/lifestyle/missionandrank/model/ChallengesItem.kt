/*
 * Models one challenge read from JSON by Gson, mapping snake_case keys onto properties, and is
 * Parcelable so it can travel between Android components.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Points are kept as nullable strings rather than numbers, and the missions list may hold null
 * entries.
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class ChallengesItem(

    @field:SerializedName("missions")
    val missions: ArrayList<MissionsItem?> = arrayListOf(),

    @field:SerializedName("total_points")
    val totalPoints: String? = "",

    @field:SerializedName("icon")
    val icon: String = "",

    @field:SerializedName("description")
    val description: String = "",

    @field:SerializedName("current_points")
    val currentPoints: String? = "",

    @field:SerializedName("title")
    val title: String = ""
) : Parcelable
