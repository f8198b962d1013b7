package app.care.internal.ui.buy.favourite.actions;

import com.calnevia.indosat.care.modules.buy.favourite.IMPoinRewardsTabFragment;

/** Selects the requested rewards tab once the tab listener is in place. */
public class SelectTabRunnable implements Runnable {
    public final IMPoinRewardsTabFragment fragment;
    public final int tabIndex;

    public SelectTabRunnable(IMPoinRewardsTabFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public void run() {
        fragment.selectTab(tabIndex);
    }
}
