package com.selvifen.antispamlib.callmonitor

/**
 * Reports the authentication outcome; a failure carries a message describing the error.
 */
interface AuthStatusCallback {
    /**
     * Called when authentication succeeds
     */
    fun onAuthSuccess()
    
    /**
     * Called when authentication fails
     * @param error The error message describing the failure
     */
    fun onAuthFailure(error: String)
}
