/*
 * Mutable icon, title and description strings, defaulting to empty; @Parcelize generates its
 * Parcelable implementation.
 */
package com.selvifen.appdynamicmodules.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicModuleDownloadDisplayData(
    var icon : String = "",
    var title : String = "",
    var desc :String  = ""
): Parcelable
