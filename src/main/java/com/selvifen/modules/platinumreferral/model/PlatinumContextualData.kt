/*
 * Pairs an eligibility flag, false by default, with optional promo and bill-pay details.
 */
package com.selvifen.modules.platinumreferral.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlatinumContextualData(
    var eligible: Boolean = false,
    val info: PlatinumContextualInfo? = null,
) : Parcelable
