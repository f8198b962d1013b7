/*
 * Waits for a one-time code delivered through the SMS Retriever API and passes its digits to an
 * SMSCallback. registerBroadcastForOTP records the expected code length, re-registers
 * smsRetrievedReceiver on the stored context and starts the retriever. When a successful retrieval
 * broadcast arrives, the receiver hands its extras to extractOtp. clearSMSBroadcast unregisters
 * the receiver again.
 */
package com.calnevia.indosat.care.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.calnevia.indosat.care.callbacks.SMSCallback;
import com.calnevia.indosat.care.utils.TraceUtils;

public class SMSReceiver {

	public Context context;
	public SMSCallback callback;
	/**
	 * Digit count at which extractOtp stops collecting; set by registerBroadcastForOTP.
	 */
	public int otpLength;

	public SMSReceiver(Context context, SMSCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public BroadcastReceiver smsRetrievedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null)
				return;
			try {
				if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
					Bundle extras = intent.getExtras();
					if (extras == null) return;
					Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
					// Only a SUCCESS status leads to parsing; any other status is ignored.
					if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
						extractOtp(extras);
					}
				}
			} catch (Exception e) {
				TraceUtils.logException(e);
			}
		}
	};

	private void extractOtp(Bundle extras) {
		String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
		StringBuilder otp = new StringBuilder();
		if (message != null && message.length() > 0) {
			// Everything from the last space onward is dropped before scanning; a message with no
			// space makes lastIndexOf return -1 and substring throw, which the catch in onReceive
			// logs.
			String tempMsg = message.substring(0, message.lastIndexOf(' '));
			// Keeps the current run of consecutive digits, restarting on each non-digit, and stops
			// once it reaches otpLength. With otpLength 6, "Code 123456 is valid XYZ" is cut to
			// "Code 123456 is valid" and yields "123456"; a shorter run that ends the scanned
			// text, such as "12" in "Code 12 ok", is still delivered.
			for (int index = 0; index < tempMsg.length(); index++) {
				if (Character.isDigit(tempMsg.charAt(index))) {
					otp.append(tempMsg.charAt(index));
					if (otp.length() == otpLength) break;
				} else
					otp.setLength(0);
			}

			if (otp.length() > 0) {
				callback.onMessageReceived(otp.toString());
			}
		}
	}

	public void clearSMSBroadcast() {
		try {
			context.unregisterReceiver(smsRetrievedReceiver);
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	public void registerBroadcastForOTP(int otpLength) {
		try {
			this.otpLength = otpLength;
			// Unregistering first keeps a repeat call from registering the same receiver twice;
			// when nothing is registered yet, the resulting exception is only logged.
			clearSMSBroadcast();
			IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
			// Passing SEND_PERMISSION limits accepted broadcasts to senders holding that
			// permission.
			context.registerReceiver(smsRetrievedReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
			Task<Void> smsRetrievalTask = SmsRetriever.getClient(context).startSmsRetriever();
			smsRetrievalTask.addOnSuccessListener(aVoid -> {
				// Successfully started retriever, expect broadcast intent
			});
			smsRetrievalTask.addOnFailureListener(e -> {
				// Failed to start retriever
			});
		}catch (Exception e){
			TraceUtils.logException(e);
		}
	}
}
