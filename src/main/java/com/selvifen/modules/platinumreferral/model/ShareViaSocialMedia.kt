/*
 * Holds a share title, message and image link, parcelable between Android components and read from
 * JSON whose image key is "imageurl".
 */
package com.selvifen.modules.platinumreferral.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareViaSocialMedia(
    var title: String? = null,
    var message: String? = null,
    @SerializedName("imageurl") var imageUrl: String? = null
) : Parcelable
