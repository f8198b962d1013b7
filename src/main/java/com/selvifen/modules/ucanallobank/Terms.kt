package com.selvifen.modules.ucanallobank

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The terms block of the partner bank sign-up page (UcanAlloBankTCFragment). */
@Parcelize
data class Terms(
    @Expose
    @SerializedName("top_icon")
    val top_icon: String = "",
    @Expose
    @SerializedName("top_title")
    val top_title: String = "",
    @Expose
    @SerializedName("title1")
    val title1: String = "",
    @Expose
    @SerializedName("description1")
    val description1: String = "",
    @Expose
    @SerializedName("title2")
    val title2: String = "",
    @Expose
    @SerializedName("description2")
    val description2: String = "",
    @Expose
    @SerializedName("bottom_title")
    val bottom_title: String = "",
    @Expose
    @SerializedName("button_title")
    val button_title: String = ""
) : Parcelable
