/*
 * Describes one package or category entry that Gson reads from JSON and that Android can pass
 * between components as a Parcelable. SerializedName maps the snake_case keys, and
 * CommercialAttribute and the CommercialPackage list hold the nested commercial data.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. A field whose key
 * is absent then keeps its default: null for most fields, and an empty string for the non-null
 * category fields.
 */
@Parcelize
data class PackageData(
    val timer: String? = null,
    val url: String? = null,
    @SerializedName(value = "servicedesc")
    val serviceDesc: String? = null,
    val category: String? = null,
    @SerializedName("category_banner_image")
    val categoryBannerImage: String? = "",
    @SerializedName("category_id")
    val categoryId: String = "",
    @SerializedName("category_main")
    val categoryMain: String = "",
    @SerializedName("category_name")
    val categoryName: String? = "",
    @SerializedName("category_ribbon")
    val categoryRibbon: String = "",
    @SerializedName("category_subtitle")
    val categorySubtitle: String = "",
    @SerializedName("commercial_attribute")
    val commercialAttribute: CommercialAttribute? = null,
    @SerializedName("commercial_package")
    val commercialPackage: List<CommercialPackage>? = null,
    @SerializedName("bg_image")
    val bgImage: String? = null,
    val description: String? = null,
    val image: String? = null,
    val name: String? = null,
    val title: String? = null
) : Parcelable
