/*
 * Pulls a numeric code out of an SMS delivered by the Play services SMS Retriever and passes it to
 * an SMSCallback. registerBroadcastForOTP must run first: it sets the expected code length,
 * registers the receiver on the given Context and starts the retriever. The receiver forwards
 * successful deliveries to processReceivedSMS. clearSMSBroadcast unregisters the receiver once the
 * caller is done.
 */
package com.selvifen.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.selvifen.callbacks.SMSCallback
import com.selvifen.utils.TraceUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

import java.util.regex.Pattern

/**
 * Class use for intercepting an OTP coming in by SMS.
 * */
class SMSReceiverNew(
    private val mActivity: Context,
    aSMSCallback: SMSCallback
) {
    /**
     * Expected code length, set by registerBroadcastForOTP.
     */
    private var mOTPSize = 0
    private val smsReceiverBroadcast: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                        val extras = intent.extras
                        if (extras != null) {
                            // Only a SUCCESS status carries a message; other status codes are
                            // ignored.
                            val status: Status? = extras[SmsRetriever.EXTRA_STATUS] as Status?
                            if (status != null) {
                                when (status.statusCode) {
                                    CommonStatusCodes.SUCCESS -> {
                                        processReceivedSMS(extras)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        }
    private val pattern: Pattern

    private val mCallback: SMSCallback

    /**
     * Drops everything from the last space on, then keeps a run of digits, resetting it at each
     * non-digit. For example, with size 4, "Your code is 1234 now" becomes "Your code is 1234" and
     * yields "1234". The result is the first run that reaches mOTPSize, or else the trailing digit
     * run. With size 0 there is no early stop. A message with no space makes substring throw, and
     * onReceive logs the exception.
     */
    private fun processReceivedSMS(extras: Bundle) {
        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
        val strOTP = StringBuilder()
        if (!message.isNullOrEmpty()) {
            var tmpMessage =
                message.substring(0, message.lastIndexOf(' '))
            for (ch in tmpMessage) {
                if (ch.isDigit()) {
                    strOTP.append(ch)
                    if (strOTP.length == mOTPSize) break
                } else {
                    strOTP.setLength(0)
                }
            }
            try {
                if (mOTPSize == 4) tmpMessage.split(" ".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray().forEach { }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }

            // Nothing is reported when the trimmed message does not end in digits and no run
            // reached the expected length.
            if (strOTP.isNotEmpty()) {
                mCallback.onMessageReceived(strOTP.toString())
            }
        }

    }

    /**
     * Unregistering a receiver that is not registered throws; the exception is logged, so calling
     * this repeatedly is harmless.
     */
    fun clearSMSBroadcast() {
        try {
            mActivity.unregisterReceiver(smsReceiverBroadcast)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    /**
     * Matches only when every character is an ASCII letter or digit; an empty string also matches.
     */
    fun isAlphaNumeric(s: String?): Boolean {
        return pattern.matcher(s).find()
    }

    fun registerBroadcastForOTP(aOTPSize: Int) {
        try {
            mOTPSize = aOTPSize
            // Clearing first keeps repeated calls from registering the receiver twice.
            clearSMSBroadcast()
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Passing SEND_PERMISSION limits delivery to broadcasters that hold that permission.
            mActivity.registerReceiver(smsReceiverBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            val client: SmsRetrieverClient = SmsRetriever.getClient(mActivity)
            // The retriever must be started for a matching SMS to be broadcast; success and
            // failure are ignored here.
            val task: Task<Void> = client.startSmsRetriever()
            task.addOnSuccessListener {

            }
            task.addOnFailureListener { }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Constructor
     *
     * @param mActivity   Activity context.
     * @param aSMSCallback SMSCallback object.
     */
    init {
        mCallback = aSMSCallback
        pattern = Pattern.compile("^[a-zA-Z0-9]*\$")
    }
}
