/*
 * Wraps a Permissions record with a timestamp that defaults to 0.
 */
package com.selvifen.antispamlib.callmonitor.model

data class PermissionObject(
    val permissions: Permissions,
    val timestamp: Long = 0
)
