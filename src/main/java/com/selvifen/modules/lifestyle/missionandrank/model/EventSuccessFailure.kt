package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The popup text of a rank's "event_success" / "event_failure" (RankObj). */
@Parcelize
data class EventSuccessFailure(
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("button") val button: String? = null
) : Parcelable
