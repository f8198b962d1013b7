package com.selvifen.modules.myim3

/**
 * When true, the Personalised Banners floating icon deferral may be armed on resume:
 * only when the user is eligible for the home page ([isEligibleForHome]) and dashboard data is present.
 */
internal fun shouldArmHomeFloatingIconDeferralOnResume(
    isEligibleForHome: Boolean,
    hasDashboardData: Boolean,
): Boolean = isEligibleForHome && hasDashboardData

/**
 * Returns true only when no request is in flight, so overlapping resumes don't send duplicate
 * posts.
 */
internal fun shouldStartHomePersonalisedBannersPost(requestInFlight: Boolean): Boolean = !requestInFlight
