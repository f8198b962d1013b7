/*
 * Pairs an OfflineObject with a mutable language code that defaults to en.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InaccessibleObject(
    val offline: OfflineObject,
    var lang:String = "en"
): Parcelable
