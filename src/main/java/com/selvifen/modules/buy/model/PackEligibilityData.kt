/*
 * Holds the fields of an eligibility reply; every value, including isrebuy, is a String.
 */
package com.selvifen.modules.buy.model

data class PackEligibilityData (
    val eligibility : String,
    val errorcode : String,
    val errordesc : String,
    val expirydate : String,
    val ineligiblereason : String,
    val isrebuy : String,
    val packagename : String,
    val rebuytype : String
)
