/*
 * A Parcelable set of four optional, mutable renewal strings, each null unless given, that can be
 * passed inside an Intent or Bundle.
 */
package com.selvifen.modules.contractrenewal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class ContractRenewalObject(
    var offerType: String? = null,
    var packageAlert: String? = null,
    var currentPlan: String? = null,
    var expireDate: String? = null
) : Parcelable
