package com.selvifen.modules.siminformation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Content of the SIM contact dialog: texts, buttons and the support contacts to offer. aState is
 * the analytics screen name.
 */
@Parcelize
data class GenericError(
    val image: String? = null,
    val title: String? = null,
    val description: String? = null,
    val continueButtonTitle: String? = null,
    val cancelButtonTitle: String? = null,
    val contactInfo: SupportContactInfo? = null,
    var aState: String? = null
) : Parcelable
