/*
 * Parcelable holder of an email, an id and a title, each defaulting to empty.
 */
package com.selvifen.modules.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialData(
    var email: String = "",
    var id: String = "",
    val title: String = ""
) : Parcelable
