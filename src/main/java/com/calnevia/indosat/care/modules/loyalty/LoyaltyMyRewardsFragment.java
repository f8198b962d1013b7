/*
 * Hosts the loyalty My Rewards screen as two tab pages, active and past, each a
 * LoyaltyMyRewardsListFragment held in a ViewPager2 whose tabs use custom title-and-count views.
 * onViewCreated builds the pages, attaches the tabs and styles them. It also wires a selection
 * listener that logs an analytics view event and swaps colours, count visibility and backgrounds
 * between tabs. The child list fragments call updateTabListCount with their type as the tab index,
 * so the tab order here must match the type values 0 and 1 given to each page. App bar offset
 * changes are passed straight on to the hosting activity.
 */
package com.calnevia.indosat.care.modules.loyalty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.databinding.CustomFavouriteTabBinding;
import com.calnevia.indosat.care.databinding.FragmentLmsMyrewardsBinding;
import com.calnevia.indosat.care.model.TabInfo;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Objects;

public class LoyaltyMyRewardsFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    public FragmentLmsMyrewardsBinding binding;
    /**
     * Title strings in tab order, indexed by tab position when the custom tab views are built.
     */
    public int[] tabTitleResIds;
    public ViewPager2Adapter pagerAdapter;

    public LoyaltyMyRewardsFragment() {
        // Required empty public constructor
    }

    public static LoyaltyMyRewardsFragment newInstance() {
        LoyaltyMyRewardsFragment fragment = new LoyaltyMyRewardsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_lms_myrewards, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Forwards every app bar offset change to the hosting activity, with false as the third
        // argument.
        mActivity.onOffsetChanged(appBarLayout, i, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        tabTitleResIds = new int[]{
                R.string.active_rewards,
                R.string.past_rewards
        };
        final ArrayList<TabInfo> mLstTabInfos = new ArrayList<>();
        TabInfo tabInfoOne = new TabInfo();
        tabInfoOne.setTitleResId(tabTitleResIds[0]);
        // The action becomes the list page's type: 0 requests ACTIVE rewards and 1 PAST. It is
        // also the tab index the page later reports its count to.
        tabInfoOne.setAction(0);
        TabInfo tabInfoTwo = new TabInfo();
        tabInfoTwo.setTitleResId(tabTitleResIds[1]);
        tabInfoTwo.setAction(1);
        mLstTabInfos.add(tabInfoOne);
        mLstTabInfos.add(tabInfoTwo);
        pagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
        LoyaltyMyRewardsListFragment loyaltyMyRewardsListFragment;
        for (TabInfo tabInfo : mLstTabInfos) {
            // Each tab gets a fresh list fragment whose type is set before it is added to the
            // adapter.
            loyaltyMyRewardsListFragment = new LoyaltyMyRewardsListFragment();
            loyaltyMyRewardsListFragment.setType(tabInfo.getAction());
            pagerAdapter.addFrag(loyaltyMyRewardsListFragment, tabInfo.getTitle());
        }
        binding.viewpager.setAdapter(pagerAdapter);
        // With two pages, a limit of one keeps the neighbouring page created as well, so both
        // lists fetch and report their counts without the user opening them.
        binding.viewpager.setOffscreenPageLimit(1);
        // Swiping is off, so pages change only through the tabs.
        binding.viewpager.setUserInputEnabled(false);

        // The configure callback sets nothing because titles and counts come from the custom views
        // set below.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> {
        });
        tabLayoutMediator.attach();
        isInitMode = false;

        // Tab 0 starts in the selected style, with a red title and its count hidden. Other tabs
        // start grey with a visible count of 0 until their list reports one.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            CustomFavouriteTabBinding customFavouriteTabBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.custom_favourite_tab, null, false);
            customFavouriteTabBinding.tvFavouriteTab.setText(tabTitleResIds[i]);
            customFavouriteTabBinding.tvCount.setVisibility(View.VISIBLE);
            customFavouriteTabBinding.tvCount.setText("0");
            if (i == 0) {
                customFavouriteTabBinding.tvFavouriteTab.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                customFavouriteTabBinding.tvCount.setVisibility(View.GONE);
            } else {
                customFavouriteTabBinding.tvFavouriteTab.setTextColor(ContextCompat.getColor(mActivity, R.color.black60));
            }
            Objects.requireNonNull(binding.tabLayout.getTabAt(i)).setCustomView(customFavouriteTabBinding.getRoot());
        }
        // The first child of the TabLayout is the strip holding one view per tab. Its layout
        // params are cast to LinearLayout params, so the strip must stay a LinearLayout. Every tab
        // gets an end margin, and the first also gets a start margin.
        ViewGroup tabs = (ViewGroup) binding.tabLayout.getChildAt(0);
        for (int j = 0; j < tabs.getChildCount(); j++) {
            View tab = tabs.getChildAt(j);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._7sdp));
            if (j == 0) {
                params.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._15sdp));
            }
            tab.setLayoutParams(params);
            binding.tabLayout.requestLayout();
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("category", "UI");
                    jsonObject.put("screen_name", "My Rewards Page");
                    // Position 0 is reported as active and any other position as past.
                    jsonObject.put("rewards_tab", tab.getPosition() == 0 ? "active" : "past");

                    jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    AppAnalytic.getInstance(mActivity).logEventView("ui_loyalty_my_rewards", jsonObject);
                } catch (JSONException e2) {
                    TraceUtils.logException(e2);
                }

                highlightTab(tab.getPosition());

                try {
                    // Tabs without a custom view are left as they are, and the try block keeps a
                    // styling failure from escaping the listener.
                    if (tab.getCustomView() == null) {
                        return;
                    }
                    TextView text = tab.getCustomView().findViewById(R.id.tvFavouriteTab);
                    TextView count = tab.getCustomView().findViewById(R.id.tvCount);
                    if (text != null) {
                        text.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                    }
                    if (count != null) {
                        count.setVisibility(View.GONE);
                    }
                } catch (Exception e2) {
                    TraceUtils.logException(e2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // Reverses the selected styling, restoring a grey title and a visible count.
                    if (tab.getCustomView() == null) {
                        return;
                    }
                    TextView textView = tab.getCustomView().findViewById(R.id.tvFavouriteTab);
                    TextView tvCount = tab.getCustomView().findViewById(R.id.tvCount);
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black60));
                    }
                    if (tvCount != null) {
                        tvCount.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e2) {
                    TraceUtils.logException(e2);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // If tab 0 is already selected, select() reports a reselection, which does nothing here,
        // so the background is set directly through highlightTab(0).
        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).select();
        highlightTab(0);
    }


    /**
     * Change selected tab background
     */
    public final void highlightTab(int position) {

        // Walks the tab strip, giving the tab at position the selected background and every other
        // tab the outline background. The horizontal padding is 25 raw pixels. A position outside
        // the strip leaves all tabs outlined.
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
        for (int j = 0; j < vg.getChildCount(); j++) {
            View tab = vg.getChildAt(j);
            if (j == position) {
                tab.setBackgroundResource(R.drawable.bg_tab_inbox_selected);
            } else {
                tab.setBackgroundResource(R.drawable.bg_outline_black20_14sdp);
            }
            tab.setPadding(25, 0, 25, 0);
            binding.tabLayout.requestLayout();
        }
    }

    /**
     * Update tab count
     *
     * @param position index
     * @param value    count value
     */
    public void updateTabListCount(int position, int value) {
        try {
            // Positions at or past the tab count are ignored. The count view is looked up inside
            // the tab's view, where the custom view was placed. A selected tab keeps its count
            // hidden, so the new text only shows once that tab is unselected.
            if (binding.tabLayout.getTabCount() <= position) {
                return;
            }
            ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
            View tab = vg.getChildAt(position);
            if (tab.findViewById(R.id.tvCount) != null) {
                ((TextView) tab.findViewById(R.id.tvCount)).setText("" + value);
            }
            binding.tabLayout.requestLayout();

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
