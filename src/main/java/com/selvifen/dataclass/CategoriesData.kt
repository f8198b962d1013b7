/*
 * Holds category lists keyed by string in two nullable maps, en and id.
 */
package com.selvifen.dataclass

data class CategoriesData(
    val en: Map<String, List<Category>>?,
    val id: Map<String, List<Category>>?
)
