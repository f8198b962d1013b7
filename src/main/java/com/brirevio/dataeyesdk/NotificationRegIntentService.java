/*
 * Handles each queued intent on the IntentService worker thread. It passes the intent to xy.bea
 * along with the context held by a RegistrationHelper.
 */
package com.brirevio.dataeyesdk;

import android.app.IntentService;
import android.content.Intent;

import com.brirevio.vpn.xy;

import internal.RegistrationHelper;

public class NotificationRegIntentService extends IntentService {
    private static final String TAG = "NotificationRegIntentService";

    private RegistrationHelper _serviceImpl = null;

    public NotificationRegIntentService() {
        super("NotificationRegIntentService");
        // The field is still null here, so each service instance builds its own helper from this
        // service.
        if (_serviceImpl == null) {
            _serviceImpl = new RegistrationHelper(this);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        xy.bea(_serviceImpl.context, intent);
    }
}
