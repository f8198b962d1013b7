/*
 * A titled, typed filter group with an icon and options; Package has the same shape.
 */
package com.selvifen.modules.buy.model

data class Content(
        val icon: String,
        val options: List<Option>,
        val title: String,
        val type: String
)
