package com.selvifen.modules.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Payment channels under maintenance and the message shown for them; a missing channels key still
 * leaves channels null, as Gson bypasses Kotlin defaults here.
 */
@Parcelize
data class UnderMaintenance(
    val channels: String = "",
    val message: String? = null
) : Parcelable
