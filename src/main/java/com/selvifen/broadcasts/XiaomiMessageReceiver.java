/*
 * Stores the push registration id and hands incoming pass-through messages to CleverTap. Both
 * register callbacks accept only a "register" command with result code 0 and a non-null first
 * argument, then save that argument under "xpushtoken" in AppPreference and log it. Pass-through
 * messages go to CTXiaomiMessageHandler to build a notification. Every override calls its
 * superclass method first.
 */
package com.selvifen.broadcasts;

import android.content.Context;

import com.clevertap.android.xps.CTXiaomiMessageHandler;
import com.selvifen.storage.AppPreference;
import com.selvifen.utils.TraceUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String registrationId = null;
        String alias = null;
        // The size checks cover null or short argument lists, so a missing argument leaves its
        // variable null instead of throwing.
        if (arguments != null && arguments.size() > 0) {
            registrationId = arguments.get(0);
        }
        if (arguments != null && arguments.size() > 1) {
            alias = arguments.get(1);
        }
        if ("register".equals(command)) {
            // A non-zero result code or a missing id writes nothing, so any token already in the
            // store stays as it was.
            if (message.getResultCode() == 0L && registrationId != null) {
                AppPreference.Companion.getInstance(context).addToStore("xpushtoken", registrationId);
                TraceUtils.Companion.logE("XiaomiReceiver"," onCommandResult token: "+registrationId);
            }

        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        message.getContent();
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);

        // Any exception from building the notification is logged here instead of leaving this
        // callback.
        try{
            CTXiaomiMessageHandler messageHandler = new CTXiaomiMessageHandler();
            messageHandler.createNotification(context.getApplicationContext(),message);
        }catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Same extraction as in onCommandResult, done as one expression that yields null when
        // there is no first argument.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L && cmdArg1 != null) {
                AppPreference.Companion.getInstance(context).addToStore("xpushtoken", cmdArg1);
                TraceUtils.Companion.logE("XiaomiReceiver", "Xiaomi onReceiveRegisterResult token: " + cmdArg1);
            }
        }
    }
}
