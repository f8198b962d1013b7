/*
 * Holds the commercial attributes of a package as Gson reads them from JSON, and as one Parcelable
 * value that can be put into Android Bundles and Intents. Each property's JSON key is its
 * SerializedName value, or the property name itself where no annotation is given, as with title
 * and validTill. Because every parameter has a default, a key missing from the JSON leaves that
 * default in place: an empty string, null, false, or "0" for totalDataQuota. Numeric-looking
 * values such as durationMonth, totalDataQuota and salmoDiscountPercentage stay strings, so
 * callers must parse them.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * The key strings, not the property names, fix the wire format, so a property such as benefitType,
 * read from "denefit_type", can be renamed only while its annotation is kept. Renaming title,
 * validTill, appExcusivePackageName or packageFooterBackground changes the key they read. The var
 * properties shortBenefit, totalDataQuota and hideRecommendation can be changed after parsing.
 * Since this is a data class, those changes also alter equals and hashCode.
 */
@Parcelize data class CommercialAttribute(
     val title: String?  = "",
     @SerializedName("recommendation_image_square") val recommendationImageSquare: String?  = "",
     @SerializedName("recommendation_short_desc_en") val recommendationShortDescEn: String?  = "",
     @SerializedName("recommendation_short_desc_id") val recommendationShortDescId: String?  = "",
     @SerializedName("package_more_info") val packageMoreInfo: String?  = "",
     @SerializedName("package_background") val packageBackground: String?  = "",
     @SerializedName("short_benefit") var shortBenefit: String?  = "",
     @SerializedName("payment_methods") val paymentMethods: String?  = "",
     @SerializedName("tebus_eligible") val tebusEligible: Boolean  = false,
     @SerializedName("vas_content") val vasContent: String?  = "",
     @SerializedName("auto_renew") val autoRenew: String? = null,
     @SerializedName("duration_month") val durationMonth: String? = null,
     @SerializedName("data_rollover_image") val dataRolloverImage: String?  = "",
     @SerializedName("data_rollover_link") val dataRolloverLink: String?  = "",
     @SerializedName("total_data_quota") var totalDataQuota: String?  = "0",
     @SerializedName("validity_type") val validityType: String?  = "",
     @SerializedName("denefit_type") val benefitType: String?  = "",
     @SerializedName("family_name") val familyName: String?  = "",
     @SerializedName("contract_renewal") val contractRenewal: Boolean?  = false,
     @SerializedName("monthly_payment") val monthlyPayment: Boolean?  = false,
     @SerializedName("promobanner") val promoBanner: String? = null,
     @SerializedName("salmo_discount_percentage") val salmoDiscountPercentage: String?  = "",
     @SerializedName("salmo_keyword") val salmoKeyword: String?  = "",
     @SerializedName("salmo_enabled") val salmoEnabled: String?  = "",
    @SerializedName("hide_recommendation") var hideRecommendation: Boolean?  = false,
     @SerializedName("package_ribbon2") val packageRibbon2: String?  = "",
     @SerializedName("game_eligible") val gameEligible: Boolean  = false,
     @SerializedName("default_pack") val defaultPack: Boolean? = false,
     @SerializedName("sc_tab_title") val scTabTitle: String? = "",
     @SerializedName("sc_tab_icon") val scTabIcon: String? = "",
     @SerializedName("info_product_type") val infoProductType: String? = null,

     @SerializedName("antispampkg_type") val antiSpamType: String? = null,
     @SerializedName("antispampkg_colorcode") val antiSpamColor: String? = null,
     @SerializedName("antispampkg_banner") val antiSpamBanner: String? = null,
     @SerializedName("antispampkg_url") val antiSpamUrl: String? = null,
     @SerializedName("antispampkg") val antiSpamPackage: Boolean? = false,
     @SerializedName("antispam_title") val antiSpamTitle: String? = null,
    @SerializedName("category_banner_image") val categoryBannerImage: String? = "",
    @SerializedName("footer_icon") val footerIcon: String? = null,

    @SerializedName("pacakgetype") val packageType: ArrayList<PackTypeObject>? = null,

    @SerializedName("bonuslink") val bonusLink: String? = null,
    val validTill: String? = null,
    val appExcusivePackageName: String? = null,
    val packageFooterBackground: String? = null,
): Parcelable
