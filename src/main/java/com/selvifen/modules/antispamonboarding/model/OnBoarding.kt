/*
 * Groups onboarding entries into two lists, one under en, one under id.
 */
package com.selvifen.modules.antispamonboarding.model

data class OnBoarding(val en: List<OnBoardingData>, val id: List<OnBoardingData>)
