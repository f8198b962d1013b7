package com.selvifen.modules.advancepayment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A package's benefits as display texts, under the backend's lower-case keys; any missing key
 * leaves its field null.
 */
@Parcelize
data class Benfits(
    val mainquota: String? = null,
    val callmyim3: String? = null,
    val callother: String? = null,
    val sms: String? = null
) : Parcelable
