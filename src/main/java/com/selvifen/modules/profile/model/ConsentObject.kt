package com.selvifen.modules.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One consent of the user; consentStatus is the text "true" when given.
 */
@Parcelize
data class ConsentObject(
    val key: String = "",
    val consentStatus: String = ""
) : Parcelable
