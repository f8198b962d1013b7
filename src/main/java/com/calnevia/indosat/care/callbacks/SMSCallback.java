/*
 * Single-method callback that receives a verification code string from a received message.
 */
package com.calnevia.indosat.care.callbacks;

public interface SMSCallback {
    public void onMessageReceived(String mVerificationCode);
}
