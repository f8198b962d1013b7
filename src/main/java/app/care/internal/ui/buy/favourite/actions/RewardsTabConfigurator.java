/*
 * Gives a TabLayoutMediator each tab's label by reading the title array from the fragment when a
 * tab is configured, not from a copy held here.
 */
package app.care.internal.ui.buy.favourite.actions;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.modules.buy.favourite.IMPoinRewardsTabFragment;

/** Names each rewards tab from the fragment's title array, indexed by tab position. */
public class RewardsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final IMPoinRewardsTabFragment fragment;

    public RewardsTabConfigurator(IMPoinRewardsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // tabTitleResIds needs an entry for every tab position; a shorter array throws
        // ArrayIndexOutOfBoundsException here, and each entry goes to setText as a string resource
        // id.
        tab.setText(fragment.tabTitleResIds[position]);
    }
}
