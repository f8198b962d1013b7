/*
 * Hosts one fragment in a full-screen activity whose content draws behind a transparent status
 * bar. On first creation it adds a WBCMainViewFragment, built from the intent extras, to
 * fragment_container. Every lifecycle, touch and configuration callback reports to
 * InstrumentationCallbacks before the superclass runs. When WBCDataManager.h holds a value whose e
 * flag is set, the back key is not handled by default; an "onBackKeyDown" WBCHybridResponse goes
 * to WBCHybridManager instead. Permission results with request code 333 go to
 * WBCPermissionGuard.a.
 */
package com.melrelor.wbcooperation;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.melrelor.wbcooperation.hybrid.WBCHybridManager;
import com.melrelor.wbcooperation.hybrid.WBCHybridResponse;
import com.melrelor.wbcooperation.utils.WBCActivityAutoResize;
import com.melrelor.wbcooperation.utils.WBCLogger;
import com.melrelor.wbcooperation.utils.WBCPermissionGuard;

public class WBCMainActivity extends AppCompatActivity {

    public WBCLogger mLogger;

    {
        // The instance initializer runs before any constructor body, so mLogger is set before any
        // lifecycle callback can use it.
        mLogger = new WBCLogger("WBCMainActivity");
    }

    /*************************************************************************/
    /*                      ACTIVITY LIFECYCLE                               */
    /*************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation is notified before super.onCreate, and the other overrides below keep
        // this same order.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);

        //draw behind the status bar with dark status bar icons
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content extend under the
                // status bar, and LIGHT_STATUS_BAR asks for dark icons. onCreate runs on the UI
                // thread, so runOnUiThread executes this at once rather than queuing it.
                WBCMainActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        });
        //status bar
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // This runs only on API levels above LOLLIPOP, which means 22 and later. The
            // transparent colour lets the layout drawn behind the bar show through.
            Window w = getWindow();
            w.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_wbcoop);

        //fragment
        if (savedInstanceState == null) {
            // savedInstanceState is null only on first creation. On recreation the FragmentManager
            // restores the fragment itself, so adding it again would stack a second copy.
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The extras are passed unchanged, including null when the intent carries none.
            WBCMainViewFragment mainViewFragment = WBCMainViewFragment.newInstance(getIntent().getExtras());
            fragmentTransaction.add(R.id.fragment_container, mainViewFragment);
            fragmentTransaction.commit();
        }

        WBCActivityAutoResize resize = new WBCActivityAutoResize(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both conditions must hold: WBCDataManager.h must have a value and its e flag must be
        // true. Otherwise the key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && WBCDataManager.h.get() != null &&
                WBCDataManager.h.get().e) {
            mLogger.c();
            WBCHybridManager manager = WBCHybridManager.h.get();
            // The response is built with "1" and two nulls. Its c is then set to the event name
            // and handed to manager.g.a together with manager.a.
            WBCHybridResponse response = new WBCHybridResponse("1", null, null);
            response.c = "onBackKeyDown";
            manager.g.a(manager.a, response);
            // super.onKeyDown is not called on this path, so the default back handling is skipped
            // for this press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*************************************************************************/
    /*                           PERMISSION                                  */
    /*************************************************************************/

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 333 is forwarded, and other codes reach only the superclass
            // handling above.
            case 333:
                WBCPermissionGuard.a(grantResults);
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
