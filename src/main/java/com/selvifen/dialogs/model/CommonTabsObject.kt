/*
 * Holds two nullable lists of tab entries, under the properties en and id.
 */
package com.selvifen.dialogs.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CommonTabsObject(
    val en: List<CommonTabsData>?,
    val id: List<CommonTabsData>?,
)
