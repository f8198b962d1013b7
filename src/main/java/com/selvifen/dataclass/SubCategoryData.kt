package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One partner category: its name, the URL of its content and its logo (empty when none).
 */
@Parcelize
data class SubCategoryData(
    val name: String? = null,
    val url: String? = null,
    val logo: String = ""
) : Parcelable
