package com.selvifen.modules.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The social accounts bound to the profile; each is null when not bound.
 */
@Parcelize
data class Social(
    val google: SocialData? = null,
    val facebook: SocialData? = null,
    val twitter: SocialData? = null,
    val emailId: SocialData? = null
) : Parcelable
