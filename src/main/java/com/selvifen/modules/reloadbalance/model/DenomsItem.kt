/*
 * Describes one purchasable reload denomination as parsed by Gson. @SerializedName maps the
 * snake_case JSON keys onto camelCase properties. Prices and validity are kept as text rather than
 * numbers.
 */
package com.selvifen.modules.reloadbalance.model

import com.google.gson.annotations.SerializedName

data class DenomsItem(
    val badge: String? = null,
    @SerializedName("normal_price")
    val normalPrice: String,
    @SerializedName("esb_productid")
    val esbProductId: String,
    val footer: String,
    @SerializedName("discount_price")
    var discountPrice: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("trx_type")
    val trxType: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("addnl_info")
    val additionalInfo: AdditionalInfo? = null,
    @SerializedName("commercial_attribute")
    val commercialAttribute: CommercialAttribute,
    @SerializedName("validity")
    val validity: String? = null,
    var isSelected: Boolean = false,
    @SerializedName("recent")
    var recent: Boolean? = false
)
