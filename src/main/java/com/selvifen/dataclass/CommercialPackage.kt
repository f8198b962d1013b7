/*
 * Describes one purchasable package offer, decoded from JSON by Gson and passed between Android
 * components as a Parcelable. Gson matches each @SerializedName key to its property, and
 * unannotated properties such as keyword, tariff and validity use the property name itself as the
 * key. Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Gson can use it, so keys missing from the JSON keep their defaults: empty strings,
 * null, 0.0, false, or -1 for packageSeq and position. The var properties, such as isSelected,
 * isAvailable, discountPercentage and the payment, country and kios fields, can be changed after
 * decoding.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from every primary-constructor property, so
 * CommercialAttribute, AddonAttributes, Bonus and AddonInfo must be types Parcelize can write. As
 * a data class, equals, hashCode and copy also cover every property, including the mutable ones.
 * Setting isSelected from false to true therefore changes equality and the hash, which matters if
 * an instance is a map or set key or is compared for list diffing.
 */
@Parcelize
data class CommercialPackage(
    @SerializedName("myim3_product_cd")
    val productCD: String? = "",
    @SerializedName("buy_extra_flag")
    val buyExtraFlag: String? = "",
    @SerializedName("buy_flag")
    val buyFlag: String? = "",
    @SerializedName("package_free_appquotas")
    val packageFreeAppQuotas: String? = "",
    @SerializedName("paymentchannels")
    val paymentChannels: String? = "",
    @SerializedName("package_special_bonus_images")
    val packageSpecialBonusImages: String? = "",
    @SerializedName("package_extra_benefit_images")
    val packageExtraBenefitImages: String? = "",
    @SerializedName("commercial_attribute")
    val commercialAttribute: CommercialAttribute? = null,
    var discountPercentage: String? = null,
    @SerializedName("gift_flag")
    val giftFlag: String? = "",
    @SerializedName("gift_keyword")
    val giftKeyword: String? = "",
    @SerializedName("gift_shortcode")
    val giftShortcode: String? = "",
    @SerializedName("isfavourite")
    val isFavourite: Boolean? = false,
    val keyword: String? = "",
    @SerializedName("offertype")
    val offerType: String? = "",
    val url: String? = "",
    @SerializedName("original_tariff")
    var originalTariff: Double = 0.0,
    @SerializedName("package_footer_desc")
    val packageFooterDesc: String? = null,
    @SerializedName("package_footer_image")
    val packageFooterImage: String? = null,
    @SerializedName("package_highlight_image")
    val packageHighlightImage: String? = "",
    @SerializedName("package_detail_content")
    val packageDetailContent: String? = "",
    @SerializedName("package_name")
    val packageName: String? = "",
    @SerializedName("package_subtitle")
    val packageSubTitle: String? = "",
    @SerializedName("package_ribbon")
    val packageRibbon: String? = "",
    @SerializedName("package_seq")
    val packageSeq: Int = -1,
    @SerializedName("pvr_code")
    var pvrCode: String = "",
    val shortcode: String? = "",
    val tariff: Double = 0.0,
    @SerializedName("tariff_display")
    val tariffDisplay: String? = "",
    @SerializedName("package_banner_image")
    val packageBannerImage: String? = "",
    @SerializedName("button_text")
    val buttonText: String? = "",
    @SerializedName("button_url")
    val buttonURL: String? = "",
    val firstImageSquare: String? = null,
    var isSelected: Boolean = false,
    var isAvailable: Boolean = false,
    val validity: String = "",
    @SerializedName("benefit_type")
    val benefitType: String = "",
    @SerializedName("total_data_quota")
    val totalDataQuota: Double = 0.0,
    @SerializedName("addon_attribute")
    val addonAttribute: AddonAttributes? = null,
    @SerializedName("package_type")
    val packageType: String? = null,
    @SerializedName("free_url")
    val freeUrl: String? = null,
    @SerializedName("external")
    val isExternal: Boolean = false,
    val isShowAll: Boolean = false,
    val bonus: ArrayList<Bonus>? = null,
    @SerializedName("package_background")
    val packageBackground: String? = "",
    val position: Int = -1,

    var pMethod: String? = null,
    var pBalance: String? = null,
    var pNumber: String? = null,
    var country: String? = null,
    var countryCatId: String? = null,
    var kiosPrice: String? = "",
    var kiosBalance: Double? = 0.0,
    @SerializedName("isRecentPurchase")
    val isLastPurchase: Boolean = false,
    @SerializedName("category_id")
    val categoryId: String = "",
    val badge: String = "",
    var isGiftPack: Boolean? = null,
    val addOnInfo : AddonInfo? = null,
    var originalPosition : Int? = null
): Parcelable
