/*
 * Holds two lists of PermissionsData, filled from the JSON keys "en" and "id" by property name.
 */
package com.selvifen.modules.antispampermission.model

data class Permissions(
    val en: List<PermissionsData>,
    val id: List<PermissionsData>
)
