package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The action of a short video. The app does not read its fields yet.
 */
@Parcelize
class Action : Parcelable
