/*
 * Turns the tabs list into swipeable CategoryGroupListFragment pages and styles their tab strip.
 * onViewCreated finds the TabLayout and CustomViewPager. It also attaches listeners that recolor
 * tabs and log an analytics event when a tab is selected. loadTabs uses both views, so it must run
 * after that; it rebuilds the adapter from tabs and gives each tab an inflated custom_tab
 * TextView. setItems posts a PackageItemsRunnable, holding this fragment and the given JSON, to a
 * Handler, so that work runs on a later pass of the current thread's looper.
 */
package com.calnevia.indosat.care.modules.buy;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.TabPagerAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomViewPager;
import com.calnevia.indosat.care.model.TabInfo;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public class BuyPackagesFragment extends BaseFragment {

    /**
     * Index of the tab that setupWithViewPager selects first; loadTabs colors it white directly.
     */
    public static final int FIRST_TAB_INDEX = 0;
    /**
     * Not filled in this file; each entry becomes one page, so list order is tab order.
     */
    public ArrayList<TabInfo> tabs = new ArrayList<>();
    public TabLayout tabLayout;
    public CustomViewPager viewPager;

    public BuyPackagesFragment() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void loadTabs() {
        try {
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 1);

            // Each page gets the tab's data array directly plus url, title and id arguments;
            // CategoryGroupListFragment reads id to pick its hot promo layout and title as the
            // category it passes on.
            for (TabInfo tabInfo : tabs) {
                Bundle bundle = new Bundle();
                bundle.putString("url", tabInfo.getUrl());
                bundle.putString("title", tabInfo.getTitle());
                bundle.putString("id", tabInfo.getId());

                CategoryGroupListFragment tabFragment = new CategoryGroupListFragment();
                tabFragment.setJSONArray(tabInfo.getData());
                tabFragment.setArguments(bundle);
                // Titles are upper-cased here, so both the tab text and the category_name logged
                // on selection are upper case.
                adapter.addFrag(tabFragment, tabInfo.getTitle().toUpperCase());
            }

            // Clearing the adapter first makes the pager drop the previous adapter before the new
            // one is installed on a repeat call.
            viewPager.setAdapter(null);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            // A TabLayout's first child is its internal strip with one view per tab, so child i
            // lines up with getTabAt(i).
            ViewGroup tabGroup = (ViewGroup) tabLayout.getChildAt(0);
            for (int i = 0; i < tabGroup.getChildCount(); i++) {
                TextView tabTextView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.custom_tab, null);
                tabTextView.setText(tabLayout.getTabAt(i).getText().toString());

                // When tab 0 is selected during setupWithViewPager it has no custom view yet, so
                // the selection listener's null check skips it; its color is set here instead,
                // while other tabs keep the custom_tab layout's color.
                if (i == FIRST_TAB_INDEX) {
                    tabTextView.setTextColor(Color.WHITE);
                }

                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(tabTextView);
                View tabAt = tabGroup.getChildAt(i);
                ViewGroup.MarginLayoutParams linearParams = (LinearLayout.LayoutParams) tabAt.getLayoutParams();
                int firstLastMargin = Math.round(mActivity.getResources().getDimension(R.dimen._10sdp));

                // outer tabs get the wider margin, inner tabs a fixed gap
                if (i == tabGroup.getChildCount() - 1) {
                    // A lone tab is both first and last, so it gets the wide margin on both sides.
                    if (i == 0) {
                        linearParams.setMarginStart(firstLastMargin);
                    }
                    linearParams.setMarginEnd(firstLastMargin);
                } else {
                    if (i == 0) {
                        linearParams.setMarginStart(firstLastMargin);
                    }
                    // Inner gaps are a raw 15 pixels, not density-scaled. With three tabs: tab 0
                    // gets start 10sdp and end 15, tab 1 end 15, tab 2 end 10sdp.
                    linearParams.setMarginEnd(15);
                }
                tabAt.setLayoutParams(linearParams);
                tabLayout.setClipToPadding(false);
                tabLayout.requestLayout();
            }

            tabLayout.setVisibility(View.VISIBLE);
            // Keeps every page alive beside the current one; with one tab this is 0, which
            // ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        } catch (Exception e) {
            // Any failure, such as views still null because loadTabs ran before onViewCreated, is
            // only logged; steps already done stay applied.
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_packages, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Views are wired only while attached; otherwise both fields stay null.
            if (isAdded()) {
                tabLayout = view.findViewById(R.id.tabsChild);
                viewPager = view.findViewById(R.id.viewpagerChild);
                viewPager.canSwipe(true);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        viewPager.onRefresh();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Tabs without a custom view, as before loadTabs sets one, are skipped for
                        // both color and analytics.
                        TextView textView = (TextView) tab.getCustomView();
                        if (textView != null) {
                            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                            String categoryName = textView.getText().toString();
                            try {
                                JSONObject eventObj = new JSONObject();
                                eventObj.put("category_name", categoryName);
                                eventObj.put("category", "offer");
                                eventObj.put("screen_name", "Buy Page");
                                AppAnalytic.getInstance(mActivity).logEventView("visit_offer_category", eventObj);
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView textView = (TextView) tab.getCustomView();
                        if (textView != null) {
                            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setItems(final JSONObject jsonObject) {
        // Handler() binds to the calling thread's looper, so this needs a thread with one; the
        // runnable runs after the current message finishes.
        new Handler().post(new PackageItemsRunnable(this, jsonObject));
    }
}
