package com.selvifen.dataclass

/**
 * Webview links by page key (for example deleteaccount_tnc), per language. An absent language
 * reads as empty.
 */
data class WebViews(
    val en: HashMap<String, String> = hashMapOf(),
    val id: HashMap<String, String> = hashMapOf()
)
