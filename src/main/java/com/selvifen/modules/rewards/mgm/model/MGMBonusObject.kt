/*
 * Gson maps the JSON key howtogetbonus to the nullable howToGetBonus field, which holds the
 * display object.
 */
package com.selvifen.modules.rewards.mgm.model

import com.google.gson.annotations.SerializedName

data class MGMBonusObject (
    @SerializedName("howtogetbonus")
    val howToGetBonus : MGMBonusDisplayObject?
)
