/*
 * Pairs an optional id with optional text; both default to null.
 */
package com.selvifen.antispamlib.callmonitor.model

data class FeedbackNegativeOption(
    val id: String? = null,
    val text: String? = null
)
