/*
 * Loads all promotional banner categories with one "bannersall" request and shows them as
 * ViewPager2 tabs. An "All" tab comes first, then one tab per category, and each page is a
 * PromotionalBannersListFragment sharing the same category array. A shimmer placeholder covers the
 * content while the request runs. A failed or non-zero-status response opens a retry popup tied to
 * request id 1: its OK button repeats the request, and its cancel button sends a back key to the
 * activity. An optional "category" argument picks the tab shown first, and every tab selection is
 * logged to analytics.
 */
package com.calnevia.indosat.care.modules.promotionalbanners;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.databinding.FragmentPromotionalBannersBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionalBannersTabsFragment extends BaseFragment implements IDialogCallbacks {
    public static final int DEFAULT_TAB_INDEX = 0;
    public FragmentPromotionalBannersBinding binding;
    public ViewPager2Adapter pagerAdapter;
    /**
     * Category title taken from the "category" argument and matched case-insensitively against tab
     * titles. When it is empty, the screen opens on the All tab.
     */
    public String selectedCategory = "";

    public static PromotionalBannersTabsFragment newInstance(Bundle argsBundle) {

        PromotionalBannersTabsFragment fragment = new PromotionalBannersTabsFragment();
        fragment.setArguments(argsBundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            selectedCategory = Utils.getBundleString("category", getArguments(), "");
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Promotional Banners Landing Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotional_banners, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The category tabs stay hidden until populateTabs calls hideShimmerLoading.
        binding.bannerCategories.setVisibility(View.GONE);
        binding.layoutNoData.getRoot().setVisibility(View.GONE);
        binding.layoutNoData.ivEmptyIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_nodata_inbox));
        binding.layoutNoData.tvEmptyTitle.setText(mActivity.getString(R.string.no_usage_desc));
        showShimmerLoading();
        // The result comes back through onFinish or onError with request id 1. The task's own
        // progress display is disabled, so the shimmer is the only loading indicator.
        HTTPPostTask asyncTask = new HTTPPostTask(mActivity, PromotionalBannersTabsFragment.this);
        asyncTask.disableProgress();
        asyncTask.initRequest(1, "bannersall", "{}");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting context does not implement
        // OnFragmentInteractionListener. The toolbar calls in onActivityCreated and
        // onHiddenChanged rely on this listener.
        mListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getString(R.string.promotionalbanners), View.GONE, R.drawable.ic_help);
        mListener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

    @Override
    public void onOK(int requestID, Object data) {
        // Id 1 is used both for the banner request and for the error popup. OK here therefore
        // means the user chose to try again, and the fetch restarts with the shimmer shown.
        if (requestID == 1) {
            showShimmerLoading();
            HTTPPostTask asyncTask = new HTTPPostTask(mActivity, this);
            asyncTask.disableProgress();
            asyncTask.initRequest(1, "bannersall", "{}");
        }
    }

    @Override
    public void onCancel(int requestID, Object data) {
        if (requestID == 1) {
            // The popup's second button imitates a back press on the activity.
            mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }

    @Override
    public void onFinish(int requestID, Object result, boolean responseDownloaded) {
        super.onFinish(requestID, result, responseDownloaded);
        try {
            if (requestID == 1) {
                JSONObject jsonObj = new JSONObject(result.toString());
                // Success requires status "0", compared as a string ignoring case, plus a data
                // key. Anything else, including unparseable text, shows the retry popup.
                if (jsonObj.optString("status").equalsIgnoreCase("0")
                        && jsonObj.has("data"))
                    populateTabs(jsonObj.optJSONArray("data"));
                else {
                    showErrorPopUp();
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            showErrorPopUp();
        }
    }

    @Override
    public void onError(int requestID, String result) {
        // Other request ids fall back to BaseFragment's handling.
        if (requestID == 1) {
            showErrorPopUp();
        } else
            super.onError(requestID, result);
    }

    public final void populateTabs(JSONArray categories) {
        try {
            hideShimmerLoading();
            int pos = 0;
            // A new adapter replaces the old one on each successful load, so a retry rebuilds
            // every tab.
            pagerAdapter = new ViewPager2Adapter(this.getChildFragmentManager(), this.getLifecycle());

            PromotionalBannersListFragment fragment = new PromotionalBannersListFragment();
            fragment.setCategoryId(-1, categories);
            // The All page gets id -1, so it renders every category.
            pagerAdapter.addFrag(fragment, mActivity.getString(R.string.all));

            // With categories titled Data and Voice and selectedCategory "voice", the tabs are
            // All, Data, Voice and pos ends as 2. With no match, pos stays 0, the All tab.
            for (int i = 0; i < categories.length(); i++) {
                JSONObject obj = categories.optJSONObject(i);
                // Writes the category's position into the shared object, which every list fragment
                // also holds.
                obj.put("index", i);
                // Tab 0 is "All", so category i sits at tab i + 1
                if (!Utils.isNullOrEmpty(selectedCategory) && selectedCategory.equalsIgnoreCase(obj.optString("title")))
                    pos = i + 1;
                fragment = new PromotionalBannersListFragment();
                fragment.setCategoryId(i, categories);
                pagerAdapter.addFrag(fragment, obj.optString("title"));
            }
            binding.viewpager.setAdapter(pagerAdapter);

            new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                    (tab, position) -> tab.setText(pagerAdapter.getTitle(position))).attach();

            // The TabLayout's first child is the strip holding one view per tab. Each tab gets a
            // 7sdp end margin, and the first tab also gets a 15sdp start margin.
            ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
            LinearLayout.LayoutParams params;
            for (int j = 0; j < vg.getChildCount(); j++) {
                View tabView = vg.getChildAt(j);
                params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._7sdp));
                if (j == 0)
                    params.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._15sdp));
                tabView.setLayoutParams(params);
                binding.tabLayout.requestLayout();
            }

            // Tab pos always exists, because pos is at most the category count, which is the last
            // tab index.
            binding.tabLayout.getTabAt(pos).select();

            // The first selection is logged here directly, because the listener below is added
            // only after it.
            trackCategoryClick(Objects.requireNonNull(binding.tabLayout.getTabAt(pos)).getText().toString());

            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    trackCategoryClick(tab.getText().toString());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Logs a category click with the msisdn and the tab title. Any failure while building or
     * sending it is only traced.
     */
    public final void trackCategoryClick(String categoryName) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("msisdn", mActivity.getProfileProperty("msisdn"));
            obj.put("category", "UI");
            obj.put("screen_name", "Promotional Banner Page");
            obj.put("promotion_category_name", categoryName);
            AppAnalytic.getInstance(mActivity).logEventView("promotion_page_category_click", obj);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Selects the first tab whose title equals category, ignoring case, so "All" can match as
     * well. Titles come from populateTabs, and an empty or null category does nothing.
     */
    public void selectTab(String category) {
        if (!Utils.isNullOrEmpty(category))
            try {
                for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
                    if (pagerAdapter.getTitle(i).equalsIgnoreCase(category)) {
                        binding.tabLayout.getTabAt(i).select();
                        break;
                    }
                }
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
    }

    public final void showErrorPopUp() {
        // Request id 1 and this fragment as callback route the user's choice to onOK or onCancel.
        mActivity.showCustomPopUp(R.drawable.ic_dialog_info,
                mActivity.getResources().getString(R.string.oftlc),
                mActivity.getResources().getString(R.string.aeoltc),
                1,
                mActivity.getResources().getString(R.string.tryagian),
                mActivity.getResources().getString(R.string.return1),
                PromotionalBannersTabsFragment.this, null);
    }

    public void showShimmerLoading() {
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.bannerCategories.setVisibility(View.GONE);
    }

    public void hideShimmerLoading() {
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        binding.bannerCategories.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the same toolbar setup as onActivityCreated each time the fragment is shown
        // again.
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getString(R.string.promotionalbanners), View.GONE, R.drawable.ic_help);
            mListener.onFragmentInteraction(0, 0, 0, View.GONE);
        }
    }
}
