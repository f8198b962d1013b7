/*
 * Holds one tokenization channel as parsed by Gson, with @SerializedName mapping JSON keys such as
 * "channelid" and "default_channel", and as passed between Android components through @Parcelize.
 */
package com.selvifen.modules.tokenisation.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; keys missing
 * from the JSON keep defaults such as -1 for uniqueId and position.
 */
@Parcelize
data class TokenizationChannel(
    var uniqueId: Int = -1,
    @SerializedName("channelid") val channelId: String = "",
    val name: String = "",
    val icon: String = "",
    @SerializedName("groupid") val groupId: String = "",
    val position: Int = -1,
    @SerializedName("ruleid") val ruleId: String = "",
    @SerializedName("groupname") val groupName: String = "",
    var connected: Boolean? = null,
    @SerializedName("default_channel") var isDefault: Boolean = false,
    @SerializedName("cardid") val cardId: String = "",
    var channelBalance: String = "",
    @SerializedName("channeluid") val channelUId: String = "",
    @SerializedName("group_order") val groupOrder: Int? = 0,
    var url: String? = "",
    var info: Info? = null,
    var label: String = "",
    var msisdn: String? = null,
) : Parcelable
