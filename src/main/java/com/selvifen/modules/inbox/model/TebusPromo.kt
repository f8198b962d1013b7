package com.selvifen.modules.inbox.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A "tebus" (redeem at a special price) offer tied to a transaction; without transid it is not
 * offered.
 */
@Parcelize
data class TebusPromo(
    val transid: String? = null
) : Parcelable
