/*
 * Carries one note's id, texts, icon and link as a Parcelable value.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads positiveButtonTitle from the JSON key positivebuttontitle, and id defaults to -1.
 */
@Parcelize
data class PlatinumNoteObject(
    var id: Int = -1,
    var icon: String? = null,
    var title: String? = "",
    var desc: String? = null,
    @SerializedName("positivebuttontitle")
    var positiveButtonTitle: String? = "",
    var url: String? = null,
) : Parcelable
