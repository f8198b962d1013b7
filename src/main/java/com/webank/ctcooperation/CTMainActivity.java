/*
 * Hosts the SDK screen. onCreate lets the window draw under a transparent status bar, inflates the
 * container layout, and on first creation adds a CTMainViewFragment built from the launching
 * intent's extras. The back key is handed to the web page when the shared data manager asks for
 * it. Permission results for code 333 go to CTPermissionGuard. The lifecycle, touch and
 * configuration overrides each report to the AppDynamics instrumentation callbacks before calling
 * the superclass.
 */
package com.webank.ctcooperation;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.webank.ctcooperation.hybrid.CTHybridManager;
import com.webank.ctcooperation.hybrid.CTHybridResponse;
import com.webank.ctcooperation.utils.CTActivityAutoResize;
import com.webank.ctcooperation.utils.CTLogger;
import com.webank.ctcooperation.utils.CTPermissionGuard;

public class CTMainActivity extends AppCompatActivity {
    public CTLogger mLogger = new CTLogger("WBCMainActivity");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // onCreate already runs on the UI thread, so this runnable executes at once rather than
        // being queued; the layout-fullscreen flag is why the fragment pads its top with a
        // status-bar-height view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Lay the content out under the status bar, with dark status bar icons
                CTMainActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        });
        // The test is strict, so API 21 keeps its default status bar colour and only API 22 and up
        // get a transparent bar.
        if (Build.VERSION.SDK_INT > 21){
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_ctcoop);

        // A saved state means the FragmentManager is restoring the existing fragment, and adding
        // another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // getExtras may be null; the fragment then falls back to the intent extras or an empty
            // bundle when it builds its data manager.
            CTMainViewFragment frag = CTMainViewFragment.newInstance(this.getIntent().getExtras());
            fragmentTransaction.add(R.id.fragment_container,frag);
            fragmentTransaction.commit();
        }
        // The helper is created only for what its constructor does; no reference to it is kept.
        new CTActivityAutoResize(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // instance.get() can return null, so the null test must run before interceptBackKey is
        // read; otherwise the key takes the normal path.
        if (keyCode == KeyEvent.KEYCODE_BACK && CTDataManager.instance.get() != null && CTDataManager.instance.get().interceptBackKey) {
            mLogger.log();
            CTHybridManager hybridManager = CTHybridManager.instance.get();
            // The response carries handler name onBackKeyDown and is sent through the hybrid
            // messenger to the manager's current WebView, leaving the page to decide what back
            // means.
            CTHybridResponse response = new CTHybridResponse("1", null, null);
            response.handlerName = "onBackKeyDown";
            hybridManager.messenger.send(hybridManager.webView, response);
            // super is skipped, so the activity's own back handling does not start from this key
            // press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes get only the superclass handling.
        if (requestCode == 333) {
            CTPermissionGuard.handleResult(grantResults);
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
