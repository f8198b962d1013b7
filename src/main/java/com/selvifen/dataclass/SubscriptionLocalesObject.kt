/*
 * Groups subscription entries by locale, with one nullable list per language key.
 */
package com.selvifen.dataclass

data class SubscriptionLocalesObject(
    val en: List<SubscriptionItem>? = null,
    val id: List<SubscriptionItem>? = null,
)
