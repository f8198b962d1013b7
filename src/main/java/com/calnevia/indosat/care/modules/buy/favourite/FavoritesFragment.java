/*
 * Shows the user's favourites in two tabs, packages and content, with a search box that filters
 * the current tab and a container of page-module banners below. onViewCreated builds the tabs and
 * child pages, then requests the "favorites_v5" page modules and the favourites list. The list
 * request uses request code 1 and answers through onFinish or onError; both call splitFavorites,
 * which sorts items into packagesData and contentData and hands each list to its child page.
 * Pull-to-refresh, OK on the retry dialog (code 2000) and favourite-change notifications all
 * reload through loadFavorites. The two observers are added in onCreate and removed in onDestroy.
 */
package com.calnevia.indosat.care.modules.buy.favourite;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.CustomBanners;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.databinding.FragmentFavouiteBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class FavoritesFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, PageModuleDataUpdates.OnDataRefresh, CustomBanners.OnTopBannerClickListener, FavoriteUpdates.OnFavoriteChanged {
    public final static int placeholder = 0;

    public FragmentFavouiteBinding binding;
    /**
     * Raw items from the last favourites response; packagesData and contentData are rebuilt from
     * it by splitFavorites and are the sources the search filter reads.
     */
    public JSONArray favoritesData = new JSONArray();
    public JSONArray packagesData = new JSONArray();
    public JSONArray contentData = new JSONArray();
    public BindBanners banners;
    /**
     * Starts true and is cleared once request 1 finishes or fails.
     */
    public boolean isFavoritesApiCalling = true;
    public ViewPager2Adapter adapter;
    /**
     * Indexed by tab position, so entry 0 belongs to the packages page and entry 1 to the content
     * page, matching the order of addFrag calls.
     */
    public int[] tabTitleIds, selectedTabIconIds, unselectedTabIconIds;
    /**
     * Search text remembered separately for each tab so switching pages can put the right text
     * back into the shared search box.
     */
    public String packagesSearchText = "", contentSearchText = "";

    /**
     * Sends the toolbar title and icons to the host through mListener; onHiddenChanged repeats the
     * same two calls when the fragment is shown again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.favorites), View.GONE, R.drawable.ic_help);
        mListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Favourite Page");
        // Paired with the removals in onDestroy, so this fragment receives postPageModuleData and
        // postFavoriteChanged between those two callbacks.
        PageModuleDataUpdates.getInstance().addObserver(this);
        FavoriteUpdates.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favouite, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FavoriteUpdates.getInstance().removeObserver(this);
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.favorites), View.GONE, R.drawable.ic_help);
            mListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        }
    }

    /**
     * Starts the favourites request and shows the shimmer placeholder while it runs; the swipe
     * spinner is turned off because the shimmer is the loading indicator.
     */
    public final void loadFavorites() {
        try {
            binding.swipeRefresh.setRefreshing(false);
            binding.shimmerView.startShimmer();
            binding.shimmerViewLayout.setVisibility(View.VISIBLE);
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.disableProgress();
            // Request code 1 is the case that onFinish and onError switch on to handle this
            // response.
            httpPostTask.initRequest(1, "getfav", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.setShowFavoritesBuy(false);
        // Pull-to-refresh goes through the same path as the first load.
        binding.swipeRefresh.setOnRefreshListener(() -> loadFavorites());

        binding.etSearchFavourite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Rebuilds the current tab's list from every item whose tariff, original_tariff or
            // package_name contains the search text; an empty search matches every item because
            // any string contains "".
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Both the search text and the compared fields are lowercased, so "DATA"
                    // matches a package_name of "Data 10GB".
                    String searchText = binding.etSearchFavourite.getText().toString().toLowerCase();
                    // Position 0 filters packagesData, any other position filters contentData.
                    int currentTab = binding.viewpager.getCurrentItem();
                    JSONArray data;
                    if (currentTab == 0) {
                        data = packagesData;
                    } else {
                        data = contentData;
                    }
                    JSONArray filteredData = new JSONArray();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        if (item.has("commercial_package")) {
                            // Items wrapped in a commercial_package object are matched on the
                            // wrapped object's fields.
                            item = Utils.getJSONObject(item, "commercial_package");
                        }
                        if (item.optString("tariff").toLowerCase().contains(searchText)
                                || item.optString("original_tariff").toLowerCase().contains(searchText)
                                || item.optString("package_name").toLowerCase().contains(searchText)) {
                            // The unwrapped original item is added, not the inner
                            // commercial_package object, so the child page receives the same shape
                            // as from splitFavorites.
                            filteredData.put(data.getJSONObject(i));
                        }
                    }

                    // Stores the text under the tab it filtered, so onPageSelected can restore it
                    // later.
                    if (currentTab == 0) {
                        packagesSearchText = searchText;
                        ((FavoritesPackagesFragment) adapter.getFragment(0)).setItems(filteredData);
                    } else {
                        contentSearchText = searchText;
                        ((FavoritesContentFragment) adapter.getFragment(1)).setItems(filteredData);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        });


        // The order here must match the order the pages are added below, since the mediator and
        // the icon code look these up by tab position.
        tabTitleIds = new int[]{R.string._package, R.string.content};
        selectedTabIconIds = new int[]{R.drawable.ic_grid_stack_im_3, R.drawable.ic_basic_layers_selected};
        unselectedTabIconIds = new int[]{R.drawable.ic_grid_stack, R.drawable.ic_basic_layers};

        adapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());

        adapter.addFrag(new FavoritesPackagesFragment(), mActivity.getResources().getString(R.string._package));
        adapter.addFrag(new FavoritesContentFragment(), mActivity.getResources().getString(R.string.content));
        binding.viewpager.setAdapter(adapter);
        // Keeps one neighbouring page alive, so with two pages the other page is retained while
        // this one is shown.
        binding.viewpager.setOffscreenPageLimit(1);

        new TabLayoutMediator(binding.tabsHeader, binding.viewpager,
                (tab, position) -> tab.setText(mActivity.getResources().getString(tabTitleIds[position]))).attach();

        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Setting the text fires afterTextChanged, which refilters the newly selected page
                // with its own saved text; the selection call then puts the cursor at the end.
                if (!isInitMode) {
                    if (position == 0) {
                        binding.etSearchFavourite.setText(packagesSearchText);
                    } else {
                        binding.etSearchFavourite.setText(contentSearchText);
                    }
                    binding.etSearchFavourite.setSelection(binding.etSearchFavourite.getText().toString().length());
                }
            }
        });
        // From here on, page changes restore the saved search text.
        isInitMode = false;
        // Replaces each tab's default view with a custom one; tab 0 starts with the red selected
        // colour and icon, other tabs with the unselected ones.
        for (int i = 0; i < binding.tabsHeader.getTabCount(); i++) {
            View tab = LayoutInflater.from(mActivity).inflate(R.layout.custom_favourite_tab, null);

            CustomTextView tvTab = (CustomTextView) tab.findViewById(R.id.tvFavouriteTab);
            tvTab.setText(mActivity.getResources().getString(tabTitleIds[i]));

            if (i == 0) {
                tvTab.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                setTabIcon(tvTab, selectedTabIconIds[i]);
            } else {
                tvTab.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
                setTabIcon(tvTab, unselectedTabIconIds[i]);
            }
            Objects.requireNonNull(binding.tabsHeader.getTabAt(i)).setCustomView(tab);
        }

        // The first child of the TabLayout is the strip holding the tab views; each gets a 10 px
        // margin on every side, and the cast assumes LinearLayout params.
        ViewGroup vg = (ViewGroup) binding.tabsHeader.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            View tabViewChild = vg.getChildAt(j);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabViewChild.getLayoutParams();
            layoutParams.setMargins(10, 10, 10, 10);
            tabViewChild.setLayoutParams(layoutParams);
            binding.tabsHeader.requestLayout();
        }
        // Gives tab 0 the selected background before any selection event fires.
        highlightTab(0);

        // The tab header is hidden when the host's isLowQuotamyIM3 flag is set.
        binding.tabsHeader.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

        binding.tabsHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the content tab (position 1) clears the host's VAS content flag via
                // setShowVASContentBuy(false).
                if (tab.getPosition() == 1) {
                    mActivity.setShowVASContentBuy(false);
                }
                // Moves the background highlight, then recolours the custom text view and swaps in
                // the selected icon for this position.
                highlightTab(tab.getPosition());
                try {
                    TextView tabTextView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvFavouriteTab);
                    if (tabTextView != null) {
                        tabTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        setTabIcon(tabTextView, selectedTabIconIds[tab.getPosition()]);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // Unselected tabs get the warm_grey_two colour and the unselected icon for
                    // their position.
                    TextView tabTextView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvFavouriteTab);
                    if (tabTextView != null) {
                        tabTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));

                        setTabIcon(tabTextView, unselectedTabIconIds[tab.getPosition()]);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Explicitly selects tab 0 after the listener is attached.
        Objects.requireNonNull(binding.tabsHeader.getTabAt(0)).select();

        // Banner binder used by updateModules to parse module data into llContainer.
        banners = new BindBanners(mActivity, "Package Page");

        try {
            // Results are delivered through favoritesPageModules, observed below.
            mActivity.mViewModel.getPageModules(mActivity, "favorites_v5");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        loadFavorites();


        // For each module, asks AppBanners for its data with the module's index as request code;
        // available data goes straight to updateModules, otherwise a request is sent and its
        // answer comes back through postPageModuleData. A null or empty module list hides the
        // container.
        mActivity.mViewModel.favoritesPageModules.observe(getViewLifecycleOwner(), new EventObserver() {
            @Override
            public void onEvent(Object data) {
                JSONArray favoritesModules = (JSONArray) data;
                super.onEvent(favoritesModules);
                try {
                    if (favoritesModules != null && favoritesModules.length() != 0) {
                        for (int i = 0; i < favoritesModules.length(); i++) {
                            JSONObject item = favoritesModules.getJSONObject(i);
                            AppBanners.getInstance().getAppBanners(i, item.optString("sourceid"), item, new IAppBannersHandler() {
                                @Override
                                public void onDataAvailable(int requestCode, Object data) {
                                    updateModules(requestCode, data);
                                }

                                @Override
                                public void onDataNotAvailable(int requestCode, JSONObject item) {
                                    try {
                                        // The URL is the "domain" setting followed by the module's
                                        // method, and the body carries only the module's sourceid.
                                        String url = AppSettings.getInstance().getPropertyValue("domain") + item.optString("method");
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("sourceid", item.optString("sourceid"));
                                        // Passing this fragment as the OnDataRefresh listener
                                        // routes the response to postPageModuleData under the
                                        // "favorites_v5" screen key.
                                        mActivity.continuePageModuleDataRequest(jsonObject, url, "favorites_v5", requestCode, item, FavoritesFragment.this);
                                    } catch (Exception e) {
                                        TraceUtils.logException(e);
                                    }
                                }
                            });
                        }
                    } else {
                        binding.llContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

            }
        });
    }

    /**
     * Lets BindBanners add the module's views to llContainer using the full module list from the
     * LiveData, then shows the container only if it ends up with at least one child.
     */
    public final void updateModules(int requestCode, Object data) {
        try {
            banners.parseModulesData(requestCode, data, mActivity.mViewModel.favoritesPageModules.getValue(), binding.llContainer, this, FavoritesFragment.this);
            if (binding.llContainer.getChildCount() > 0) {
                binding.llContainer.setVisibility(View.VISIBLE);
            } else {
                binding.llContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Navigates to the banner's target first, then logs the click with the banner's src under the
     * "Favourite Page" label.
     */
    @Override
    public void onTopBannerClick(JSONObject extras) {
        try {
            mActivity.redirectToPage(extras);
            mActivity.logBannerClick(extras.optString("src"), "Favourite Page", "");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onOK(int from, Object item) {
        // 2000 is the code passed to showRetryOopsDialog, so OK on that dialog retries the
        // favourites load.
        if (from == 2000) {
            loadFavorites();
        }
    }

    @Override
    public void onCancel(int from, Object item) {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sizes the icon as a square of its intrinsic width times 1.3, rounded: a width of 24 gives
     * 31.2, so bounds of 31 by 31. Bounds must be set because setCompoundDrawables, unlike the
     * intrinsic-bounds variant, uses them as given.
     */
    public final void setTabIcon(TextView textView, int resId) {
        Drawable img = ContextCompat.getDrawable(mActivity, resId);
        if (img != null) {
            int height = img.getIntrinsicWidth();
            double multiplier = 1.3;
            int widthHeight = (int) Math.round(height * multiplier);
            img.setBounds(0, 0, widthHeight, widthHeight);
            textView.setCompoundDrawables(img, null, null, null);
        }
    }

    @Override
    public void onError(int from, String errorMsg) {
        super.onError(from, errorMsg);
        // For request 1, all three lists are emptied and splitFavorites runs, so both child pages
        // are given empty lists while the retry dialog is shown.
        switch (from) {
            case 1:
                favoritesData = new JSONArray();
                packagesData = new JSONArray();
                contentData = new JSONArray();
                isFavoritesApiCalling = false;
                binding.swipeRefresh.setRefreshing(false);
                binding.shimmerView.stopShimmer();
                mActivity.showRetryOopsDialog(2000, "", this);
                splitFavorites();
                break;
        }
    }

    @Override
    public void onFinish(int from, Object response, boolean isFromCache) {
        // Request 1 succeeds only when status is "0" and data is present; in that case the shimmer
        // is hidden and the lists are rebuilt. Any other status, or no data, shows the retry
        // dialog and keeps the previous lists.
        switch (from) {
            case 1:
                isFavoritesApiCalling = false;
                binding.swipeRefresh.setRefreshing(false);
                binding.shimmerView.stopShimmer();
                // The response is cast to JSONObject, so a different response type throws here.
                JSONObject responseJSON = (JSONObject) response;
                if (responseJSON.optString("status").equalsIgnoreCase("0")) {
                    if (responseJSON.has("data")) {
                        favoritesData = mActivity.getJSONArray(responseJSON, "data");
                        binding.shimmerViewLayout.setVisibility(View.GONE);
                        splitFavorites();
                    } else {
                        mActivity.showRetryOopsDialog(2000, "", this);
                    }
                } else {
                    mActivity.showRetryOopsDialog(2000, "", this);
                }

                break;
        }
    }

    /**
     * Sorts favourites into the two tabs and refreshes both child pages.
     */
    public final void splitFavorites() {
        try {
            packagesData = new JSONArray();
            contentData = new JSONArray();
            for (int i = 0; i < favoritesData.length(); i++) {
                JSONObject item = favoritesData.getJSONObject(i);
                // An item goes to content only when commercial_package is a JSONObject whose
                // offertype equals "content" ignoring case;
                // {"commercial_package":{"offertype":"Content"}} goes to content, while an item
                // with no commercial_package, a non-object value or any other offertype goes to
                // packages.
                if(item.opt("commercial_package") instanceof JSONObject&&item.getJSONObject("commercial_package").optString("offertype").equalsIgnoreCase("content")){
                    contentData.put(item);
                }else{
                    packagesData.put(item);
                }
            }
            ((FavoritesPackagesFragment) adapter.getFragment(0)).setItems(packagesData);
            ((FavoritesContentFragment) adapter.getFragment(1)).setItems(contentData);
            // Re-apply the current tab's search text to the rebuilt lists.
            binding.etSearchFavourite.setText(binding.etSearchFavourite.getText().toString());
            // The setText above fires the TextWatcher, which refilters only the current tab; the
            // other tab keeps the full list until a page switch restores its saved text. The
            // cursor is then moved to the end.
            binding.etSearchFavourite.setSelection(binding.etSearchFavourite.getText().toString().length());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }


    }

    /**
     * Marks the tab at selectedPosition with the rounded background tinted white and an elevation
     * of 5, and gives the other tabs a transparent background; it reads the tab views from the
     * TabLayout's first child, as onViewCreated does.
     */
    public final void highlightTab(int selectedPosition) {
        ViewGroup vg = (ViewGroup) binding.tabsHeader.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            View tabViewChild = vg.getChildAt(j);
            if (j == selectedPosition) {
                tabViewChild.setBackgroundResource(R.drawable.bg_solid_red10_small_padding);
                tabViewChild.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                tabViewChild.setElevation(5.0f);
            } else {
                tabViewChild.setBackgroundColor(Color.TRANSPARENT);
            }
            binding.tabsHeader.requestLayout();
        }
    }

    /**
     * The contentId and isFav arguments are not used; each notification schedules its own reload
     * after 1500 ms on the main thread, so several quick changes cause several requests.
     */
    @Override
    public void postFavoriteChanged(String contentId, boolean isFav) {
        // Reload the favorites list shortly after a favorite was changed
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadFavorites(), 1500L);
    }

    @Override
    public void postPageModuleData(String screenName, int requestCode, Object data) {
        try {
            // Only data addressed to this class's full name, compared ignoring case, is handled;
            // other screens' data is ignored.
            if (!TextUtils.isEmpty(screenName) && screenName.equalsIgnoreCase(getClass().getName())) {
                JSONObject jsonObject = new JSONObject(data.toString());
                // A status of "1" hides the module container; any other status passes the original
                // data to updateModules under the same request code.
                if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                    binding.llContainer.setVisibility(View.GONE);
                } else {
                    updateModules(requestCode, data);
                }
            }
        } catch (
                Exception e) {
            TraceUtils.logException(e);
        }

    }
}
