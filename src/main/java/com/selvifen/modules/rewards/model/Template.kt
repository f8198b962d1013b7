/*
 * Groups the missed and success content with an ordered list of progress entries.
 */
package com.selvifen.modules.rewards.model

data class Template(
    val missed: Missed,
    val progress: List<Progress>,
    val success: ClaimSuccess
)
