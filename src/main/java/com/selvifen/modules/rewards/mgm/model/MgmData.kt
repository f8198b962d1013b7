/*
 * Holds the main payload, with Gson mapping each snake_case JSON key to its camelCase property.
 */
package com.selvifen.modules.rewards.mgm.model

import com.google.gson.annotations.SerializedName

data class MgmData(@SerializedName("friends_redeemed") val friendsRedeemed : String,
                   @SerializedName("limit_settings") val limitSettings : List<LimitSetting>?,
                   val message : String,
                   @SerializedName("quota_earned") val quotaEarned : String,
                   @SerializedName("redeemcode") val redeemCode : String,
                   val url : String,
                   val icon : String)
