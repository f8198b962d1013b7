/*
 * Describes a popup that Gson can fill from JSON and that can be passed between Android components
 * as a Parcelable.
 */
package com.selvifen.modules.myim3.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field has a default, so a Popup can be built with no arguments; type defaults to -1.
 */
@Parcelize
data class Popup(

    val icon: String = "",
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("buttontext")
    val buttonText: String = "",
    val type: Int = -1

) : Parcelable
