package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One mission of a challenge. Counts and points arrive as text; status "0"/"1" is active, "2"
 * completed. event is sent when the mission is checked in.
 */
@Parcelize
data class MissionsItem(
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("url")
    val url: String? = "",
    @field:SerializedName("status")
    val status: String? = "",
    @field:SerializedName("event")
    val event: String? = null,
    @field:SerializedName("achived_count")
    val achivedCount: String = "0",
    @field:SerializedName("max_count")
    val maxCount: String = "0",
    @field:SerializedName("total_points")
    val totalPoints: String? = ""
) : Parcelable
