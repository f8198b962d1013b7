/*
 * One permission option row whose fields are all nullable strings; it is Parcelable, so it can be
 * put in a Bundle.
 */
package com.selvifen.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPermissionOptions(
    val icon: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val url: String? = null,
    val os: String? = null,
    val order: String? = null
) : Parcelable
