/*
 * Parcelable processing-dialog content; aImage is @RawValue Any, so it must be a type
 * Parcel.writeValue accepts.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class ProcessingDialogObject(
    var aRequestId: Int = -1,
    var aImage: @RawValue Any = -1,
    var aTitle: String = "",
    var aMessage: String = "",
    var aState: String = "",
) : Parcelable
