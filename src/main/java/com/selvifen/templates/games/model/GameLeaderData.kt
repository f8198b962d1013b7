/*
 * Pairs the score summary with the leaderboard's display details, and either part may be null.
 */
package com.selvifen.templates.games.model

data class GameLeaderData(
	val data: CumulativeData?,
	val leaderboard: Leaderboard?
)
