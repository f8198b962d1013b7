/*
 * Describes one option by its icon, title and desc, each a plain string.
 */
package com.selvifen.modules.rewards.mgm.model

data class OptionData(
    val icon : String,
    val title : String,
    val desc : String
)
