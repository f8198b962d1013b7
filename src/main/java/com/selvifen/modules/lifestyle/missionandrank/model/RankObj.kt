/*
 * Rank page content read from JSON by Gson, which can also be passed between Android components as
 * a Parcelable. The progress and mission titles, page title, info texts, background image and
 * lock_content list all default to empty. eventSuccess and eventFailure have no default, so they
 * must be supplied whenever the class is constructed.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class RankObj(
    @SerializedName("passed_progress_title") val passed_progress_title: String = "",
    @SerializedName("lock_progress_title") val lock_progress_title: String = "",
    @SerializedName("progress_title") val progress_title: String = "",
    @SerializedName("page_title") val page_title: String = "",
    @SerializedName("lock_content") val lock_content: ArrayList<LockContent> = arrayListOf(),
    @SerializedName("completed_missions_title") val completed_missions_title: String = "",
    @SerializedName("notcompleted_missions_title") val notcompleted_missions_title: String = "",
    @SerializedName("mission_info") val mission_info: String = "",
    @SerializedName("info") val info: String = "",
    @SerializedName("background_image") val backgroundImage: String = "",
    @SerializedName("event_success") val eventSuccess: EventSuccessFailure,
    @SerializedName("event_failure") val eventFailure: EventSuccessFailure
) : Parcelable
