/*
 * Holds the texts, image links and URLs shown for a channel, carried by ChannelDetailObject as its
 * optional info.
 */
package com.selvifen.modules.tokenisation.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string; SerializedName maps the two terms fields to lowercase
 * JSON keys for Gson.
 */
@Parcelize
data class Info(
    val title: String = "",
    val icon: String = "",
    val desc: String = "",
    val msg: String = "",
    val background: String = "",
    val channelTopupUrl: String = "",
    val connectImage: String = "",
    val detailImage: String = "",
    @SerializedName("termsandconditions")
    val termsAndConditions: String = "",
    @SerializedName("termsandconditionsurl")
    val termsAndConditionsUrl: String = ""
) : Parcelable
