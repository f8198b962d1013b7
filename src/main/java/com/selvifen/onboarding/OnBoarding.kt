/*
 * Holds two optional lists of onboarding entries, under the keys en and id; either may be null.
 */
package com.selvifen.onboarding

data class OnBoarding(
        val en: List<OnBoardingData>? = null,
        val id: List<OnBoardingData>? = null
)
