/*
 * Holds one entry that Gson parses from JSON. The SerializedName annotations map lowercase keys
 * such as expireson, productid and deeplink to camel-case properties, and unannotated properties
 * such as cicon match their key as written.
 */
package com.selvifen.templates.needatten.model

import com.google.gson.annotations.SerializedName

/**
 * Only expiresOn, deepLink, expiresDate, redirect and timeInMiliSecond are var and can be
 * reassigned after parsing; every other field is read-only.
 */
data class NeedAttenData(
    val description: String,
    @SerializedName("expireson")
    var expiresOn:String,
    val icon: String,
    @SerializedName("productid")
    val productId: String,
    @SerializedName("productname")
    val productName: String,
    val title:String?="",
    @SerializedName("transid")
    val transId: String,
    @SerializedName("deeplink")
    var deepLink: String,
    var expiresDate:String,
    var redirect:Boolean=false,
    @SerializedName("aj_reference_id")
    val ajReferenceId: String?=null,
    @SerializedName("price")
    val price: String="",
    @SerializedName("paymentmethod")
    val paymentMethod: String="",
    @SerializedName("productimage")
    val productImage: String="",
    @SerializedName("buttontext")
    val buttonText:String?=null,
    var timeInMiliSecond:Long?=0,
    @SerializedName("tomsisdn")
    val tomsisdn: String="",
    val cicon:String
)
