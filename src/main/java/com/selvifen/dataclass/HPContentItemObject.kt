/*
 * Holds one content item read from JSON: optional item, package and campaign lists, products,
 * images and texts, with several keys renamed through SerializedName.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Only info lacks a default and a nullable type, and as a plain class it gets no generated equals
 * or copy.
 */
class HPContentItemObject(
    val items : List<NCItem>? = null,

    @SerializedName("commercial_package") val commercialPackages: List<CommercialPackage>? = null,

    @SerializedName("bannerimage") val bannerImage: String? = null,

    @SerializedName("categoryid") val categoryId: String? = null,

    @SerializedName("description") val desc: String? = null,

    @SerializedName("previewimage") val previewImage: String? = null,

    val title: String? = null,

    val partnerIcon: String? = null,

    val products: Products? = null,

    val campaigns: List<Campaign>? = null,

    val info: CampainInfo
)
