/*
 * Holds a dialog's icon, title, description, options list and positive-button label, all mutable
 * and null by default.
 */
package com.selvifen.datamodels

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so instances can be passed inside a Bundle.
 */
@Parcelize
@StabilityInferred(parameters = 0)
data class AppWidgetDialogObjectData(
    var icon: String? = null,
    var title: String? = null,
    var desc: String? = null,
    @SerializedName("options")
    var options: List<Options>? = null,
    var positivebuttontitle: String? = null
): Parcelable {

}
