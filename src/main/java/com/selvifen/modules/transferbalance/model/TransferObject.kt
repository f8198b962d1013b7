/*
 * Parcelable holder for a balance transfer's recipient, prices, amounts and selected tab, with
 * defaults of empty strings and zero.
 */
package com.selvifen.modules.transferbalance.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferObject(
    val productId: String = "",
    val mobileNo: String = "",
    val name: String = "",
    val normalPrice: String = "",
    val transferAmount: String = "",
    val transferFee: String = "",
    val totalAmount: Int = 0,
    val remainingAmount: Int = 0,
    val selectedTab: Int = 0
) : Parcelable
