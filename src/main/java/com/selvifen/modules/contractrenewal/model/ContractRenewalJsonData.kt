/*
 * A Gson-mapped data class holding the text content for contract renewal and stop-service screens,
 * with each JSON key bound to a property.
 */
package com.selvifen.modules.contractrenewal.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are filled from the JSON key in each annotation, not from their Kotlin names; the two
 * yellow card message fields take JSON arrays of strings, and all others take single strings.
 */
data class ContractRenewalJsonData(
    @SerializedName("plan_renewal_yellow_card_title") val planRenewalYellowCardTitle: String,
    @SerializedName("stop_service_button_title1") val stopServiceButtonTitle1: String,
    @SerializedName("stop_service_button_title2") val stopServiceButtonTitle2: String,
    @SerializedName("stop_service_i_agree_tc") val stopServiceIAgreeTC: String,
    @SerializedName("stop_service_inbox_yellow_card_msg") val stopServiceInboxYellowCardMsg:List<String>,
    @SerializedName("stop_service_sub_title") val stopServiceSubTitle: String,
    @SerializedName("stop_service_title") val stopServiceTitle: String,
    @SerializedName("stop_service_yellow_card_msg") val stopServiceYellowCardMsg:List<String>,
    @SerializedName("terms_conditions") val termsConditions: String,
    @SerializedName("new_plan_renewal_yellow_card_title") val newPlanRenewalYellowCardTitle: String,
) {
}
