/*
 * Parcelable pair of a tip string, empty by default, and a payment response.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentObject(var protip: String = "" , var SendPaymentResp: SendPaymentResp) : Parcelable
