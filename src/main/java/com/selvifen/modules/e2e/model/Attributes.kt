package com.selvifen.modules.e2e.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The "attributes" of a case record or account: its object type and its resource url. */
@Parcelize
data class Attributes(
    val type: String? = "",
    val url: String? = ""
) : Parcelable
