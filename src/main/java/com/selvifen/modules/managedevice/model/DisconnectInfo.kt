/*
 * Holds the "success" block, renamed to successObj; as a var it can be replaced after parsing.
 */
package com.selvifen.modules.managedevice.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisconnectInfo(
    @SerializedName("success")
    var successObj: DisconnectResponseData
):Parcelable
