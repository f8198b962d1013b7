/*
 * Payload of an eligibility check in which every field is a required String, read from a JSON key
 * spelled as its name.
 */
package com.selvifen.modules.payment.model

data class ESBCheckEligibilityData(
    val msisdn: String,

    val servicebetransid: String,

    val servicedesc: String,

    val servicename: String,

    val servicestatus: String,

    val transid: String,

    )
