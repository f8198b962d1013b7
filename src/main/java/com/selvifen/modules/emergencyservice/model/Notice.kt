/*
 * Carries five required strings; Parcelize makes it Parcelable, so it can travel in a Bundle.
 */
package com.selvifen.modules.emergencyservice.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Notice(
    val title: String,
    val desc: String,
    val button: String,
    val terms: String,
    val info: String
) : Parcelable
