/*
 * Maps a JSON payload to a channel list plus maintenance details, parcelable for Android.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelsData(
    @SerializedName("sofAvailability") val channels: List<Channel>?,
    @SerializedName("undermaintanance") val underMaintenance: UnderMaintenance?
) : Parcelable
