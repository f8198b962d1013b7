/*
 * Gson-mapped reply holding up to three ranked entries, from the rank_1 to rank_3 keys, plus
 * social share data; every field is optional.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import com.google.gson.annotations.SerializedName

data class SocialShareInfo(
    @SerializedName("rank_1")
    val rank1Info: RankObj? = null,
    @SerializedName("rank_2")
    val rank2Info: RankObj? = null,
    @SerializedName("rank_3")
    val rank3Info: RankObj? = null,
    @SerializedName("social_share")
    val socialShare: SocialShare? = null,
)
