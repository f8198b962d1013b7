/*
 * Describes a lifestyle rank profile parsed by Gson: icon, rank, points, msisdn, title, optional
 * share info and popup, plus LifestyleItem entries.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import com.google.gson.annotations.SerializedName

data class LifeStyleResponse(
    @SerializedName("icon") val icon: String = "",
    @SerializedName("rank") var rank: String,
    @SerializedName("points") val points: String = "",
    @SerializedName("msisdn") val msisdn: String ="",
    @SerializedName("title") val title: String = "",
    @SerializedName("info") val info: SocialShareInfo? = null,
    @SerializedName("popup") var popup: Popup? = null,
    @SerializedName("lifestyle") val lifestyles: ArrayList<LifestyleItem> = arrayListOf(),
)
