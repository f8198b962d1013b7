/*
 * Wraps the "info" block of a disconnect response; @Parcelize generates the Parcelable
 * implementation.
 */
package com.selvifen.modules.managedevice.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisconnectDataObject(
    @SerializedName("info")
    val info: DisconnectInfo
): Parcelable
