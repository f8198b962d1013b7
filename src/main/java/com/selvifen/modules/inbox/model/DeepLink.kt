package com.selvifen.modules.inbox.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The deep link of a transaction or of a pushed message: its button's text and the link it opens.
 */
@Parcelize
data class DeepLink(
    val buttonText: String? = null,
    val link: String? = null
) : Parcelable
