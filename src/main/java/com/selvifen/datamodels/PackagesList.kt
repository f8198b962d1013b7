/*
 * Holds one package or service offer as read from JSON by Gson, with each @SerializedName giving
 * the JSON key for its property. Properties without the annotation, such as expMsg, members,
 * familyOffer and lp, are matched by their own names. The var properties, such as isActivePack and
 * isUserRoamingActivePack, can be changed on the object after it is parsed.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson uses; a key that is missing from the JSON leaves its default in place. For example, a
 * reply without "Quotas" gives an empty list, and one without "UnregShortcode" gives 0. "EndDate"
 * and "end_date" are separate keys that fill separate properties.
 */
data class PackagesList(
    @SerializedName("ServiceType")
    val serviceType: String = "",

    @SerializedName("ServiceName")
    val serviceName: String = "",

    @SerializedName("ServiceDescription")
    val serviceDescription: String = "",
    val expMsg: String = "",

    @SerializedName("PackageCode")
    val packageCode: String = "",

    @SerializedName("PackageName")
    val packageName: String = "",

    @SerializedName("StartDate")
    val startDate: String = "",

    @SerializedName("EndDate")
    val endDate: String = "",

    @SerializedName("end_date")
    val endDateOn: String = "",

    @SerializedName("PackagePeriod")
    val packagePeriod: String = "",

    @SerializedName("PeriodUnit")
    val periodUnit: String = "",

    @SerializedName("BuyExtra")
    val buyExtra: String = "",

    @SerializedName("Unreg")
    val unReg: String = "",

    @SerializedName("UnregKeyword")
    val unRegKeyword: String = "",

    @SerializedName("UnregShortcode")
    val unRegShortcode: Long = 0,

    @SerializedName("Quotas")
    val quotas: List<Quota> = arrayListOf(),

    @SerializedName("buyextracatagory")
    val buyExtraCategory: String = "",

    @SerializedName("total_data")
    val totalData: Long = 0,

    @SerializedName("total_voice")
    val totalVoice: Long = 0,

    @SerializedName("total_sms")
    val totalSms: Long = 0,

    @SerializedName("total_rupia")
    val totalRupiah: Long = 0,

    @SerializedName("renew")
    val renew: Boolean = false,

    var isActivePack: Boolean = false,

    @SerializedName("roaming")
    var isRoamingPack: Boolean = false,

    @SerializedName("activeroaming")
    var activeRoaming: Boolean = false,

    @SerializedName("additionalNumbers")
    val additionalNumbers: List<String> = emptyList(),

    var isUserRoamingActivePack: Boolean = false,
    val members: ArrayList<String> = arrayListOf(),

    @SerializedName("isPlatinum")
    val isPlatinum: Boolean = false,
    val familyOffer: String? = null,

    @SerializedName("PromoCode")
    val promoCode: String? = null,

    @SerializedName("showtop")
    var showTop: Boolean? = false,
    var packageType: String? = null,
    var link: String? = null,

    @SerializedName("bonuslink")
    var bonusLink: String? = null,
    var banner: String? = null,
    val lp: String? = null
)
