/*
 * Models one category node as Gson reads it from JSON, and lets it be passed between Android
 * components through the Parcelable code that @Parcelize generates. The categories field nests
 * child Category items, so a whole tree is parsed and parcelled in one pass.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    @SerializedName("apiurl")
    var apiURL: String? = "",
    @SerializedName("bannerimage")
    val bannerImage: String = "",
    var categories: List<Category>? = null,
    @SerializedName("categoryid")
    val categoryId: String = "",
    val description: String = "",
    val icon: String = "",
    val language: String? = "",
    @SerializedName("mediatypeid")
    val mediaTypeId: Int = 0,
    @SerializedName("parentid")
    val parentId: String = "",
    @SerializedName("partner_code")
    val partnerCode: String? = "",
    val position: String = "",
    @SerializedName("previewimage")
    val previewImage: String? = "",
    @SerializedName("projectid")
    val projectId: String? = "",
    @SerializedName("ruleid")
    val ruleId: String? = "",
    val theme: Int = 0,
    val title: String = "",
    var pagePosition: Int = -1,
    @SerializedName("inactiveicon")
    var inActiveIcon: String? = null,
    @SerializedName("appversion")
    var appVersion: String? = "",
    @SerializedName("grid_banner")
    val gridBanner: String? = null,
    @SerializedName("list_banner")
    val listBanner: String? = null,
    var originalPosition: Int? = null,
) : Parcelable
