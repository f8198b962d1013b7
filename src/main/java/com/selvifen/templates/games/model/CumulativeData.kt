/*
 * Holds a cumulative score and global rank, both as nullable strings, nested inside
 * GameLeaderData.
 */
package com.selvifen.templates.games.model

data class CumulativeData(
    val cumulative_score: String?,
    val global_rank: String?
)
