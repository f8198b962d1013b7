/*
 * Product record read by Gson from lowercase JSON keys, renamed to camelCase through
 * SerializedName, and made Parcelable so it can travel between Android components.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    val category: String,
    @SerializedName("imagepath")
    val imagePath: String,
    val location: String,
    val order: Int,
    @SerializedName("partnername")
    val partnerName: String,
    @SerializedName("productcategory")
    val productCategory: String,
    @SerializedName("productdescriptionen")
    val productDescriptionEn: String,
    @SerializedName("productdescriptionid")
    val productDescriptionId: String,
    @SerializedName("productid")
    val productId: String,
    @SerializedName("productname")
    val productName: String,
    @SerializedName("productpoints")
    val productPoints: String,
    @SerializedName("producttype")
    val productType : String,
    @SerializedName("productvalidity")
    val productValidity: String,
    @SerializedName("termsandconditions")
    val termsAndConditions: String,
    var url: String = "",
    var recipientNumber: String? = "",
    val stock : Int = 0,
    @SerializedName("initialstock")
    val initialStock : Int = 0,
    @SerializedName("tierlevel")
    val tierLevel : String? = null,
    @SerializedName("redeemlimit")
    val redeemLimit : String? = null,
    @SerializedName("productcost")
    val productCost : String? = null,
    @SerializedName("originalproductpoints")
    val originalProductPoints : String? = null,
    @SerializedName("productstartdate")
    val productStartDate : String? = null,
    var expired : Boolean = false
) : Parcelable
