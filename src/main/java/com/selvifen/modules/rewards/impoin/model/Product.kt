package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One IMPoin reward product. The lower-case names are the JSON keys; the camel-case ones are
 * mapped with SerializedName. dialogImage and recipientNumber are not sent by the server: the
 * gifting screen fills them before the redeem confirmation dialog is shown.
 */
@Parcelize
data class Product(
    val category: String? = null,
    val imagepath: String? = null,
    val location: String? = null,
    val order: Int? = null,
    val partnername: String? = null,
    val productcategory: String? = null,
    val productdescriptionen: String? = null,
    val productdescriptionid: String? = null,
    val productid: String? = null,
    val productname: String? = null,
    val productpoints: String? = null,
    val producttype: String? = null,
    val productvalidity: String? = null,
    val termsandconditions: String? = null,
    var dialogImage: Int? = null,
    var recipientNumber: String? = null,
    val stock: Int? = null,
    @SerializedName("initialstock")
    val initialStock: Int? = null,
    @SerializedName("tierlevel")
    val tierLevel: String? = null,
    val redeemlimit: String? = null,
    @SerializedName("productcost")
    val productCost: String? = null,
    @SerializedName("originalproductpoints")
    val originalProductPoints: String? = null,
    val productstartdate: String? = null,
    val expired: Boolean = false
) : Parcelable
