/*
 * Success content from a disconnect response: an image, a title, a description and a got-it button
 * label, each a mutable string that @Parcelize writes into the Parcel.
 */
package com.selvifen.modules.managedevice.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisconnectResponseData(
    @SerializedName("image")
    var image: String,
    @SerializedName("gotit_button_title")
    var gotItButtonTitle: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("title")
    var title: String
):Parcelable
