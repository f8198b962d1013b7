package com.selvifen.dataclass

/**
 * Payload of the latest-update content detail (LatestUpdateDetailsFragment): its title, picture, the
 * link its play button opens, and its sections, each a header with its text.
 */
class LatestUpdateData(
    val title: String? = null,
    val image: String? = null,
    val url: String? = null,
    val details: List<LatestUpdateSection>? = null
)

/** One section of a latest update: a header and its text. */
class LatestUpdateSection(val header: String? = null, val desc: String? = null)
