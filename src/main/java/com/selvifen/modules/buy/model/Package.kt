/*
 * Package filter group with a title, type, icon and options, shaped the same as Content.
 */
package com.selvifen.modules.buy.model

data class Package(
    val icon: String,
    val options: List<Option>,
    val title: String,
    val type: String
)
