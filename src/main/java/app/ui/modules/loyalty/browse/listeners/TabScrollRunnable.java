/*
 * Posted for a picked tab, it centres that tab in the fragment's horizontal strip, and does
 * nothing once the fragment's binding is gone.
 */
package app.ui.modules.loyalty.browse.listeners;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;

/** Scrolls the tab strip so the selected tab sits in the middle of it. */
public class TabScrollRunnable implements Runnable {
    public final LoyaltyRewardsBrowseAllFragment fragment;
    public final View tab;

    public TabScrollRunnable(LoyaltyRewardsBrowseAllFragment fragment, View tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        HorizontalScrollView scrollView = fragment.binding.horizontalScrollView;
        // The tab's left edge minus half the spare width: a tab at 600 px, 100 wide, in a 400 px
        // strip gives 600 - 150 = 450.
        int scrollX = tab.getLeft() - (scrollView.getWidth() - tab.getWidth()) / 2;
        // Clamped at 0, so tabs near the start scroll to the start.
        scrollView.smoothScrollTo(Math.max(scrollX, 0), 0);
    }
}
