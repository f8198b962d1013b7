/*
 * Top-level holder that pairs a nullable GameLeaderData with a required transid string, as a
 * CommonObject subclass.
 */
package com.selvifen.templates.games.model

import com.selvifen.dataclass.CommonObject

data class GameLeaderObject(
    val data: GameLeaderData?,
    val transid: String
): CommonObject()
