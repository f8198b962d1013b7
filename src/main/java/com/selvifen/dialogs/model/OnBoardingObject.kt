package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

/**
 * The appconfig.json asset page as the mission-and-rank repository asks for it: the missions
 * onboarding stories (MissionOnboardingFragment), under the page key's name.
 */
data class OnBoardingObject(
    @SerializedName("missionsonboarding")
    val onBoarding: OnBoarding? = null
)
