package com.selvifen.modules.siminformation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One support channel: its title and the link opened on a tap.
 */
@Parcelize
data class SupportContact(
    val title: String? = null,
    val url: String? = null
) : Parcelable
