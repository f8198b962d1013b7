/*
 * Reports CheckingCache to the callback, or does nothing when no callback is given.
 */
package com.selvifen.modules.networkcoverage

@Suppress("DEPRECATION")
internal suspend fun KmzFileManager.notifyCheckingCache(callback: KmzFileManager.OperationCallback?) {
    callback?.onStateChanged(KmzFileManager.OperationState.CheckingCache)
}
