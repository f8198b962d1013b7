/*
 * Support item value: only tag must be given, and isEnabled defaults to true.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.model

data class SupportObject(
    val title: String = "",
    val icon: Int = 0,
    val tag: String,
    val isEnabled: Boolean = true
)
