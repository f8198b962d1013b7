/*
 * Watches the browser's vertical scroll and tells the main screen to hide or show its navigation
 * according to the direction of the scroll. Its only state is the last scroll position it saw,
 * which it compares with the current position on each call.
 */
package shared.app.core.base.modules.common;

import android.view.ViewTreeObserver;

import com.calnevia.indosat.care.modules.common.IndosatBrowserFragment;

/** The games tab's page: scrolling down hides the bars, scrolling up shows them again. */
public class GamesScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final IndosatBrowserFragment fragment;
    private int lastScrollY;

    public GamesScrollListener(IndosatBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        // While the browser or the screen is gone, the event is skipped and lastScrollY keeps its
        // old value.
        if (fragment.browser == null || fragment.mActivity == null) {
            return;
        }
        int scrollY = fragment.browser.getScrollY();
        // Example: scrolling from 100 to 140 hides the bars, and then from 140 to 90 shows them.
        // An unchanged value does nothing.
        if (scrollY > lastScrollY) {
            fragment.mActivity.hideNavigations();
        } else if (scrollY < lastScrollY) {
            fragment.mActivity.showNavigations();
        }
        lastScrollY = scrollY;
    }
}
