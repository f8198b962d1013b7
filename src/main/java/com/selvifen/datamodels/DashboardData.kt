package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The dashboard payload. Every field has a default, so Gson keeps the default for any key the
 * JSON leaves out; packData and prepaidInfo are therefore never null.
 */
data class DashboardData(
    @SerializedName("packdata")
    val packData: PackData = PackData(),
    val summary: DashboardSummary? = null,
    @SerializedName("prepaidinfo")
    val prepaidInfo: PrepaidInfo = PrepaidInfo(),
    @SerializedName("emergencycredit")
    val emergencyCredit: EmergencyCredit? = null,
    @SerializedName("smartalerts")
    val smartAlerts: ArrayList<SmartAlert>? = null,
    @SerializedName("badgeinfo")
    val badgeInfo: BadgeInfo? = null,
    @SerializedName("platinumpackageinfo")
    val platinumPackageInfo: PlatinumPackagesInfo? = null,
    @SerializedName("cvmtype")
    val cvmType: String? = null
)
