package com.selvifen.dataclass

/**
 * Property names double as the JSON keys: one item list per language.
 */
data class DataCollectionData(
    val en: List<Item>,
    val id: List<Item>
)
