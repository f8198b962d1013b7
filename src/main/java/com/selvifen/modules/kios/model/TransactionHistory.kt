/*
 * Describes one transaction record as strings, and @Parcelize generates the Parcelable code so
 * instances can travel in a Bundle.
 */
package com.selvifen.modules.kios.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only transtype and status are non-null, defaulting to empty strings.
 */
@Parcelize
data class TransactionHistory(
    var transtype: String = "",
    var amount: String?,
    var toomsisdn: String?,
    var status: String = "",
    var productname: String?,
    var earningamount: String?,
    var transdate: String?,
    var tid: String?,
    var discount: String?,
    var toast: String?,
    var type: String? = null
) : Parcelable
