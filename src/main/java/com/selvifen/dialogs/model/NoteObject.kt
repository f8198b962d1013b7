/*
 * Holds mutable note display settings that can pass between Android components as a Parcelable;
 * unset Int fields default to -1.
 */
package com.selvifen.dialogs.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteObject(
    var aType: Int = -1,
    var aImage: Int = -1,
    var aText: String? = "",
    var aTextColor: Int = -1,
    var aMessage: String = "",
    var aBgColor: Int = -1,
    var aHideClose: Boolean = false
) : Parcelable
