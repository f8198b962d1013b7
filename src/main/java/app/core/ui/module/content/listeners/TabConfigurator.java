/*
 * Supplies tab titles while TabLayoutMediator links the videos tab bar to its pager. Each title is
 * read from the fragment's pager adapter by position.
 */
package app.core.ui.module.content.listeners;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.modules.nativecontent.NativeContentVideosTabFragment;

/** Names each videos tab after its category's page title. */
public class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    private final NativeContentVideosTabFragment fragment;

    public TabConfigurator(NativeContentVideosTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The fragment's pagerAdapter must already be set when tabs are configured, because it is
        // read here.
        tab.setText(fragment.pagerAdapter.getTitle(position));
    }
}
