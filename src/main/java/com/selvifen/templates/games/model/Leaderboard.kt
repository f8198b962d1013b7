/*
 * Holds the leaderboard's title, url, and image and icon strings, each nullable, referenced from
 * GameLeaderData.
 */
package com.selvifen.templates.games.model

data class Leaderboard(
	val bg_image: String?,
	val image: String?,
	val rank_icon: String?,
	val score_icon: String?,
	val title: String?,
	val url: String?
)
