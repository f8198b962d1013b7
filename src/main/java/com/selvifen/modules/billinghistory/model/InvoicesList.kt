/*
 * Holds one invoice record read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.selvifen.modules.billinghistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties. Lowercase JSON keys map
 * to camel-case names through SerializedName. Unannotated properties use their own names as keys.
 * Only label is mutable.
 */
@Parcelize
data class InvoicesList(
    val amount: String,
    @SerializedName("billdate") val billDate: String,
    @SerializedName("debtage") val debtAge: Int,
    @SerializedName("downloadbill") val downloadBill: String,
    @SerializedName("duedate") val dueDate: String,
    @SerializedName("invoicedate") val invoiceDate: String,
    @SerializedName("invoicenetvalue") val invoiceNetValue: Int,
    @SerializedName("invoicenumber") val invoiceNumber: String,
    @SerializedName("invoicetaxvalue") val invoiceTaxValue: Int,
    @SerializedName("invoicevalue") val invoiceValue: Int,
    val isCredit: Boolean,
    @SerializedName("isInvoicegenerated") val isInvoiceGenerated: Boolean,
    @SerializedName("paymentmethod") val paymentMethod: String,
    val status: String,
    val icon: String? = null,
    var label: String = ""
) : Parcelable
