package com.selvifen.dataclass

/**
 * Content items per slot key, in the order the JSON gives the slots; partners is the number of
 * partners offering the content.
 */
data class SlotsData(
    val slots: LinkedHashMap<String, List<NCItem>> = linkedMapOf(),
    val partners: Int? = null
)
