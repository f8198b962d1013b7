package com.selvifen.dataclass

/**
 * Class that represents a slot content object
 */
data class SlotContentObject(
    val data: SlotsData
) : CommonObject()
