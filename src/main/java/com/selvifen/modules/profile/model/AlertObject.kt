package com.selvifen.modules.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One alert of the profile. None of its fields are read by the app.
 */
@Parcelize
class AlertObject : Parcelable
