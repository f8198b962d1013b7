/*
 * Waits for one SMS through the Play services SMS Retriever API and passes a code taken from its
 * text to an SMSCallback. registerBroadcastForOTP stores the expected code length, registers
 * smsReceiverBroadcast and starts the retriever. The receiver sends successful deliveries to
 * processReceivedSMS, which reads mOTPSize to pick out the code. clearSMSBroadcast removes the
 * registration.
 */
package com.selvifen.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.selvifen.callbacks.SMSCallback;
import com.selvifen.utils.TraceUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class SMSReceiver {
    public final Context mActivity;
    /**
     * Stays 0 until registerBroadcastForOTP runs; at 0 the digit scan never stops early.
     */
    public int mOTPSize; // OTP Size
    public final SMSCallback mCallback;

    public SMSReceiver(Context mActivity, SMSCallback mCallback) {
        this.mActivity = mActivity;
        this.mCallback = mCallback;
    }

    public void registerBroadcastForOTP(int otpSize) {
        try {
            this.mOTPSize = otpSize;
            // Unregistering first keeps only one registration across repeated calls. On a first
            // call the platform throws IllegalArgumentException, which is caught and logged.
            clearSMSBroadcast();
            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            // From Android 13, receivers registered at run time must state whether they are
            // exported. Exporting lets Play services deliver the broadcast, while SEND_PERMISSION
            // limits who can send it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mActivity.registerReceiver(smsReceiverBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                mActivity.registerReceiver(smsReceiverBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null);
            }
            startReceiver();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void clearSMSBroadcast() {
        try {
            mActivity.unregisterReceiver(smsReceiverBroadcast);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    private void startReceiver() {
        Task client = SmsRetriever.getClient(mActivity).startSmsRetriever(); // starts listening for the incoming SMS
        client.addOnSuccessListener((OnSuccessListener<Void>) o -> {
        });
        client.addOnFailureListener(e -> {

        });
    }

    public final BroadcastReceiver smsReceiverBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle data = intent.getExtras();
                    if (data != null) {
                        // Only SUCCESS is handled; a timeout or any other status gives no
                        // callback.
                        Status status = (Status) data.get(SmsRetriever.EXTRA_STATUS);
                        if (status != null) {
                            switch (status.getStatusCode()) {
                                case CommonStatusCodes.SUCCESS:
                                    processReceivedSMS(data);
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    };


    private void processReceivedSMS(Bundle bundle) {
        String sms = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
        StringBuilder str = new StringBuilder();
        if (sms == null || sms.length() <= 0) {
            return;
        }
        // The text after the last space is dropped. The loop keeps the current run of digits,
        // clears it at each non-digit and stops once it reaches mOTPSize; otherwise str ends as
        // the trailing run.
        int index = sms.lastIndexOf(' ');
        sms = sms.substring(0, index);
        for (int i = 0; i < sms.length(); i++) {
            if (Character.isDigit(sms.charAt(i))) {
                str.append(sms.charAt(i));
                if (str.length() == mOTPSize) {
                    break;
                }
            } else {
                str.setLength(0);
            }
        }
        try {
            // For 4-digit codes, a run of the wrong length gives way to the first space-separated
            // four-character token that holds a digit. Example: "Code 12a4 ok" is cut to "Code
            // 12a4". The scan ends with "4", and "Code" has no digit, so "12a4" is sent.
            if (mOTPSize == 4) {
                String[] arry = sms.split(" ");
                for (int i = 0; i < arry.length; i++) {
                    if (arry[i].length() == 4 && str.length() != mOTPSize) {
                        if (arry[i].matches(".*\\d+.*")) {
                            str = new StringBuilder(arry[i]);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // A shorter digit run is still sent; only an empty result is not.
        if (str.length() > 0) {
            mCallback.onMessageReceived(str.toString());
        }
    }



}
