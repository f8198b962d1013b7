/*
 * Carries one game package's display texts as a Parcelable; every field is nullable and defaults
 * to an empty string.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GamePackage(
    val color: String? = "", val image: String? = "", val title: String? = "",
    val subtitle: String? = "", val benefit: String? = ""
) : Parcelable
