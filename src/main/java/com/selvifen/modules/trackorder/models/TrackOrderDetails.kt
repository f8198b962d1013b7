/*
 * Maps one order's JSON record to typed fields through Gson, where keys without @SerializedName
 * match the property name directly, as with msisdn, email, price and status.
 */
package com.selvifen.modules.trackorder.models

import com.google.gson.annotations.SerializedName

/**
 * Prices and profit arrive as nullable Long values, split into a base set and a selling_ set, and
 * nothing in this class computes one from another. Only status is non-nullable, so a missing
 * status key leaves it at 0 under Gson while every other absent field becomes null.
 */
data class TrackOrderDetails(
    @SerializedName("order_code") val orderCode: String?,
    @SerializedName("order_date") val orderDate: String?,
    @SerializedName("order_type") val orderType: String?,
    val msisdn: String?,
    @SerializedName("kios_msisdn") val kiosMsisdn: String?,
    @SerializedName("shipping_address") val shippingAddress: String?,
    @SerializedName("shipping_name") val shippingName: String?,
    @SerializedName("shipping_phone") val shippingPhone: String?,
    @SerializedName("shipping_date") val shippingDate: String?,
    val email: String?,
    @SerializedName("package_price") val packagePrice: Long?,
    @SerializedName("delivery_price") val deliveryPrice: Long?,
    val price: Long?,
    @SerializedName("selling_package_price") val sellingPackagePrice: Long?,
    @SerializedName("selling_delivery_price") val sellingDeliveryPrice: Long?,
    @SerializedName("selling_price") val sellingPrice: Long?,
    @SerializedName("total_profit") val totalProfit: Long?,
    @SerializedName("package_name") val packageName: String?,
    val status: Int,
    @SerializedName("delivered_date") val deliveredDate: String?,
    val logistic: String?,
    val awb: String?,
    @SerializedName("url_tracking") val urlTracking: String?,
    @SerializedName("subs_type") val subsType: String?,
    val format: String?,
    @SerializedName("status_desc") val statusDesc: String?
) {
}
