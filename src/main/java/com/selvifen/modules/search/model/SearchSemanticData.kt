package com.selvifen.modules.search.model

/**
 * One suggested search prompt: its text, icon and optional promo ribbon, the deep link it opens
 * (none: the search screen with the prompt as the term) and the search order to remember.
 */
data class SearchSemanticData(
    val prompt: String? = null,
    val icon: String? = null,
    val tagRibbon: String? = null,
    val deeplink: String? = null,
    val order: String? = null
)
