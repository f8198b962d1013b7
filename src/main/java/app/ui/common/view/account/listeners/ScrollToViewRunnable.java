package app.ui.common.view.account.listeners;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import com.calnevia.indosat.care.modules.account.AccountFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Scrolls the account page so the target section starts at the top of the scroll view. The
 * target's offset is summed over its parents up to the scroll view.
 */
public final class ScrollToViewRunnable implements Runnable {
    public final AccountFragment fragment;
    public final NestedScrollView scrollView;
    public final View targetView;

    public ScrollToViewRunnable(AccountFragment fragment, NestedScrollView scrollView, View targetView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.targetView = targetView;
    }

    @Override
    public void run() {
        try {
            int top = targetView.getTop();
            ViewParent parent = targetView.getParent();
            while (parent instanceof View && parent != scrollView) {
                top += ((View) parent).getTop();
                parent = parent.getParent();
            }
            scrollView.smoothScrollTo(0, top);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
