package com.selvifen.antispamlib.voip.model

import java.io.Serializable

/**
 * Data class to hold VoIP application configuration and metadata
 *
 * @property name Human-readable name of the VoIP application
 * @property callKeywords List of keywords that indicate an incoming call for this app
 * @property endKeywords List of keywords that indicate call end for this app
 * @property packageName Package name of the VoIP app
 * @property isEnabled Whether this VoIP app detection is currently enabled
 * @property priority Priority level for call processing
 */
data class VoIPAppInfo(
    val name: String,
    val callKeywords: List<String> = emptyList(),
    val endKeywords: List<String> = emptyList(),
    val packageName: String = "",
    val isEnabled: Boolean = true,
    val priority: Int = 0
) : Serializable {

    /**
     * Check if text contains any call keywords
     */
    fun hasCallKeyword(text: String): Boolean {
        // lowercase() is locale-invariant, so matching does not shift with the device language.
        val lowerText = text.lowercase()
        // Matching is by substring, so "call" also hits "recall". An empty keyword matches every
        // text, while an empty list never matches.
        return callKeywords.any { keyword ->
            lowerText.contains(keyword.lowercase())
        }
    }

    /**
     * Check if text contains any end keywords
     */
    fun hasEndKeyword(text: String): Boolean {
        val lowerText = text.lowercase()
        return endKeywords.any { keyword ->
            lowerText.contains(keyword.lowercase())
        }
    }

    /**
     * Get all keywords (call + end)
     */
    fun getAllKeywords(): List<String> {
        // Duplicates are kept, with call keywords first.
        return callKeywords + endKeywords
    }
}
