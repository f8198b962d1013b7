/*
 * A CommonObject response whose nullable data maps string keys to MissionRewards groups.
 */
package com.selvifen.dataclass

data class MissionRewardsObject(val data: Map<String, MissionRewards>?) : CommonObject()
