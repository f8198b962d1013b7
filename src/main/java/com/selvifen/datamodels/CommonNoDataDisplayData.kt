/*
 * Holds an icon, title, description and button text; the icon is typed Any and defaults to -1 when
 * omitted.
 */
package com.selvifen.datamodels

data class CommonNoDataDisplayData(
    val icon: Any = -1,
    val title: String,
    val desc: String,
    val buttontext: String
)
