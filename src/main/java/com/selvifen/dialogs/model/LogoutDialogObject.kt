/*
 * Holds a nullable logout dialog display object; unlike its neighbours, not Parcelable.
 */
package com.selvifen.dialogs.model

data class LogoutDialogObject (
    val logout : CommonDialogDisplayObject?
)
