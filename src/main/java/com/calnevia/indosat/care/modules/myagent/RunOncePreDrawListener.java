/*
 * Pre-draw listener that runs its callback a single time: on the first pre-draw pass it removes
 * itself from the view's tree observer before calling the callback, and returns true so that frame
 * still draws.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.view.View;
import android.view.ViewTreeObserver;

public class RunOncePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable callback;

    public RunOncePreDrawListener(View view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.callback.run();
        return true;
    }
}
