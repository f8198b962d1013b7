/*
 * Gson model whose one optional field reads the JSON key sahabatai_onboarding into an OnBoarding,
 * left null when the key is missing.
 */
package com.selvifen.modules.sahabatai.model

import com.selvifen.modules.antispamonboarding.model.OnBoarding
import com.google.gson.annotations.SerializedName

data class SahabatAiObject(
    @SerializedName("sahabatai_onboarding")
    val onBoarding: OnBoarding? = null
)
