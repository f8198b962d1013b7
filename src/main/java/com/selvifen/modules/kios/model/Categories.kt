/*
 * Describes one category as read from JSON by Gson, with each property bound to its snake_case key
 * through SerializedName. Prices, sequence numbers and image references all arrive as strings.
 * Only show_recommendation is typed as a Boolean, and commercial_attribute holds a nested
 * CommercialAttribute.
 */
package com.selvifen.modules.kios.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selvifen.dataclass.CommercialAttribute
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the constructor properties, so adding or
 * reordering a property changes the parcel layout with it. The nested CommercialAttribute must
 * itself be writable to a Parcel.
 */
@Parcelize
data class Categories(
    @SerializedName("category_id")
    val category_id: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("category_main")
    val category_main: String,
    @SerializedName("category_subtitle")
    val category_subtitle: String,
    @SerializedName("category_footer_desc")
    val category_footer_desc: String,
    @SerializedName("category_start_price")
    val category_start_price: String,
    @SerializedName("category_footer_image")
    val category_footer_image: String,
    @SerializedName("category_list_image")
    val category_list_image: String,
    @SerializedName("category_banner_image")
    val category_banner_image: String,
    @SerializedName("category_feature_images")
    val category_feature_images: String,
    @SerializedName("category_seq")
    val category_seq: String,
    @SerializedName("commercial_attribute")
    val commercial_attribute: CommercialAttribute,
    @SerializedName("category")
    val category: String,
    @SerializedName("category_name")
    val category_name: String,
    @SerializedName("category_ribbon")
    val category_ribbon: String,
    @SerializedName("show_recommendation")
    val show_recommendation: Boolean
) : Parcelable
