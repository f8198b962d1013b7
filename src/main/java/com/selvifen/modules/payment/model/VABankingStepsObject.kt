package com.selvifen.modules.payment.model

import com.google.gson.annotations.SerializedName

/**
 * The virtual account payment steps read from appconfig.json, one map per language key: bank or
 * channel name to its steps. Null when the file has no such entry.
 */
data class VABankingStepsObject(
    @SerializedName("vabankingsteps")
    val virtualBankingSteps: VABankingSteps? = null
) {
    data class VABankingSteps(
        val en: Map<String, List<STEPS>>? = null,
        val id: Map<String, List<STEPS>>? = null
    )
}
