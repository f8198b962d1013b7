package com.selvifen.modules.ucanallobank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "unavailable" part of [Info]. None of its fields are read by the app.
 */
@Parcelize
class Unavailable : Parcelable
