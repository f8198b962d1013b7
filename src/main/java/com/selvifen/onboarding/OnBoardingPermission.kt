/*
 * Wraps the object that Gson reads from the onboarding_permissions JSON key; it stays null when
 * that key is absent.
 */
package com.selvifen.onboarding

import com.google.gson.annotations.SerializedName

data class OnBoardingPermission(
        @field: SerializedName("onboarding_permissions")
        val onboardingPermission: OnboardingPermissionObject? = null,
)
