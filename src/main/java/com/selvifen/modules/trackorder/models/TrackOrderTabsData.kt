/*
 * Describes one tab entry with icon, identifier, display name and an integer order.
 */
package com.selvifen.modules.trackorder.models

data class TrackOrderTabsData(
    val icon: String,
    val id: String,
    val name: String,
    val order: Int
)
