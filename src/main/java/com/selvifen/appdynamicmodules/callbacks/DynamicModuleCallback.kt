package com.selvifen.appdynamicmodules.callbacks

/**
 * Interface for handling success and failure callbacks when a dynamic module is downloaded.
 */
interface DynamicModuleCallback {

    /**
     * Called when the module is successfully downloaded and loaded.
     * @param dynamicFeature The instance of the loaded dynamic feature.
     */
    fun onModuleDownloadSuccess(dynamicFeature: DynamicFeatureInterface)

    /**
     * Called when the module download or loading fails.
     * @param errorMessage A message describing the error.
     * @param exception The exception that occurred (optional).
     */
    fun onModuleDownloadFailed(errorMessage: String, exception: Throwable? = null)
}
