/*
 * Groups a title and banner with the ordered list of options shown under them.
 */
package com.selvifen.modules.rewards.mgm.model

data class MGMBonusData(
    val title : String,
    val banner : String,
    val options : ArrayList<OptionData>,
)
