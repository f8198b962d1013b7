/*
 * Gson-mapped, Parcelable billing-history payload holding the service description, the account
 * number and the invoices the adapter lists. The description and the invoice list may be null.
 */
package com.selvifen.modules.billinghistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillingHistoryData(@SerializedName("servicedesc") val serviceDesc: String?,
                              @SerializedName("billingaccountnumber") val billingAccountNumber: String,
                              @SerializedName("invoiceslist") val invoicesList: List<InvoicesList>?) : Parcelable
