package common.runnables.ui.myagent.history.tabs;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.modules.myagent.MyAgentHistoryFragment;

/** Opens the history tab asked for by "select_tab" once the tabs are laid out. */
public class DelayedTabSelector implements Runnable {

    private final MyAgentHistoryFragment fragment;

    public DelayedTabSelector(MyAgentHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tabLayout == null) {
            return;
        }
        TabLayout.Tab tab = fragment.tabLayout.getTabAt(fragment.selectedTab);
        if (tab != null) {
            tab.select();
        }
    }
}
