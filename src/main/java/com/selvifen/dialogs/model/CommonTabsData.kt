/*
 * Immutable tab entry holding an icon, id, name and an integer order value.
 */
package com.selvifen.dialogs.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CommonTabsData(
    val icon: String,
    val id: String,
    val name: String,
    val order: Int
)
