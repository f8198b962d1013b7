package com.selvifen.dynamicasset.model

/**
 * The app strings by key for each language; either map may be absent.
 */
data class Translations(
    val en: Map<String, String>? = null,
    val id: Map<String, String>? = null
)
