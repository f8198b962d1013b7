/*
 * Reports, by integer id, whether a requested permission was granted or denied.
 */
package com.selvifen.funtional.permissionchecker.callbacks

interface PermissionCallback {
    fun granted(aPermissionId : Int)
    fun denied(aPermissionId : Int)

}
