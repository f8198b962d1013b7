/*
 * Channel authorisation details, parcelable so they can be passed between Android components; JSON
 * keys callback and transid map to camel-case fields.
 */
package com.selvifen.modules.tokenisation.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelAuthData(
    val url: String = "",
    @SerializedName("callback")
    val callBack: String = "",
    @SerializedName("transid")
    val transId: String = "",
    var isAnyChannelSetToDefault: Boolean = false,
    var channelId : String = ""
) : Parcelable
