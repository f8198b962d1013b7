package com.selvifen.modules.lifestyle.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A content partner of the myTV home; each one gets its own tab.
 */
@Parcelize
data class Partner(
    val name: String? = "",
    val id: String? = "",
    val icon: String? = "",
    val url: String? = ""
) : Parcelable
