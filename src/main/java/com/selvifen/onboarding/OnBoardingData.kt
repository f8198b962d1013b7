/*
 * Describes one onboarding entry parsed by Gson, with the JSON key ruleid mapped to ruleId; image
 * is the only reassignable field.
 */
package com.selvifen.onboarding

import com.google.gson.annotations.SerializedName

data class OnBoardingData(
        val icon: String,
        var image: Int,
        val title: String,
        val desc: String,
        @field: SerializedName("ruleid")
        val ruleId: String,
        val order: Int,
        val os: String,
        val url: String? = null
)
