package com.selvifen.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One platform option of the app widget dialog; the title names the platform.
 */
@Parcelize
data class Options(
    val title: String? = null,
    val desc: String? = null
) : Parcelable
