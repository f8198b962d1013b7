/*
 * Describes one inbox transaction record as Gson reads it from JSON, with nested objects for the
 * action button, notice, shipping information and deep link. Properties without an annotation are
 * matched to JSON keys by their own names, so names such as additional_info or diplay_price must
 * stay exactly as they are. Properties with @SerializedName take the quoted key instead, which
 * lets camelCase names map to lowercase or snake_case keys.
 */
package com.selvifen.modules.inbox.model

import com.selvifen.modules.emergencyservice.model.Notice
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Many text fields default to an empty string and the rest to null, so callers must handle both
 * blank and missing values. Most amounts are kept as strings, but kiosPrice is a Double. The var
 * fields can be changed after parsing, and equals and copy use every field.
 */
data class Transaction(
    val additional_info: String? = null,
    val aj_reference_id: String = "",
    val channel: String = "",
    val contract: String = "",
    var discountprice: String? = null,
    val expirytime: String = "",
    val fee: String? = null,
    val icon: String = "",
    val pcicon: String? = null,
    var msisdn: String? = null,
    val name: String = "",
    val operationtype: String = "",
    val paymentchannel: String = "",
    val paymentmethod: String = "",
    val paymenttype: String = "",
    val price: String? = null,
    val productid: String = "",
    val productname: String = "",
    val protip: String = "",
    val salmo_discount_percentage: String? = "",
    val sender: String = "",
    val status: String = "",
    val tid: String = "",
    var timestamp: String? = null,
    var tomsisdn: String? = null,
    var transactiontype: String = "",
    val type: String = "",
    val voucher: String? = "",
    val voucherexpiry: String = "",
    var totalPrice: String? = "",
    var diplay_price: String? = "",
    val action_button: String = "",
    val action_url: String = "",
    val transfer_amount: String? = null,
    @SerializedName("actionButton")
    val actionButton: ActionButton? = null,
    val notice: Notice? = null,
    val due: String? = null,
    val balancereceive: String? = null,
    val validity: String? = null,
    val title: String? = null,
    val description: String? = null,
    val emgtype: String? = null,

    val transdate: String? = null,
    val datetime: String? = null,
    val walletmsisdn: String? = null,

    @SerializedName("auto_renew")
    val autoRenew: String? = null,

    @SerializedName("channelid")
    val channelId: String? = null,

    @SerializedName("customeremail")
    val customerEmail: String? = null,

    @SerializedName("deliverydiscount")
    val deliveryDiscount: String? = null,

    @SerializedName("deliveryfee")
    val deliveryFee: String? = null,

    @SerializedName("kiosprice")
    val kiosPrice: Double? = null,

    @SerializedName("packvalidity")
    val packValidity: String? = null,

    @SerializedName("sellingprice")
    val sellingPrice: String? = null,

    @SerializedName("balancesales")
    val balanceSales: String? = null,

    @SerializedName("shipping_information")
    val shippingInformation: ShippingInformation? = null,

    @SerializedName("deeplink")
    val deepLink: DeepLink? = null,

    @SerializedName("voucher_name")
    var voucherName: String? = null,

    @SerializedName("voucher_discount")
    var voucherDiscount: String? = null,

    @SerializedName("addon_name")
    val addonName: String? = null


)
