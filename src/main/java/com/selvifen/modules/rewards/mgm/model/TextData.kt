/*
 * One icon, title and desc row within the text list of BimaMGMData.
 */
package com.selvifen.modules.rewards.mgm.model

data class TextData(
    val icon: String,
    val title: String,
    val desc: String,
)
