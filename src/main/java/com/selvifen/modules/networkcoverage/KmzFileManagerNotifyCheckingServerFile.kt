/*
 * Tells the callback that the server file check has begun. A null callback is skipped.
 */
package com.selvifen.modules.networkcoverage

@Suppress("DEPRECATION")
internal suspend fun KmzFileManager.notifyCheckingServerFile(callback: KmzFileManager.OperationCallback?) {
    callback?.onStateChanged(KmzFileManager.OperationState.CheckingServerFile)
}
