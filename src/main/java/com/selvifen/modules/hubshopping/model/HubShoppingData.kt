/*
 * Parcelable shop item whose fields are nullable strings read from JSON, so it can be passed in
 * bundles.
 */
package com.selvifen.modules.hubshopping.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps lowercase keys such as discountprice, pcode and seqno onto camel-case properties,
 * while eventCategoryNSubCategory is non-null and defaults to an empty string.
 */
@Parcelize
data class HubShoppingData(
    var id: String? = null,
    var category: String? = null,
    var logo: String? = null,
    var ribbon: String? = null,
    var price: String? = null,
    @SerializedName("discountprice")
    var discountPrice: String? = null,
    var brand: String? = null,
    var title: String? = null,
    var image: String? = null,
    var description: String? = null,
    var url: String? = null,
    var order: String? = null,
    @SerializedName("pcode")
    var pCode: String? = null,
    @SerializedName("projectid")
    var projectId: String? = null,
    @SerializedName("seqno")
    var seqNo: String? = null,

    var eventCategoryNSubCategory: String = ""
) : Parcelable
