package com.selvifen.modules.kios.model

/** The about texts of KIOS. */
data class KiosAboutData(
    val title: String? = null,
    val description: String? = null
)
