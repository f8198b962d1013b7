/*
 * Handles Mi Push SDK callbacks. A successful "register" result stores the push token under
 * "xpushtoken" in AppPreferences; failures and other commands are only logged. A pass-through
 * message's content is read as a JSON object string. It is flattened into a Bundle of string
 * values, and both the Bundle and a freshly parsed JSONObject go to NotificationCreator.render.
 */
package com.calnevia.indosat.care.broadcasts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.NotificationCreator;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    /**
     * Copies each top-level key into the Bundle as a string; getString turns numbers, booleans and
     * nested objects into their string form. Null or empty input gives an empty Bundle, and text
     * that is not valid JSON throws JSONException.
     */
    private Bundle stringToBundle(String notification) throws JSONException {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(notification)) {
            JSONObject extra = new JSONObject(notification);
            Iterator<String> iterator = extra.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String val = extra.getString(key);
                bundle.putString(key, val);
            }
        }

        return bundle;
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        TraceUtils.logE("XiaomiReceiver", "Xiaomi onCommandResult: " + message);

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Each argument is null when the list is null or too short; for example, an empty list
        // gives cmdArg1 = null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0)
                : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1)
                : null);

        if ("register".equals(command)) {
            // A result code of 0 counts as success; only then is the first argument stored as the
            // token.
            if (message.getResultCode() == 0L) {
                AppPreferences.getInstance(context).addToStore("xpushtoken", cmdArg1, true);
                TraceUtils.logE("XiaomiReceiver", " onCommandResult token: " + cmdArg1);

            } else {
                TraceUtils.logE("XiaomiReceiver", "onCommandResult: " + message.getResultCode() + "");
            }

        } else {
            // Commands other than "register" are only logged, with the reason the message carries.
            TraceUtils.logE("XiaomiReceiver", "onCommandResult: " + message.getReason());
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

        try {
            // The content is parsed twice, once in stringToBundle and again as a JSONObject. Empty
            // content gives an empty Bundle, but new JSONObject("") throws, so the catch logs it
            // and nothing is rendered.
            String notification = message.getContent();
            Bundle bundle = stringToBundle(notification);
            new NotificationCreator(context).render(bundle, new JSONObject(notification));

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0)
                : null);
        // The token is handled the same way as in onCommandResult and saved under the same key, so
        // it is stored whichever of the two callbacks reports the registration.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                AppPreferences.getInstance(context).addToStore("xpushtoken", cmdArg1, true);
                TraceUtils.logE("XiaomiReceiver", "Xiaomi onReceiveRegisterResult token: " + cmdArg1);
            } else {
                TraceUtils.logE("XiaomiReceiver", "onReceiveRegisterResult: " + message.getResultCode() + "");
            }
        } else {
            TraceUtils.logE("XiaomiReceiver", "onReceiveRegisterResult: " + message.getReason());
        }
    }
}
