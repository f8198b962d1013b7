// Stand-in for CleverTap's push-templates PushTemplateNotificationHandler (not served by the registry): renders
// no template and handles no message, token or button click (each call answers false: not handled).
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.interfaces.ActionButtonClickHandler;

public class PushTemplateNotificationHandler implements ActionButtonClickHandler {
    @Override
    public boolean onMessageReceived(Context applicationContext, Bundle message, String pushType) {
        return false;
    }

    @Override
    public boolean onNewToken(Context applicationContext, String token, String pushType) {
        return false;
    }

    @Override
    public boolean onActionButtonClick(Context context, Bundle extras, int notificationId) {
        return false;
    }
}
