/*
 * Shows a tabbed video browser. When the view is created it shows a shimmer placeholder and posts
 * a "getmodules" request named "videos", and the response comes back to onFinish under request
 * code 1. populateTabs checks the status and the data array, then populateTabTitles hides the
 * shimmer, builds one "All" page plus one page per category, and links the pager to the tab strip.
 * The parsed array is kept in jsonArray, and every page receives that same array together with its
 * own index. showFailView, showShimmerLoading and hideShimmerLoading only switch visibility of
 * views in the binding, so the binding must exist before any of them runs.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.databinding.FragmentNativeContentVideosTabBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import shared.features.main.modules.content.listeners.CloseClickListener;
import app.core.ui.module.content.listeners.TabConfigurator;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class NativeContentVideosTabFragment extends BaseFragment{
    /**
     * Category array from the last accepted response; each element gains an "index" entry when the
     * tabs are built.
     */
    public JSONArray jsonArray;
    /**
     * Holds the category pages in tab order; a new adapter is created each time populateTabTitles
     * runs.
     */
    public ViewPager2Adapter pagerAdapter;
    public FragmentNativeContentVideosTabBinding binding;

    /**
     * Attaches the given bundle as the fragment's arguments.
     */
    public static NativeContentVideosTabFragment newInstance(Bundle BUNDLE) {
        NativeContentVideosTabFragment fragment = new NativeContentVideosTabFragment();
        fragment.setArguments(BUNDLE);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the later methods can reach the shimmer, pager, tab layout and failure template.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_native_content_videos_tab, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close icon's listener is given this fragment.
        binding.ivClose.setOnClickListener(new CloseClickListener(this));
        try {
            // The placeholder is shown before the request so the pager and banner stay hidden
            // until tabs exist.
            showShimmerLoading();
            JSONObject postData = new JSONObject();
            postData.put("name","videos");
            // The progress dialog and page module version check are turned off before the request
            // starts; request code 1 is the one onFinish matches.
            HTTPPostTask mhttpPostTask = new HTTPPostTask(mActivity, this);
            mhttpPostTask.disableProgress();
            mhttpPostTask.disablePageModuleVersionCheck();
            mhttpPostTask.setPageName(getClass().getName());
            mhttpPostTask.initRequest(1, "getmodules", postData.toString());
            // Starts with the failure template hidden; only an empty data array shows it again.
            showFailView(false);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean fromCache) {
        super.onFinish(requestCode, response, fromCache);
        // Responses for codes other than 1 fall through the switch unused, and any exception while
        // building tabs is only logged.
        JSONObject jsonResponse = (JSONObject) response;
        switch (requestCode) {
            case 1:
                try {
                    populateTabs(jsonResponse);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String code) {
        super.onError(requestCode, code);
    }

    public final void populateTabs(JSONObject jsonResponse) throws Exception {
        // Only status "0" with a "data" key goes further; any other status, or no data key, leaves
        // the views unchanged. A data array of length 0 shows the failure template instead of
        // tabs.
        if (jsonResponse.optString("status").equalsIgnoreCase("0")){
            if (jsonResponse.has("data")) {
                jsonArray = jsonResponse.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    // The returned array is the one passed in, now with an "index" in each
                    // element.
                    jsonArray = populateTabTitles(jsonArray);
                } else {
                    showFailView(true);
                }
            }
        }
    }

    private JSONArray populateTabTitles(JSONArray jsonArray) {
        try {
            // The shimmer is stopped first so the pager and banner are visible once pages are
            // added.
            hideShimmerLoading();
            pagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
            NativeContentVideosNewViewPagerFragment fragAll = new NativeContentVideosNewViewPagerFragment();
            // Category -1 marks the "All" page, which gets the whole array like the others. With
            // three categories the pager holds four pages: All, then categories 0, 1 and 2.
            fragAll.setTabItemCategory(-1, jsonArray);
            pagerAdapter.addFrag(fragAll, mActivity.getString(R.string.all));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject childJSONObject = jsonArray.optJSONObject(i);
                // Writes the position into the element itself, so the shared array carries each
                // category's index.
                childJSONObject.put("index", i);

                NativeContentVideosNewViewPagerFragment categoryFragment = new NativeContentVideosNewViewPagerFragment();
                categoryFragment.setTabItemCategory(i, jsonArray);
                pagerAdapter.addFrag(categoryFragment, childJSONObject.optString("name"));
            }
            binding.viewpager.setAdapter(pagerAdapter);
            // Swiping is turned off, so pages change only through the tab layout.
            binding.viewpager.setUserInputEnabled(false);
            // A TabConfigurator built from this fragment is given to the mediator to set up each
            // tab.
            new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabConfigurator(this)).attach();
            // The tab strip is taken as the first child of the TabLayout, and each tab's params
            // are cast to LinearLayout params. Every tab gets the _7sdp end margin, and only the
            // first also gets the _15sdp start margin.
            ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
            for (int j = 0; j < vg.getChildCount(); j++) {
                View tab = vg.getChildAt(j);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
                layoutParams.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._7sdp));
                if (j == 0) {
                    layoutParams.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._15sdp));
                }
                tab.setLayoutParams(layoutParams);
                binding.tabLayout.requestLayout();
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Returned even after a logged exception, so the caller always stores the array.
        return jsonArray;
    }

    /**
     * True hides the loading dialog and shows the failure template; false only hides the template.
     */
    public void showFailView(boolean errorFlag) {
        if (errorFlag) {
            hideLoadingDialog();
            binding.templateFail.setVisibility(View.VISIBLE);
        }
        else {
            binding.templateFail.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the animation and hides banner and pager; hideShimmerLoading reverses each of these
     * steps.
     */
    public void showShimmerLoading() {
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.bannerCategories.setVisibility(View.GONE);
        binding.viewpager.setVisibility(View.GONE);
    }

    public void hideShimmerLoading() {
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        binding.bannerCategories.setVisibility(View.VISIBLE);
        binding.viewpager.setVisibility(View.VISIBLE);
    }

}
