/*
 * Carries a deep link URL, its title and an external flag.
 */
package com.selvifen.dialogs.model

import androidx.annotation.Keep

@Keep
data class InAppPopupDeepLinkObject(
    val deeplinkurl: String,
    val title: String,
    val external: Boolean,
)
