/*
 * Holds an id and text, either of which may be null.
 */
package com.selvifen.antispamlib.callmonitor.model

data class ReportOption(
    val id: String? = null,
    val text: String? = null
)
