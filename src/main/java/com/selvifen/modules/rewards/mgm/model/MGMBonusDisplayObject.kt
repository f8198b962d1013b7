/*
 * Pairs two MGMBonusData values under the keys en and id, and either may be null.
 */
package com.selvifen.modules.rewards.mgm.model

data class MGMBonusDisplayObject(
    val en : MGMBonusData?,
    val id : MGMBonusData?
)
