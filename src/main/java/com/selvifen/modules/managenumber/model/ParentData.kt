/*
 * Holds a parent number's details, parcelable for passing between Android components, with mostly
 * mutable fields.
 */
package com.selvifen.modules.managenumber.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParentData(
    var msisdn:String="",
    var serviceType:String?=null,
    var name:String="",
    var imagelocation:String = "",
    val segment:String?=null,
):Parcelable
