/*
 * Maps the set-default JSON key onto an OnBoarding that has no default value.
 */
package com.selvifen.modules.antispamonboarding.model

import com.google.gson.annotations.SerializedName

data class AntiSpamOverTopObject(
    @SerializedName("antispamovertop_setdefault")
    val onBoarding: OnBoarding,
)
