/*
 * Wraps a Permissions value under the permission key.
 */
package com.selvifen.permissions.model

data class PermissionsObject(
    val permission: Permissions
)
