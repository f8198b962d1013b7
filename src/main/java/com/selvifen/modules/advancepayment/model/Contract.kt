package com.selvifen.modules.advancepayment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contract length (period and unit, e.g. 12 "months") and its renewal text; any missing key leaves
 * its field null.
 */
@Parcelize
data class Contract(
    val period: String? = null,
    val unit: String? = null,
    val desc: String? = null
) : Parcelable
