/*
 * One reward group: a title, JSON "module_color" as moduleColor, and reward items, all defaulting
 * to empty.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class MissionRewards(
    var title: String = "",
    @SerializedName("module_color") var moduleColor: String = "",
    var items: ArrayList<Rewards> = arrayListOf(),
)
