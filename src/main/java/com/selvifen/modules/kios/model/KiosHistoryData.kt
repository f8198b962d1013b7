package com.selvifen.modules.kios.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One KIOS transaction of the history. format is the pattern transactionDate is written in;
 * the amounts are strings as the server sends them.
 */
@Parcelize
data class KiosHistoryData(
    val transactionId: String? = null,
    val transactionType: String? = null,
    val transactionDate: String? = null,
    val format: String? = null,
    val transactionAmount: String? = null,
    val transactionProfit: String? = null,
    val packageName: String? = null,
    val packagePrice: String? = null,
    val sellingPrice: String? = null,
    val destinationMsisdn: String? = null,
    val paymentMethod: String? = null,
    val paymentIcon: String? = null,
    val customerName: String? = null,
    val customerNumber: String? = null,
    val customerEmail: String? = null,
    val customerAddress: String? = null,
    val customerLogistic: String? = null,
    val deliveryFee: String? = null,
    val deliveryDiscount: String? = null,
    val finalDeliveryFee: String? = null
) : Parcelable
