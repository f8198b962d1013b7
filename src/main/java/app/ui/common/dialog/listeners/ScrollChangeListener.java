/*
 * Enables the loyalty terms' OK button once the scroll view has been scrolled to the bottom of its
 * first child.
 */
package app.ui.common.dialog.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.calnevia.indosat.care.R;

/** Enables the loyalty terms' OK once the page is scrolled to its end. */
public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    private final ViewTreeObserver.OnPreDrawListener owner;

    public ScrollChangeListener(ViewTreeObserver.OnPreDrawListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View content = v.getChildAt(0);
        // Bottom reached when scrollY plus viewport height covers the content, for example 600 +
        // 400 >= 1000.
        if (content != null && scrollY + v.getMeasuredHeight() >= content.getMeasuredHeight()) {
            // The button is looked up from the root view on each qualifying event and is never
            // disabled again here.
            View ok = v.getRootView().findViewById(R.id.tvOK);
            if (ok != null) ok.setEnabled(true);
        }
    }
}
