/*
 * Immutable contact record passed between components as a Parcelable; every field has a default,
 * so a record can be built from partial data.
 */
package com.selvifen.modules.contactretrival.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class ContactDetails(
    val contactId: String = "",
    val name: String = "",
    val phone: String = "",
    val displayPhone: String = "",
    val photoUrl: String = "",
    val isChecked    : Boolean = false,
    val serviceType: String = "",
    val segment: String = "",
    val source: String? = "LOCAL"
) : Parcelable
