/*
 * Parcelable link holder with a URL, a title and a nullable external flag defaulting to false.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CleverTapObject(
    var url: String? = null,
    var title: String? = null,
    var external: Boolean? = false
) : Parcelable
