/*
 * Pairs the ConsentDataField values read from the JSON keys en and id, both marked with @Expose
 * for Gson.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserConsentPolicyData(
    @Expose
    @SerializedName("en")
    val en: ConsentDataField,
    @Expose
    @SerializedName("id")
    val id: ConsentDataField
)
