/*
 * Wraps a nullable list of popups in a CommonObject subclass.
 */
package com.selvifen.dialogs.model

import androidx.annotation.Keep
import com.selvifen.dataclass.CommonObject

@Keep
data class InAppPopupObject(val data: ArrayList<InAppPopupData>?):CommonObject()
