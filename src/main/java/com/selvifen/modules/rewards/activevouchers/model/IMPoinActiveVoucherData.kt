/*
 * Describes one active voucher as Gson reads it from JSON. Each @field:SerializedName puts the
 * annotation on the backing field, where Gson looks, and maps a lowercase JSON key to a camelCase
 * property. @Parcelize generates the Parcelable code, so a record can be passed in an Intent or
 * Bundle.
 */
package com.selvifen.modules.rewards.activevouchers.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a missing key keeps null for the five nullable fields and an
 * empty string for the rest.
 */
@Parcelize
data class IMPoinActiveVoucherData(

    @field:SerializedName("landingurl")
    val landingUrl: String? = null,

    @field:SerializedName("productid")
    val productId: String = "",

    @field:SerializedName("productimageurl")
    val productImageUrl: String = "",

    @field:SerializedName("productname")
    val productName: String = "",

    @field:SerializedName("referenceid")
    val referenceId: String = "",

    @field:SerializedName("vouchercode")
    val voucherCode: String? = null,

    @field:SerializedName("voucherexpriydate")
    val voucherExpiryDate: String = "",

    @field:SerializedName("voucherissueddate")
    val voucherIssuedDate: String = "",

    @field:SerializedName("voucherstatus")
    val voucherStatus: String = "",

    @field:SerializedName("vouchertype")
    val voucherType: String = "",

    @field:SerializedName("voucherupdatedate")
    val voucherUpdateDate: String = "",

    @field:SerializedName("tncinfo")
    val tncInfo: String? = null,

    @field:SerializedName("current_datetime")
    val currentDateTime: String? = null,

    @field:SerializedName("buttontext")
    val buttonText: String? = null

) : Parcelable
