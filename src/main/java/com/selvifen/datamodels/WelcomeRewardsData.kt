/*
 * Holds the reward summary Gson parses from one response, with its WelcomeRewards entries in
 * rewards; since both classes are Parcelable, the whole tree can go into a Bundle or Intent.
 */
package com.selvifen.datamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SerializedName maps snake_case keys such as total_rewards and top_image_landing; other
 * properties must match their JSON key exactly.
 */
@Parcelize
data class WelcomeRewardsData(
    val msisdn: String? = null,
    val sts: String? = null,
    val cdt: String? = null,
    @SerializedName("total_rewards")
    val totalRewards: String? = null,
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("top_image")
    val topImage: String? = null,
    @SerializedName("top_image_landing")
    val topImageLanding: String? = null,
    var rewards: ArrayList<WelcomeRewards>? = null,
    @SerializedName("total_quota_icon")
    val totalQuotaIcon: String? = null
) : Parcelable
