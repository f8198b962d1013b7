package com.selvifen.dataclass

/**
 * Content items per slot key, in the order the JSON gives the slots.
 */
data class SlotsData(
    val slots: LinkedHashMap<String, List<NCItem>> = linkedMapOf()
)
