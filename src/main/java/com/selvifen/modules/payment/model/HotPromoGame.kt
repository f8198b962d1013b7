package com.selvifen.modules.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The promo game a successful payment unlocks; the waiting page tags it with the status answer's
 * transId before passing it to the status page.
 */
@Parcelize
data class HotPromoGame(
    var transId: String? = null
) : Parcelable
