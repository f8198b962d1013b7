/*
 * Data class whose only property is a single Translations value.
 */
package com.selvifen.dynamicasset.model

data class AppStringTranslationsObject(
    val translations: Translations
)
