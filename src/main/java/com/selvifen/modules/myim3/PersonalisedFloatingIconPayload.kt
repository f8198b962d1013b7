package com.selvifen.modules.myim3

import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.uitemplates.datamodels.TemplateData

/*
 * Personalised floating icon: URL resolution + dynamic template payload.
 */

/**
 * Returns a trimmed http(s) URL from a configured [icon] value, or null.
 * Accepts raw strings and maps with common keys, and ignores non-URL values.
 */
internal fun usablePersonalisedFloatingIconUrl(icon: Any?): String? {
    val raw = extractIconString(icon) ?: return null
    val trimmed = raw.trim()
    if (trimmed.isEmpty()) return null
    val ok = trimmed.startsWith("http://", ignoreCase = true) || trimmed.startsWith("https://", ignoreCase = true)
    return trimmed.takeIf { ok }
}

internal fun extractIconString(icon: Any?): String? {
    return when (icon) {
        null -> null
        is String -> icon
        is Number -> null
        is Boolean -> null
        is Map<*, *> -> {
            // Keys are tried in this order and the first non-blank string wins, so "url" takes
            // precedence over "icon".
            val keys = listOf("url", "icon", "src", "image", "imageUrl", "image_link")
            for (k in keys) {
                val v = icon[k] ?: icon[k.toString()] ?: continue
                // Values that are not strings, or are blank, are skipped and the search moves to
                // the next key.
                if (v is String && v.isNotBlank()) return v
            }
            null
        }
        else -> null
    }
}

/**
 * Builds a one-banner dynamic template with module id 3618.
 *
 * Metadata (with the close control's visibility) is attached only when [showCloseButton] is true.
 */
internal fun buildPersonalisedFloatingTemplateData(
    imageUrl: String,
    clickUrl: String? = null,
    showCloseButton: Boolean = true,
): TemplateData {
    val imgLink = imageUrl.trim()
    // A null click URL becomes an empty pageUrl, never null.
    val pageUrl = clickUrl?.trim().orEmpty()
    val bannersData =
        BannersData(
            listOf(
                BannerInfo(
                    imageLinkLong = imgLink,
                    pageUrl = pageUrl,
                ),
            ),
            "",
            0,
            "",
            "",
            "",
            "",
        )
    // Leading attributes are passed empty; only the visibility is set.
    val attrs = MetaAttributes(
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        isVisible = showCloseButton,
    )
    return TemplateData().apply {
        positionId = 1
        moduleId = 3618
        title = ""
        data = bannersData
        pin = null
        pageid = null
        // When the close button is hidden, metadata is null rather than attributes with isVisible
        // false.
        metadata =
            if (showCloseButton) {
                // The same attrs instance fills both Metadata slots.
                Metadata(attrs, attrs)
            } else {
                null
            }
        accessControl = -1
        moduleUniqueId = -1
    }
}
