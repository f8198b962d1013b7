/*
 * Maps string keys to PackageDetail entries parsed by Gson, and is parcelable so it can pass
 * between Android components.
 */
package com.selvifen.modules.kios.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KiosPackageCategoryData(
    @SerializedName("packages")
    val packages: Map<String, PackageDetail>,
) : Parcelable
