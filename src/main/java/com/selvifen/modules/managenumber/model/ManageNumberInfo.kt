package com.selvifen.modules.managenumber.model

/**
 * Hint of the manage-number screens in English and in Indonesian; either may be missing.
 */
data class ManageNumberInfo(
    val dataInEnglish: ManageNumberHint? = null,
    val dataInIndonasian: ManageNumberHint? = null
)
