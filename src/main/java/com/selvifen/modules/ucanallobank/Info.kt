/*
 * Carries the nested info object of a Data record and is Parcelable, so it can travel inside Data.
 */
package com.selvifen.modules.ucanallobank

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The value view_delay_sec is kept as text, not as a number.
 */
@Parcelize
data class Info(
    @Expose
    @SerializedName("view_delay_sec")
    val view_delay_sec: String,
    @Expose
    @SerializedName("unavailable")
    val unavailable: Unavailable
) : Parcelable
