/*
 * Groups onboarding entries by language code, with one nullable list for en and one for id.
 */
package com.selvifen.onboarding

data class OnboardingTncLangObject(
    val en: List<OnboardingTncData>? = null,
    val id: List<OnboardingTncData>? = null
)
