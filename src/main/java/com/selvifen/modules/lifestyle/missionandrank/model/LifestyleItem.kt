package com.selvifen.modules.lifestyle.missionandrank.model

import com.google.gson.annotations.SerializedName

/** One entry of the "lifestyle" list of [LifeStyleResponse]: its challenges with their missions. */
data class LifestyleItem(
    @SerializedName("challenges") val challenges: ArrayList<ChallengesItem> = arrayListOf()
)
