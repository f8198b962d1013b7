/*
 * Sealed set of states for a dynamic module's download and install; Error and Progress carry data,
 * the others are singletons.
 */
package com.selvifen.appdynamicmodules

sealed class DynamicModuleState {
    object Idle : DynamicModuleState()
    object Downloading : DynamicModuleState()
    object Installing : DynamicModuleState()
    object Success : DynamicModuleState()
    data class Error(val message: String, val exception: Throwable? = null) : DynamicModuleState()
    data class Progress(val progress: Int) : DynamicModuleState()
}
