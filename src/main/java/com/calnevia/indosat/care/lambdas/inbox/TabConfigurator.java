/*
 * Labels each tab from the fragment's pager adapter, so a tab's text is the adapter's title at the
 * same position.
 */
package com.calnevia.indosat.care.lambdas.inbox;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.modules.inbox.InboxFragment;

/** Names each inbox tab after its category's page title. */
public class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    private final InboxFragment fragment;

    public TabConfigurator(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The fragment's pagerAdapter is read each time a tab is configured, so it has to be set
        // before tabs are built.
        tab.setText(fragment.pagerAdapter.getTitle(position));
    }
}
