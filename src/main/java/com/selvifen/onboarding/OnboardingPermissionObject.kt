/*
 * Holds one permission setting for each of the keys en and id, and either may be null.
 */
package com.selvifen.onboarding

data class OnboardingPermissionObject(
    val en: OnboardingPermissionSetting? = null,
    val id: OnboardingPermissionSetting? = null
)
