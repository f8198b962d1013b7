/*
 * Records the launch time only if it is still unset, then forwards the launch intent's extras to
 * the loading route. It finishes at once so it stays out of the back stack.
 */
package com.brirevio.connect;

import android.os.Bundle;

import core.AppState;
import core.BaseActivity;
import core.Navigator;

/**
 * The Class LauncherActivity.
 */
public class LauncherActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppState.startTime == 0) {
            AppState.startTime = System.currentTimeMillis();
        }
        Navigator.navigate(this, "activity://load", getIntent().getExtras(), 0);
        finish();
    }
}
