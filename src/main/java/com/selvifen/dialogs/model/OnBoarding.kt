/*
 * Holds two lists of onboarding entries under en and id; unlike OfflineObject, it is not
 * Parcelable.
 */
package com.selvifen.dialogs.model

import com.selvifen.modules.antispamonboarding.model.OnBoardingData

data class OnBoarding(
    val en: List<OnBoardingData>,
    val id: List<OnBoardingData>
)
