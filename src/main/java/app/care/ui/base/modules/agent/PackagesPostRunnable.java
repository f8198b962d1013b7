/*
 * Builds the package-group tabs of the agent packages screen from a JSON object. It writes into
 * the fragment's tabInfos list, view pager and tab layout. As a posted runnable it may run after
 * the fragment has changed state, so it checks first. Groups are collected and sorted by order,
 * and each becomes one list fragment. The tab titles are restyled only after the pager has been
 * wired to the tabs.
 */
package app.care.ui.base.modules.agent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.TabPagerAdapter;
import com.calnevia.indosat.care.model.TabInfo;
import com.calnevia.indosat.care.modules.myagent.MyAgentPackageCategoriesGroupFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentPackageCategoryListFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * One tab per package group of the "packages" answer ({group: {title, order, categories}}), in
 * "order", each listing its categories for the recipient number.
 */
public class PackagesPostRunnable implements Runnable {

    private final MyAgentPackageCategoriesGroupFragment fragment;
    private final JSONObject packages;

    public PackagesPostRunnable(MyAgentPackageCategoriesGroupFragment fragment, JSONObject packages) {
        this.fragment = fragment;
        this.packages = packages;
    }

    @Override
    public void run() {
        // By the time this runs, the fragment may have left its activity or lost its views; then
        // nothing is built.
        if (!fragment.isAdded() || fragment.viewPager == null) {
            return;
        }
        try {
            // Cleared first, so a second run rebuilds the tabs instead of appending to the old
            // ones.
            fragment.tabInfos.clear();
            Iterator<String> keys = packages.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject group = packages.optJSONObject(key);
                // A value that is not an object, or a group without a categories array, gets no
                // tab.
                if (group == null || group.optJSONArray("categories") == null) {
                    continue;
                }
                TabInfo tabInfo = new TabInfo();
                tabInfo.setId(key);
                // Without a title the group's key is shown. Without an order the group sorts as 0.
                tabInfo.setTitle(group.optString("title", key));
                tabInfo.setOrder(group.optInt("order"));
                tabInfo.setData(group.optJSONArray("categories"));
                fragment.tabInfos.add(tabInfo);
            }
            // Ascending by order: orders 2, 0, 1 give that group sequence as tabs 2, 0, 1
            // reordered to 0, 1, 2. The sort is stable, so equal orders keep the order in which
            // the keys were iterated.
            Collections.sort(fragment.tabInfos, (first, second) -> Integer.compare(first.getOrder(), second.getOrder()));

            TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragment.getChildFragmentManager(), TabLayout.MODE_FIXED);
            for (TabInfo tabInfo : fragment.tabInfos) {
                MyAgentPackageCategoryListFragment listFragment = new MyAgentPackageCategoryListFragment();
                listFragment.setJSONArray(tabInfo.getData());
                Bundle bundle = new Bundle();
                // Each list fragment gets the recipient number under the key tomsisdn.
                bundle.putString("tomsisdn", fragment.recipientMsisdn);
                listFragment.setArguments(bundle);
                pagerAdapter.addFrag(listFragment, tabInfo.getTitle());
            }
            fragment.viewPager.setAdapter(pagerAdapter);
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);

            // Tab i matches tabInfos entry i, because setupWithViewPager makes one tab per page in
            // adapter order. The default tab's title is white and the others are warm grey.
            for (int i = 0; i < fragment.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = fragment.tabLayout.getTabAt(i);
                if (tab == null) {
                    continue;
                }
                TextView title = (TextView) LayoutInflater.from(fragment.mActivity).inflate(R.layout.custom_tab, null);
                title.setText(fragment.tabInfos.get(i).getTitle());
                title.setTextColor(ContextCompat.getColor(fragment.mActivity,
                        i == MyAgentPackageCategoriesGroupFragment.DEFAULT_TAB_INDEX ? R.color.white : R.color.warm_grey_two));
                tab.setCustomView(title);
            }
            // If there are fewer tabs than the default index, getTabAt returns null and no tab is
            // selected.
            TabLayout.Tab first = fragment.tabLayout.getTabAt(MyAgentPackageCategoriesGroupFragment.DEFAULT_TAB_INDEX);
            if (first != null) {
                first.select();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
