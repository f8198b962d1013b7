// Stand-in for the Cordova PushPlugin's PushHandlerActivity (the plugin is not served by the registry): a tapped
// notification hands its "pushBundle" extras to PushPlugin, then opens the app at its launcher activity.
package com.plugin.gcm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PushHandlerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBundle("pushBundle") != null) {
            PushPlugin.sendExtras(extras.getBundle("pushBundle"));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launch);
        }
        finish();
    }
}
