package com.selvifen.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Social profile part of an account dialog. The app does not read its fields yet.
 */
@Parcelize
class SocialProfileObject : Parcelable
