package com.selvifen.dynamicmodule.callbacks

import com.selvifen.dynamicmodule.constants.RequestError
import com.selvifen.dynamicmodule.constants.SessionState

/**
 * IDynamicModuleHandler is a callback interface to get the status, updates, and progress of the dynamic features.
 */
interface IDynamicModuleHandler {
    /**
     * onRequestStatus: To get the status updates of the downloading dynamic module and its error.
     *
     * @param aModuleName String that indicates the dynamic feature module name
     * @param aError RequestError that contains error state from downloading the dynamic module
     *
     * @return Void
     */
    fun onRequestStatus(aModuleName: String, aError: RequestError)

    /**
     * onSessionStatusUpdate: To get the session status from downloading dynamic module
     *
     * @param aModuleName String that indicates the dynamic feature module name
     * @param aStatus SessionState indicates the session state of dynamic feature from downloading the dynamic module
     *
     * @return Void
     */
    fun onSessionStatusUpdate(aModuleName: String, aStatus: SessionState)

    /**
     * onProgressUpdate: To get the progress of the dynamic module download
     *
     * @param aModuleName: String, module name of the dynamic feature module.
     * @param aStatus, SessionState: Downloading/installing status of the feature.
     * @param values, Long: Current downloading state of the data.
     *
     * @return Void
     */
    fun onProgressUpdate(aModuleName: String, aStatus: SessionState, vararg values: Long)
}
