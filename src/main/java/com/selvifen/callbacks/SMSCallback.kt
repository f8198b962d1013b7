/*
 * Delivers a received OTP string, which may be null, to the listener.
 */
package com.selvifen.callbacks

interface SMSCallback {
    fun onMessageReceived(otpReceived: String?)
}
