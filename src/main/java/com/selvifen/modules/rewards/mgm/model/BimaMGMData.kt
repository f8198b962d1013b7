/*
 * Invite-friend content parsed by Gson: titles, icons, banner, terms link, descriptions and
 * limit-reached messages, plus a list of TextData rows; @SerializedName maps keys such as termsurl
 * and maindesc.
 */
package com.selvifen.modules.rewards.mgm.model

import com.google.gson.annotations.SerializedName

data class BimaMGMData(
    val msg: String,
    @SerializedName("invitefriend_icon")
    val inviteFriendIcon: String,
    val card_title: String,
    @SerializedName("termsurl")
    val termsUrl: String,
    val active_banner: String,
    val icon: String,
    val header: String,
    val quota_limit_reached: String,
    @SerializedName("invitefriend_title")
    val inviteFriendTitle: String,
    val desc: String = "",
    val url: String,
    val daily_limit_reached: String,
    val tittle: String,
    @SerializedName("maindesc")
    val mainDesc: String,
    val text: ArrayList<TextData>,
)
