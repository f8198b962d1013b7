package com.selvifen.dialogs.model

/**
 * Lists under en and id are non-null but may be empty.
 */
data class OnBoarding(
    val en: List<OnBoardingData>,
    val id: List<OnBoardingData>
)
