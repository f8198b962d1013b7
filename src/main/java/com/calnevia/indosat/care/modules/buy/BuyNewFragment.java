/*
 * Builds the Buy page from three server calls: a buy template (callback 2), package categories
 * (callback 1) and a page-module fetch. The results become a tab bar backed by a ViewPager2 of
 * BuyPackFragment pages, plus a banner container. The template and category responses can arrive
 * in either order. Each handler stores its parsed response, and the stored category response is
 * replayed once the template is in, so setupTabs sees both mainCategories and the category data.
 * Failures set per-request retry flags and show a retry dialog whose OK re-sends only the flagged
 * requests. A pull-to-refresh event clears all tab and response state and reloads from scratch.
 */
package com.calnevia.indosat.care.modules.buy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.databinding.FragmentBuyNewBuBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyNewFragment extends BaseFragment implements PageModuleDataUpdates.OnDataRefresh, View.OnClickListener, IDialogCallbacks {

    /**
     * Identifier passed to applyModulesData for payloads that arrive through the activity view
     * model's buyPageModules live data rather than through a page-module callback.
     */
    public static final int ZERO = 0;

    public FragmentBuyNewBuBinding mBinding;

    public BuyViewModel mViewModel;
    public ViewPager2Adapter pagerAdapter;
    public BindBanners bindBanners;
    public JSONArray modulesData;
    /**
     * Maps a pager category's url, as spelled in the response, to its tab index. selectTab looks
     * tabs up here by exact key, so a name that was never stored selects nothing.
     */
    public final Map<String, Integer> tabPositions = new TreeMap<>();
    public JSONArray mainCategories;
    /**
     * Top-level keys of the category response's data object, in the object's iteration order;
     * rebuilt on every successful category response.
     */
    public final ArrayList<String> categoryKeys = new ArrayList<>();
    /**
     * Language-specific category list from the buy template, handed to every BuyPackFragment when
     * tabs are built.
     */
    public final ArrayList<JSONObject> categoryItems = new ArrayList<>();
    public JSONObject filtersObj = new JSONObject();
    /**
     * Set when the template request fails and cleared when it is sent or succeeds;
     * loadBuyData(true) re-sends the template only while this is set.
     */
    public boolean buyRetryPending = false;
    public boolean pageModulesPending = false;
    public boolean categoryRetryPending = false;
    /**
     * Starts true and is cleared by handleCategoryResponse or by a category error; setupTabs
     * returns early while it is true.
     */
    public boolean categoryRequestPending = true;
    /**
     * Last successful parsed responses; a non-null value tells the other response's handler that
     * its partner has already arrived.
     */
    public JSONObject categoryResponse = null;
    public JSONObject buyResponse = null;

    /**
     * Number of pager pages once tabs are built; -1 means no tabs yet, which both tab listeners
     * check. Tabs at or past this index are link tabs with no pager page.
     */
    public int tabCount = -1;
    /**
     * Pager index of each special category, or -1 when absent. Example: main categories packages,
     * imstore, promo give packagesTabIndex 0, imstoreTabIndex 1 and tabCount 2, and promo becomes
     * link tab 2.
     */
    public int contentsTabIndex = -1;
    public int packagesTabIndex = -1;
    public int imstoreTabIndex = -1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws ClassCastException during attach.
        mListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View model scoped to this fragment; data shared with the activity goes through
        // mActivity.mViewModel instead.
        mViewModel = new ViewModelProvider(this).get(BuyViewModel.class);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Buy Page");
        // Stays registered from here until onDestroy, so number-change and page-module callbacks
        // also arrive while no view exists.
        PageModuleDataUpdates.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_new_bu, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
        // Pairs with addObserver in onCreate so the singleton stops calling back into a destroyed
        // fragment.
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onError(int callbackIdentifier, String errorMessage) {
        super.onError(callbackIdentifier, errorMessage);
        // Identifiers match the initRequest calls: 1 is getpackagecategory and 2 is templatejson.
        // Both cases show a retry dialog with request code 2000, which onOK turns into
        // loadBuyData(true).
        switch (callbackIdentifier) {
            case 1:
                // Clearing the in-flight flag and setting the retry flag makes the next retry
                // re-send only the category request.
                categoryRequestPending = false;
                categoryRetryPending = true;
                mBinding.shimmerView.stopShimmer();
                mActivity.showRetryOopsDialog(2000, "", this);
                break;
            case 2:
                buyRetryPending = true;
                mBinding.shimmerView.stopShimmer();
                mActivity.showRetryOopsDialog(2000, "", this);
                break;
        }
    }

    @Override
    public void onFinish(int callbackIdentifier, Object response, boolean isLoadMoreCall) {
        try {
            switch (callbackIdentifier) {
                case 1:
                    handleCategoryResponse(response);
                    break;
                case 2:
                    handleBuyResponse(response);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again after being hidden, not when it is hidden.
        if (!hidden) {
            try {
                if (mActivity != null) {
                    // Consumes the one-shot refreshBuy marker by removing it and resetting
                    // getfresh to false.
                    if (AppPreferences.getInstance(mActivity).getBooleanFromStore("refreshBuy")) {
                        AppPreferences.getInstance(mActivity).removeFromStore("refreshBuy", false);
                        AppPreferences.getInstance(mActivity).addBooleanToStore("getfresh", false, false);

                    }
                }
                if (mActivity != null) {
                    if (mActivity.isShowPackagesBuy()) {
                        // The position argument is ignored by selectTab; the packages tab is found
                        // by name, so nothing is selected while tabs are not built.
                        selectTab(0,"packages");
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onNumberChanged() {
        // Marks page data as stale after the number changes; loadBuyData resets the same flag to
        // false when it reloads.
        AppPreferences.getInstance(mActivity).addBooleanToStore("getfresh", true, false);
    }

    @Override
    public void onOK(int requestCode, Object object) {
        // 2000 is the request code of every retry dialog this fragment shows, so OK re-sends just
        // the requests whose retry flags are set.
        if (requestCode == 2000) {
            loadBuyData(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.setShowFavoritesBuy(false);
        bindBanners = new BindBanners(mActivity, "Buy Page");
        // Swiping is off, so pager pages change only through tab selection.
        mBinding.viewpager.setUserInputEnabled(false);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Tabs past the pager's pages open their own page instead of a pager item
                    if (tabCount != -1 && tab.getPosition() >= tabCount) {
                        if (tab.getPosition() == imstoreTabIndex) {
                            mBinding.viewpager.setCurrentItem(tab.getPosition());
                        } else if (tab.getPosition() == contentsTabIndex) {
                            mBinding.viewpager.setCurrentItem(tab.getPosition());
                        } else if (tab.getPosition() == packagesTabIndex) {
                            mBinding.viewpager.setCurrentItem(tab.getPosition());
                        }else {
                            // Link tabs have no pager page; the mainCategories entry at the tab's
                            // position is handed to the activity to open its own page.
                            mActivity.redirectToPage(mainCategories.getJSONObject(tab.getPosition()));
                        }
                    } else {
                        mBinding.viewpager.setCurrentItem(tab.getPosition());
                    }
                    // Publishes the selected category's url through the activity view model. The
                    // title lookup needs the custom view that setupTabs puts on every tab; without
                    // it the call throws and is only logged.
                    mActivity.mViewModel.selectedTab.setValue(mainCategories.getJSONObject(tab.getPosition()).optString("url"));
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTabTittle);
                    logPackageTabClick(tvTitle.getText().toString());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // Leaving a pager tab resets the search in its BuyPackFragment; link tabs have
                    // no fragment to reset.
                    if (tabCount != -1 && (tab.getPosition() == imstoreTabIndex || tab.getPosition() == contentsTabIndex || tab.getPosition() == packagesTabIndex)) {
                        ((BuyPackFragment) pagerAdapter.getFragment(tab.getPosition())).resetSearch();
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first load sends all requests; the shimmer stays until the category response is
        // handled after the template is in.
        loadBuyData(false);
        mActivity.mViewModel.homeSwipeRefreshListener.observe(this, new EventObserver<Object>() {
            @Override
            public void onEvent(Object moduleName) {
                super.onEvent(moduleName);
                try {
                    if (isVisible()) {
                        // Only a refresh event naming this class, received while the fragment is
                        // visible, triggers the reset below.
                        if (moduleName instanceof String && (((String) moduleName).equalsIgnoreCase(BuyNewFragment.class.getName()))) {
                            logPullToRefresh();
                            mActivity.setShowVASContentBuy(false);
                            mActivity.setShowIMStoreBuy(false);
                            // Tabs, index maps, pager indices, stored responses and banner views
                            // are all cleared, so setupTabs and applyModulesData rebuild from an
                            // empty state.
                            mBinding.tabLayout.removeAllTabs();
                            mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                }
                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                }
                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                }
                            });
                            tabPositions.clear();
                            categoryKeys.clear();
                            categoryItems.clear();
                            mBinding.llSearchFilter.setVisibility(View.GONE);
                            modulesData = null;
                            mainCategories = null;
                            // A new filters object is needed because handleBuyResponse adds an
                            // imstore entry to it.
                            filtersObj = new JSONObject();
                            imstoreTabIndex = -1;
                            contentsTabIndex = -1;
                            packagesTabIndex = -1;
                            tabCount = -1;
                            // categoryRequestPending is left as it is here;
                            // requestPackageCategories in the reload sets it back to true.
                            categoryRetryPending = false;
                            categoryResponse = null;
                            buyResponse = null;
                            mBinding.llContainer.removeAllViews();
                            if (pagerAdapter != null) {
                                pagerAdapter.notifyDataSetChanged();
                            }
                            // A full reload, not a retry, so every request goes out again whatever
                            // the pending flags say.
                            loadBuyData(false);
                        }
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        });

        // Bound to the view lifecycle, so module updates stop reaching a destroyed view; payloads
        // are applied with identifier ZERO.
        mActivity.mViewModel.buyPageModules.observe(getViewLifecycleOwner(), payload -> {
            try {
                applyModulesData(ZERO,(payload));
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        });
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "");
            jsonObject.put("category", "UI");
            jsonObject.put("screen_name", "Buy Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_buy", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void logPullToRefresh() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "buy");
            jsonObject.put("category", "UI");
            jsonObject.put("screen_name", "Buy Page");
            AppAnalytic.getInstance(mActivity).logEventView("pull_to_refresh", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The title is the tab's displayed text, so the event records the language-specific label the
     * user saw.
     */
    public void logPackageTabClick(String title) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "offer");
            jsonObject.put("click", "package_main_tab:" + title);
            jsonObject.put("main_page_tab", "");
            jsonObject.put("package_category", "");
            jsonObject.put("special_package_for_you", "");
            jsonObject.put("screen_name", "Buy Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_buy_main_page", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postPageModuleData(String pageName, int requestIdentifier, Object response) {
        try {
            // The singleton broadcasts page-module data for every page; only the buy_v5 page name,
            // matched ignoring case, is applied here.
            if (!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase("buy_v5")) {
                applyModulesData(requestIdentifier, response);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Callback identifier 2 routes the response to handleBuyResponse through onFinish, and a
     * failure to onError case 2. No progress dialog is shown; loading shows through the shimmer
     * started in loadBuyData.
     */
    public final void requestBuyTemplate() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "buy");

            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.disableProgress();
            httpPostTask.initRequest(2, "templatejson", jsonObject.toString());
            // Cleared once the request is sent; onError or a bad response sets it again.
            buyRetryPending = false;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Callback identifier 1 routes the response to handleCategoryResponse and a failure to onError
     * case 1.
     */
    public final void requestPackageCategories() {
        try {
            HTTPPostTask httpPostTask1 = new HTTPPostTask(mActivity, this);
            httpPostTask1.disableProgress();
            JSONObject params = new JSONObject();
            params.put("sourceid", "0");
            httpPostTask1.initRequest(1, "getpackagecategory", params.toString());
            // Marks a category request as in flight, which keeps setupTabs from running until the
            // response is handled.
            categoryRequestPending = true;
            categoryRetryPending = false;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * isRetry false sends all three requests; true re-sends only flagged ones. Example: template
     * failed, categories succeeded, so buyRetryPending is true and categoryRetryPending false. A
     * retry then sends only templatejson, and handleBuyResponse replays the stored
     * categoryResponse to build the tabs.
     */
    public final void loadBuyData(boolean isRetry) {
        mBinding.shimmerView.startShimmer();
        mBinding.shimmerView.setVisibility(View.VISIBLE);
        // Loading clears the getfresh flag that onNumberChanged sets.
        AppPreferences.getInstance(mActivity).addBooleanToStore("getfresh", false, false);
        if (!isRetry) {
            requestBuyTemplate();
            try {
                // The module result comes back through buyPageModules or postPageModuleData, not
                // through onFinish.
                mActivity.mViewModel.getPageModules(mActivity, "buy_v5");
                pageModulesPending = false;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            requestPackageCategories();
        } else {
            if (buyRetryPending) {
                requestBuyTemplate();
            }
            if (pageModulesPending) {
                try {
                    mActivity.mViewModel.getPageModules(mActivity, "buy_v5");
                    pageModulesPending = false;
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
            if (categoryRetryPending) {
                requestPackageCategories();
            }
        }
    }

    public final void handleBuyResponse(Object response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            // Success means status "0" plus a data member; anything else flags a retry and shows
            // the retry dialog.
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                buyResponse = jsonObject;
                buyRetryPending = false;
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject buy = data.getJSONObject("buy");
                mActivity.mViewModel.buyTemplateObj = buy;
                // buy.getJSONObject returns the stored instance, so buyFiltersObj and filtersObj
                // are the same object and the imstore entry added below shows through both.
                mActivity.mViewModel.buyFiltersObj = buy.getJSONObject("filters");
                mActivity.mViewModel.buySearchResultsModules = Utils.getJSONObject(buy, "searchresults_modules");
                filtersObj = buy.getJSONObject("filters");
                JSONArray imstoreFilter = imstoreFilter();
                filtersObj.put("imstore", imstoreFilter);
                // Categories are keyed by the stored language preference; a missing key throws
                // before the clear, leaving categoryItems and mainCategories as they were.
                JSONArray categories = buy.getJSONObject("categories").getJSONArray(AppPreferences.getInstance(mActivity).getFromStore("language"));
                categoryItems.clear();
                for (int i = 0; i < categories.length(); i++) {
                    categoryItems.add(categories.getJSONObject(i));
                }
                mainCategories = buy.getJSONArray("main_categories");
            } else {
                buyRetryPending = true;
                mBinding.shimmerView.stopShimmer();
                mActivity.showRetryOopsDialog(2000, "", this);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Runs after success, failure or a parse error alike. If categories arrived first, the
        // stored response is handled again so setupTabs runs now that mainCategories is set.
        if (categoryResponse != null) {
            mBinding.shimmerView.stopShimmer();
            mBinding.shimmerView.setVisibility(View.GONE);
            handleCategoryResponse(categoryResponse);
        }
    }

    /**
     * Builds a one-element filter list holding a sort filter whose two options order by TITLE in
     * opposite directions; handleBuyResponse stores it under "imstore".
     */
    public JSONArray imstoreFilter() {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("type", "sort");
            jsonObject2.put("icon", "https://api.example/api/v1/image?id=abf16f9d-1222-4993-a730-72c5ae4ee0e4");
            jsonObject2.put("title", "Sort||Urutkan");
            JSONArray jsonArray3 = new JSONArray();
            JSONObject jsonObject4 = new JSONObject();
            jsonObject4.put("id", "1");
            jsonObject4.put("val", "A-Z");
            jsonObject4.put("mapping_field", "TITLE");
            jsonObject4.put("sort_type", "HIGHEST");
            jsonArray3.put(jsonObject4);
            JSONObject jsonObject5 = new JSONObject();
            jsonObject5.put("id", "2");
            jsonObject5.put("val", "Z-A");
            jsonObject5.put("mapping_field", "TITLE");
            jsonObject5.put("sort_type", "LOWEST");
            jsonArray3.put(jsonObject5);
            jsonObject2.put("options", jsonArray3);
            jsonArray.put(jsonObject2);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return jsonArray;
    }


    public View getTabLayoutView() {
        return mBinding.tabLayout;
    }

    public final void handleCategoryResponse(Object response) {
        try {
            categoryRequestPending = false;
            ArrayList<JSONObject> allCategoryPackages = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response.toString());
            // Same success rule as the template response: status "0" plus a data member.
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                categoryResponse = jsonObject;
                categoryRetryPending = false;
                JSONObject data = jsonObject.getJSONObject("data");
                categoryKeys.clear();
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    categoryKeys.add(key);
                }
                for (int i = 0; i < categoryKeys.size(); i++) {
                    if (data.has(categoryKeys.get(i))) {
                        ArrayList<JSONObject> childPackages = new ArrayList<>();
                        JSONObject eachCategory = mActivity.getJSONObject(data, categoryKeys.get(i));
                        allCategoryPackages.addAll(childPackages);
                    }
                }
                // Each BuyPackFragment receives this whole data object together with its own
                // category url.
                setupTabs(data);
                // The shimmer is hidden here only when the template is already in; otherwise
                // handleBuyResponse hides it when it replays this response.
                if (buyResponse != null) {
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.shimmerView.stopShimmer();
                            mBinding.shimmerView.setVisibility(View.GONE);
                        }
                    }, 10);
                }
            } else {
                categoryRetryPending = true;
                mBinding.shimmerView.stopShimmer();
                mActivity.showRetryOopsDialog(2000, "", this);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Builds pager pages for the packages, contents and imstore categories, appends the remaining
     * categories as link tabs, then styles every tab and selects one.
     */
    public final void setupTabs(JSONObject data) {
        try {
            // Skip while a category request is still in flight
            if (categoryRequestPending) {
                return;
            }
            pagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
            for (int i = 0; i < mainCategories.length(); i++) {
                // In sp-travel mode with buy_content restricted, contents is removed from
                // mainCategories itself. The decrement keeps the next entry from being skipped,
                // and later loops and the tab listeners see the shortened array.
                if (mActivity.mViewModel.isSpTravel) {
                    if (mActivity.spTravelOnRestricted("buy_content") && mainCategories.getJSONObject(i).optString("url").equalsIgnoreCase("contents")) {
                        mainCategories.remove(i);
                        i--;
                        continue;
                    }
                }
                JSONObject eachMainCategory = mainCategories.getJSONObject(i);
                BuyPackFragment mainFragment = new BuyPackFragment();
                mainFragment.setCategoryResponse(eachMainCategory.optString("url"), data, categoryItems, filtersObj, mActivity.mViewModel.buySearchResultsModules, eachMainCategory);
                if (eachMainCategory.optString("url").equalsIgnoreCase("packages") || eachMainCategory.optString("url").equalsIgnoreCase("contents") || eachMainCategory.optString("url").equalsIgnoreCase("imstore")) {
                    // The position is recorded before the tab is added, so it equals the new tab's
                    // index. Page and tab are added together, so tab and pager indices match for
                    // these categories.
                    tabPositions.put(eachMainCategory.optString("url"), mBinding.tabLayout.getTabCount());
                    pagerAdapter.addFrag(mainFragment, "");
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab());
                    if (eachMainCategory.optString("url").equalsIgnoreCase("imstore")) {
                        // getItemCount() - 1 is the index of the page just added.
                        imstoreTabIndex = pagerAdapter.getItemCount() - 1;
                    } else if (eachMainCategory.optString("url").equalsIgnoreCase("contents")) {
                        contentsTabIndex = pagerAdapter.getItemCount() - 1;
                    } else {
                        packagesTabIndex = pagerAdapter.getItemCount() - 1;
                    }
                }
            }
            // Every pager tab is added before any link tab, which the listener's test against
            // tabCount relies on.
            tabCount = pagerAdapter.getItemCount();
            mBinding.viewpager.setAdapter(pagerAdapter);
            for (int i = 0; i < mainCategories.length(); i++) {
                JSONObject eachObject = mainCategories.getJSONObject(i);
                if (!eachObject.optString("url").equalsIgnoreCase("packages") && !eachObject.optString("url").equalsIgnoreCase("contents") && !eachObject.optString("url").equalsIgnoreCase("imstore")) {
                    // Link tabs get the url as plain text first; the custom view set in the next
                    // loop replaces what is shown.
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(eachObject.optString("url")));
                }
            }
            // Tab i takes its icon and its language-resolved title from mainCategories entry i.
            // The icon falls back to the globe drawable.
            for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                JSONObject mainCategory = mainCategories.getJSONObject(i);
                View v = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.inflate_package_tab_item, null, false);
                AppCompatImageView ivIcon = v.findViewById(R.id.ivTabIcon);
                mActivity.loadImage(ivIcon, mainCategory.optString("icon"), R.drawable.ic__4_basic_globe);
                CustomTextView tvTittle = v.findViewById(R.id.tvTabTittle);
                tvTittle.setText(Utils.getDelimeterStringBasedOnLanguage(mActivity, mainCategory.optString("title")));
                mBinding.tabLayout.getTabAt(i).setCustomView(v);
            }
            // Child 0 of the TabLayout is the strip holding the tab views. Example with three
            // tabs: tab 0 gets start 7sdp and end minus 10sdp, tab 1 end minus 10sdp, tab 2 end
            // 7sdp, so neighbouring tabs overlap.
            ViewGroup vg = (ViewGroup) mBinding.tabLayout.getChildAt(0);
            for (int j = 0; j < vg.getChildCount(); j++) {
                View v = vg.getChildAt(j);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                if (j != vg.getChildCount() - 1) {
                    params.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._minus10sdp));
                } else {
                    params.setMarginEnd((int) mActivity.getResources().getDimension(R.dimen._7sdp));
                }
                if (j == 0) {
                    params.setMarginStart((int) mActivity.getResources().getDimension(R.dimen._7sdp));
                }
                v.setLayoutParams(params);
                mBinding.tabLayout.requestLayout();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Runs even if building failed. Imstore wins over contents, which wins over packages,
        // according to flags held by the activity; with none set, the first tab is selected.
        try {
            if(mActivity.isShowIMStoreBuy()) {
                selectTab(imstoreTabIndex, "imstore");
            }else if(mActivity.isShowVASContentBuy()){
                selectTab(contentsTabIndex, "contents");
            } else if (mActivity.isShowPackagesBuy()) {
                selectTab(packagesTabIndex, "packages");
            }else {
                if (mBinding.tabLayout.getTabCount() > 0) {
                    mBinding.tabLayout.getTabAt(0).select();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position argument is unused; the tab comes from tabPositions by name and is selected 10
     * ms later on the current thread's looper. Selecting it fires onTabSelected, which moves the
     * pager.
     */
    public void selectTab(final int position, final String tabName) {
        if (!Utils.isNullOrEmpty(tabName)) {
            try {
                if (tabPositions.containsKey(tabName)) {
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tabLayout.getTabAt(tabPositions.get(tabName)).select();
                        }
                    }, 10);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onCancel(int requestCode, Object object) {

    }

    public final void applyModulesData(int requestIdentifier,Object response) {
        try {
            // BindBanners adds banner views to llContainer, and the container stays visible only
            // if it ends up with at least one child.
            bindBanners.parseModulesData(requestIdentifier, response, modulesData, mBinding.llContainer, this, this);
            if (mBinding.llContainer.getChildCount() > 0) {
                mBinding.llContainer.setVisibility(View.VISIBLE);
            } else {
                mBinding.llContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
