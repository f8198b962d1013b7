package com.selvifen.modules.siminformation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Heading and the list of support contacts.
 */
@Parcelize
data class SupportContactInfo(
    val title: String? = null,
    val contacts: List<SupportContact> = ArrayList()
) : Parcelable
