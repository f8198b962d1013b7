/*
 * Holds the permission entry lists under the en and id keys.
 */
package com.selvifen.permissions.model

data class Permissions(
    val en: List<PermissionsData>,
    val id: List<PermissionsData>
)
