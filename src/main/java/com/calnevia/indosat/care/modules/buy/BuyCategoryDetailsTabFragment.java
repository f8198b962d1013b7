/*
 * Shows one buy category as a header with banner and description, a row of package-list tabs in a
 * ViewPager2, and a search-and-filter panel that takes the place of the tabs while results are
 * shown. onViewCreated reads the fragment arguments into fields, builds one list fragment per
 * category (or a single list), then wires the header, filter adapters, banners and search box. The
 * buy template is requested through the activity's view model when none is cached, and onFinish
 * rebuilds filters, banners and header when it arrives. Non-imstore tabs search on the server and
 * then filter or sort the returned array locally in showSearchResults, while imstore filters its
 * in-memory categories by title in searchLocalPackages. Chosen filters live in selectedFilters and
 * are mirrored into the selection flags of filterCategories, and both are addressed by category
 * and subcategory position.
 */
package com.calnevia.indosat.care.modules.buy;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyFilterSelectedCategoryAdapter;
import com.calnevia.indosat.care.adapters.BuyPackageSearchAdapter;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentBuyPackageCategoryDeatilsBinding;
import com.calnevia.indosat.care.dialogs.BuyFilterDialog;
import com.calnevia.indosat.care.model.buy.packagelist.BuyPackageModel;
import com.calnevia.indosat.care.model.buyFilter.Category;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance serves as the dialog, app-bar offset, click, filter dialog, chip removal,
 * search item and page module refresh listener, so each of those callbacks lands in a method of
 * this class. Fields are public and mutable, and CategoryBannerLoadListener reads binding directly
 * from it.
 */
public class BuyCategoryDetailsTabFragment extends BaseFragment
        implements IDialogCallbacks, AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener, BuyFilterDialog.FilterDialogCallBack,
        BuyFilterSelectedCategoryAdapter.ActionCallBack,
        BuyPackageSearchAdapter.ActionCallback,
        PageModuleDataUpdates.OnDataRefresh {

    /**
     * Set in onCreateView; every view access below, including the one in
     * CategoryBannerLoadListener, needs it, so nothing that touches views may run before the view
     * is inflated.
     */
    public FragmentBuyPackageCategoryDeatilsBinding binding;
    /**
     * Last vertical offset reported by the app bar, replayed to the activity in onHiddenChanged so
     * the toolbar state matches the scroll position when the fragment is shown again.
     */
    public int scrollOffset;
    /**
     * Created in onViewCreated only when arguments are present; holds one child list fragment per
     * tab and supplies the tab titles to the TabLayoutMediator.
     */
    public ViewPager2Adapter pagerAdapter;

    /**
     * Top and bottom banner renderers, created in onViewCreated and used by postPageModuleData to
     * fill llTopContainer and llBottomContainer.
     */
    public BindBanners topBannerBinder, bottomBannerBinder;

    /**
     * Toolbar title; seeded from the arguments and then possibly replaced in bindCategoryHeader
     * from the template, the category object or its attributes.
     */
    public String title = "";
    /**
     * Selects the filter list, the search type and the banner modules for this screen; the values
     * handled here are packages, contents and imstore, and the category's offer type can rewrite
     * it.
     */
    public String tabName = "";
    public String categoryDescription = "";
    public String categoryImage = "";
    public String categoryMain = "";
    /**
     * Filter definitions keyed by tab name, each key holding an array of filter groups with
     * options; buildFilterCategories and showSearchResults both index that array by the same
     * positions.
     */
    public JSONObject filtersObj = new JSONObject();

    /**
     * Fallback for the type argument; logListPageView sends a named list event only for types 51,
     * 58, 45 and 15.
     */
    public static final int defaultType = 0;

    /**
     * packageItems stays null unless passed in the arguments, and a non-null value selects the
     * single-list branch in onViewCreated; searchResultsModules starts empty and holds the banner
     * module definitions for the current tab.
     */
    public JSONArray packageItems, searchResultsModules = new JSONArray();
    public int type = defaultType;

    /**
     * Category list from the BuyPackageModel; for imstore it is also the in-memory list that
     * searchLocalPackages filters by title.
     */
    public JSONArray categories = new JSONArray();

    public BuyFilterSelectedCategoryAdapter selectedCategoryAdapter;
    public BuyPackageSearchAdapter packageSearchAdapter;

    /**
     * Last server search result; null means nothing is cached, which makes dialogCallBack send a
     * new request.
     */
    public JSONArray searchResults;
    /**
     * Set from the tabName argument during parsing; switches search to local filtering and item
     * taps to the imstore page.
     */
    public boolean isImStore = false;

    /**
     * The referral fields are copied into each child list fragment and into the analytics events
     * sent from this screen.
     */
    public String referralModuleId = "";
    public String referralPosition = "";
    public String referralScreenName = "";
    public String referralOrderId = "";
    public String referralItemId = "";

    /**
     * Filter groups shown in the dialog, rebuilt from filtersObj; a group's index equals its
     * position in the tab's filter array, which the positions stored in SelectedFilterItemModel
     * rely on.
     */
    public final ArrayList<Data> filterCategories = new ArrayList<>();
    /**
     * Filters the user has chosen; the same list object is handed to the chip adapter and the
     * filter dialog, so it is cleared and refilled in place rather than reassigned.
     */
    public final ArrayList<SelectedFilterItemModel> selectedFilters = new ArrayList<>();

    /**
     * Template entry for this category, looked up by the activity in bindCategoryHeader; supplies
     * the title, image and description.
     */
    public JSONObject categoryTemplate = new JSONObject();
    public JSONObject categoryObj = new JSONObject();
    /**
     * Term of the last search; dialogCallBack compares new dialog input with it to decide whether
     * cached results can be reused.
     */
    public String searchTerm = "";
    /**
     * Main-looper handler used for the countdown runnable; its callbacks are cleared in onDetach
     * so ticks stop updating views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BuyCategoryDetailsTabFragment() {
    }

    /**
     * Registers as a page module data observer here and unregisters in onDestroy, so refresh
     * callbacks can arrive for the fragment's whole lifetime, including while its view is absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Buy Pack Tab Page");
        PageModuleDataUpdates.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_package_category_deatils, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the title known at this point; bindCategoryHeader repeats the call once the final
        // title has been resolved.
        mListener.onFragmentInteraction(R.drawable.ic_basic_back,
                title, View.GONE, R.drawable.ic_help);
        mActivity.setToolbarColor(R.color.transparent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setElevation(binding.appBarLayout, 10);
        // These placeholders stay until the pager adapter is attached and until the banner image
        // finishes loading.
        binding.shimmerView.startShimmer();
        ((ViewGroup) binding.shimmerView.getParent()).setVisibility(View.VISIBLE);
        binding.shimmerViewBanner.startShimmer();
        binding.shimmerViewBannerLayout.setVisibility(View.VISIBLE);
        ((AppBarLayout) view.findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(this);
        // Header and banner heights drop from 142 to 56 viewport units in low quota mode, where
        // the banner is hidden and the banner shimmer becomes a white block.
        view.findViewById(R.id.flHeader).getLayoutParams().height =
                mActivity.getSizeByViewport(mActivity.isLowQuotamyIM3 ? 56 : 142);
        binding.ivBanner.getLayoutParams().height =
                mActivity.getSizeByViewport(mActivity.isLowQuotamyIM3 ? 56 : 142);
        binding.ivBanner.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
        binding.shimmerViewBanner.setBackgroundColor(mActivity.getResources().getColor(mActivity.isLowQuotamyIM3 ? R.color.white : R.color.shimmer_placeholder));
        // In low quota mode the search shimmer is stopped instead of started.
        if (mActivity.isLowQuotamyIM3) {
            binding.shimmerSearchView.stopShimmer();
        } else {
            binding.shimmerSearchView.startShimmer();
        }
        // The spacer keeps the full 142 height in both modes.
        view.findViewById(R.id.vDummy).getLayoutParams().height = mActivity.getSizeByViewport(142);
        binding.tvDescription.getLayoutParams().width = mActivity.getSizeByViewport(250);

        // Without arguments no pager adapter is created and no tabs are built, but the header,
        // filter and search setup below still runs.
        Bundle args = getArguments();
        if (args != null) {
            try {
                // Child pages are owned by the child fragment manager and this fragment's
                // lifecycle, so they go away with it.
                pagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
                // Default category from the data argument; replaced below when a buyPackage parcel
                // is supplied.
                categoryObj = new JSONObject(args.getString("data", "{}"));
                tabName = args.getString("tabName", "packages");
                // isImStore reflects the argument value and is not updated when the offer type
                // checks below rewrite tabName.
                if (tabName.equalsIgnoreCase("imstore")) {
                    isImStore = true;
                } else {
                    isImStore = false;
                }
                title = args.getString("title", "");
                // type chooses the analytics event in logListPageView and is also passed to the
                // single-list child.
                type = args.getInt("type", defaultType);
                referralModuleId = args.getString("referral_moduleId", "");
                referralPosition = args.getString("referral_position", "");
                referralScreenName = args.getString("referral_screen_name", "");
                referralOrderId = args.getString("referral_orderId", "");
                referralItemId = args.getString("referral_itemId", "");
                // An empty referral screen name falls back to the one held by the activity's view
                // model.
                referralScreenName = referralScreenName.isEmpty() ?
                        mActivity.mViewModel.referralScreenName : referralScreenName;
                categoryMain = args.getString("category_main", "");
                categoryDescription = args.getString("detail_description", "");
                categoryImage = args.getString("detail_image", "");

                // The key is read exactly as spelled; a bundle without it leaves packageItems
                // null, and the buyPackage branch below builds the tabs instead.
                if (args.containsKey("pacakge_items"))
                    packageItems = new JSONArray(args.getString("pacakge_items", "[]"));

                if (args.containsKey("packageFiltersObject"))
                    filtersObj = new JSONObject(args.getString("packageFiltersObject", "{}"));
                if (args.containsKey("searchResultsModules"))
                    searchResultsModules = new JSONArray(args.getString("searchResultsModules", "[]"));

                // Requests the buy template when the view model holds none, passing this fragment
                // as callback; onFinish parses a 2017 response as that template.
                if (mActivity.mViewModel.buyTemplateObj == null ||
                        mActivity.mViewModel.buyTemplateObj.length() == 0) {
                    mActivity.mViewModel.getBuyTemplate(mActivity, this);
                }

                // Filters passed in the arguments take priority; otherwise the view model's cached
                // filters and the tab's search result modules are reused, or the template is
                // requested.
                if (filtersObj == null || filtersObj.length() == 0) {
                    if (mActivity.mViewModel.buyFiltersObj == null ||
                            mActivity.mViewModel.buyFiltersObj.length() == 0) {
                        mActivity.mViewModel.getBuyTemplate(mActivity, this);
                    } else {
                        filtersObj = mActivity.mViewModel.buyFiltersObj;
                        searchResultsModules =
                                Utils.getJSONArray(mActivity.mViewModel.buySearchResultsModules, tabName);
                    }
                }

                // A buyPackage parcel replaces categoryObj with the model's category, or an empty
                // object when the model or its category is null.
                if (args.containsKey("buyPackage")) {
                    BuyPackageModel model = args.getParcelable("buyPackage");
                    categoryObj = model != null && model.getCategoryObj() != null ?
                            model.getCategoryObj() : new JSONObject();
                    // When the category wraps a categories array, its first entry becomes the
                    // working category.
                    if (Utils.getJSONArray(categoryObj, "categories").length() > 0) {
                        categoryObj = categoryObj.getJSONArray("categories").getJSONObject(0);
                    }
                    if (categoryObj != null && categoryObj.length() > 0) {
                        // An offer type of content keeps imstore and otherwise becomes contents;
                        // any other offer type forces packages. The commercial_package offer type
                        // is checked second and wins, e.g. category content on a packages tab
                        // gives contents, and a commercial_package offer type of data then turns
                        // it back to packages.
                        if (categoryObj.has("offertype")) {
                            final boolean isContent = categoryObj.optString("offertype").equalsIgnoreCase("content");
                            if (!isContent) {
                                tabName = "packages";
                            } else {
                                tabName = tabName.equalsIgnoreCase("imstore") ? "imstore" : "contents";
                            }
                        }
                        final JSONObject packageObj =
                                Utils.getJSONObject(categoryObj, "commercial_package");
                        if (packageObj.has("offertype")) {
                            final boolean isVasPackage = packageObj.optString("offertype").equalsIgnoreCase("content");
                            if (!isVasPackage) {
                                tabName = "packages";
                            } else {
                                tabName = tabName.equalsIgnoreCase("imstore") ? "imstore" : "contents";
                            }
                        }
                    }
                    // A true sensasi_flash_sale attribute starts the countdown with the same
                    // attributes object.
                    final JSONObject attributes =
                            Utils.getAttributes(categoryObj);
                    if (attributes.optBoolean("sensasi_flash_sale"))
                        startSensasiCountdown(attributes);
                }

                // Three layouts are possible: a single list from packageItems, one tab per
                // category from the model (only the first for imstore), or a single untitled list
                // for the category itself.
                if (packageItems != null) {
                    BuyCategoryPackagesListFragment fragment =
                            new BuyCategoryPackagesListFragment();
                    fragment.setPackages(packageItems);
                    fragment.setmType(type);
                    // Hot promo mode is on when the first package's offer type is cvm; an empty
                    // array gives false without reading any item.
                    fragment.setIsHotPromo(packageItems.length() > 0 &&
                            packageItems.getJSONObject(0)
                                    .optString("offertype")
                                    .equalsIgnoreCase("cvm"));
                    // Each child gets the same tab flags and referral data so its items behave and
                    // log like this screen.
                    fragment.setContent(tabName.equalsIgnoreCase("contents"));
                    fragment.setIMStore(tabName.equalsIgnoreCase("imstore"));
                    // Top Up Langsung mode is detected by the title text, ignoring case.
                    fragment.setTopUpLangsung(title.equalsIgnoreCase("Top Up Langsung"));
                    fragment.setReferral_itemId(referralItemId);
                    fragment.setReferral_moduleId(referralModuleId);
                    fragment.setReferral_orderId(referralOrderId);
                    fragment.setReferral_screen_name(referralScreenName);
                    fragment.setReferral_position(referralPosition);
                    pagerAdapter.addFrag(fragment, title);
                } else if (args.containsKey("buyPackage")) {
                    BuyPackageModel model = args.getParcelable("buyPackage");
                    if (model != null) {
                        JSONArray categories = model.getCategories();
                        this.categories = model.getCategories();
                        if (categories != null && categories.length() != 0) {
                            // imstore builds only the first category's page, e.g. five categories
                            // give five tabs on other tabs but one page here.
                            final int size = tabName.equalsIgnoreCase("imstore") ? 1 :
                                    categories.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject item = categories.getJSONObject(i);
                                BuyCategoryPackagesListFragment fragment =
                                        new BuyCategoryPackagesListFragment();
                                // Every child also receives the full category array, not only its
                                // own entry.
                                fragment.setCategoryObj(item);
                                fragment.setCategoryArray(categories);
                                fragment.setContent(tabName.equalsIgnoreCase("contents"));
                                fragment.setIMStore(tabName.equalsIgnoreCase("imstore"));
                                fragment.setTopUpLangsung(title.equalsIgnoreCase("Top Up Langsung"));
                                fragment.categoryId(item.optString("category_id"));
                                fragment.setReferral_itemId(referralItemId);
                                fragment.setReferral_moduleId(referralModuleId);
                                fragment.setReferral_orderId(referralOrderId);
                                fragment.setReferral_screen_name(referralScreenName);
                                fragment.setReferral_position(referralPosition);
                                // Tab text comes from the category's category_name.
                                pagerAdapter.addFrag(fragment,
                                        item.optString("category_name"));
                            }
                        } else {
                            BuyCategoryPackagesListFragment fragment =
                                    new BuyCategoryPackagesListFragment();
                            fragment.setCategoryObj(categoryObj);
                            fragment.categoryId("");
                            fragment.setContent(tabName.equalsIgnoreCase("contents"));
                            fragment.setIMStore(tabName.equalsIgnoreCase("imstore"));
                            fragment.setTopUpLangsung(title.equalsIgnoreCase("Top Up Langsung"));
                            fragment.setReferral_itemId(referralItemId);
                            fragment.setReferral_moduleId(referralModuleId);
                            fragment.setReferral_orderId(referralOrderId);
                            fragment.setReferral_screen_name(referralScreenName);
                            fragment.setReferral_position(referralPosition);
                            // A string category_id on the model's category is passed on with no
                            // packages; otherwise the id and the commercial packages come from
                            // categoryObj. get, unlike optString, throws JSONException for a
                            // missing key, and the outer catch logs it.
                            if (model.getCategoryObj() != null && model.getCategoryObj().get("category_id") instanceof String)
                                fragment.categoryId(model.getCategoryObj().optString("category_id"));
                            else if (categoryObj != null) {
                                fragment.categoryId(categoryObj.optString("category_id"));
                                fragment.setPackages(Utils.getCommercialPackages(categoryObj));
                            }
                            // This branch adds the only page, so the tab strip is hidden below and
                            // the empty title is not shown.
                            pagerAdapter.addFrag(fragment, "");
                        }
                    }
                }

                // With one page or none the tab strip's parent is hidden; otherwise every other
                // page is kept alive offscreen, e.g. 4 tabs give a limit of 3.
                if (pagerAdapter.getItemCount() <= 1) {
                    ((ViewGroup) binding.tabsChild.getParent()).setVisibility(View.GONE);
                } else {
                    binding.viewpagerChild.setOffscreenPageLimit(pagerAdapter.getItemCount() - 1);
                }

                // The adapter is attached only after all pages are added, and the mediator then
                // labels each tab from the adapter titles.
                binding.viewpagerChild.setAdapter(pagerAdapter);
                binding.shimmerView.stopShimmer();
                ((ViewGroup) binding.shimmerView.getParent()).setVisibility(View.GONE);
                new TabLayoutMediator(binding.tabsChild, binding.viewpagerChild,
                        (tab, position) -> tab.setText(pagerAdapter.getTitle(position)))
                        .attach();
                // Moves the pager to the tapped tab's position.
                binding.tabsChild.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        pagerAdapter.getFragment(binding.viewpagerChild.getCurrentItem());
                        binding.viewpagerChild.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            } catch (Exception ex) {
                // Failures in argument parsing or page building are logged, not rethrown, and the
                // setup below still runs.
                TraceUtils.logException(ex);
            }
        }
        // Runs even without arguments, then with the default type.
        logListPageView(type);

        // Content tabs also log a vas_offer_list view with the category name.
        if (tabName.equalsIgnoreCase("contents")) {
            try {
                final JSONObject object = new JSONObject();
                object.put("category", "Offer");
                object.put("offer_name", categoryObj.optString("category_name"));
                object.put("screen_name", "Buy Category Details Page");
                AppAnalytic.getInstance(mActivity).logEventView("vas_offer_list", object);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        // Header binding reads categoryObj and tabName, so it must follow the argument parsing
        // above.
        bindCategoryHeader();

        binding.rlFilter.setOnClickListener(this);
        binding.llChangeFilter.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.tvResetSearch.setOnClickListener(this);

        // The badge starts as the options icon; updateFilterBadge swaps it for a count on a circle
        // once filters are chosen.
        binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_basic_options));
        // The adapter receives selectedFilters itself, so later in-place edits appear after
        // notifyDataSetChanged.
        selectedCategoryAdapter = new BuyFilterSelectedCategoryAdapter(mActivity, selectedFilters);
        selectedCategoryAdapter.setActionCallBack(this);
        binding.rvSelectedItemList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSelectedItemList.setAdapter(selectedCategoryAdapter);

        packageSearchAdapter = new BuyPackageSearchAdapter(mActivity);
        packageSearchAdapter.setActionCallback(this);
        packageSearchAdapter.setContent(tabName.equalsIgnoreCase("contents"));
        packageSearchAdapter.setIMStore(tabName.equalsIgnoreCase("imstore"));
        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.rvSearchList.setAdapter(packageSearchAdapter);

        topBannerBinder = new BindBanners(mActivity, "Buy Top Banner Page");
        bottomBannerBinder = new BindBanners(mActivity, "Buy Bottom Banner Page");
        // Uses modules from the arguments or the view model cache; when these are empty, banners
        // are loaded later from onFinish.
        loadModulesBanners(searchResultsModules);

        if (binding.searchBuyPackView != null) {
            // search from the keyboard's search action
            binding.searchBuyPackView.setOnEditorActionListener((textView, actionId, event) -> {
                // Only the search action is consumed; imstore filters its local categories, other
                // tabs ask the server.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String term = binding.searchBuyPackView.getText().toString();
                    if (isImStore) {
                        searchTerm = term;
                        searchLocalPackages();
                    } else {
                        requestPackageSearch(term);
                    }
                    return true;
                }
                return false;
            });
        }
        // Builds the dialog groups from the current filtersObj; when the tab key is absent the
        // error is logged and the groups are built again after the template arrives.
        buildFilterCategories();

        binding.searchBuyPackView.setHint(mActivity.getResources().getString(R.string.snpoqa));
        // imstore swaps the hint, empty-state texts and icon, hides the tabs and top banners, and
        // shows the filter bar and chips right away.
        if (isImStore) {
            binding.searchBuyPackView.setHint(mActivity.getResources().getString(R.string.search_name));
            binding.ivNoPackage.setImageResource(R.drawable.ic_basic_layers);
            binding.tvNpf.setText(mActivity.getResources().getString(R.string.nrf));
            binding.tvcsewouf.setText(mActivity.getResources().getString(R.string.csk));
            binding.tabsChild.setVisibility(View.GONE);
            setFilterVisibility(View.VISIBLE);
            binding.rvSelectedItemList.setVisibility(View.VISIBLE);
            binding.llTopContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the list type to a screen and event name: 51 gives sensasi_super_hemat_ui, 58 gives
     * hot_promo_cpp_ui, and 45 or 15 give entry_onlyforyou. Any other type sends no list event; a
     * category visit is logged instead unless the view model's moduleId is 32, and moduleId is
     * then cleared so it affects one visit only.
     */
    public final void logListPageView(int mType) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "UI");
            jsonObject.put("referral_moduleId", referralModuleId);
            jsonObject.put("referral_position", referralPosition);
            jsonObject.put("referral_screen_name", referralScreenName);
            jsonObject.put("referral_itemId", referralItemId);
            jsonObject.put("referral_orderId", referralOrderId);
            // click is sent empty for these view events.
            jsonObject.put("click", "");
            String eventName = "", screenName = "";
            if (mType == 51) {
                screenName = "Sensasi List Page";
                eventName = "sensasi_super_hemat_ui";
            } else if (mType == 58) {
                screenName = "Hot Promo List Page";
                eventName = "hot_promo_cpp_ui";
            } else if (mType == 45 || mType == 15) {
                screenName = "Hot Promo List Page";
                eventName = "entry_onlyforyou";
            }
            jsonObject.put("screen_name", screenName);
            if (!eventName.isEmpty()) {
                AppAnalytic.getInstance(mActivity).logEventView(eventName, jsonObject);
            } else {
                if (!mActivity.mViewModel.moduleId.equalsIgnoreCase(String.valueOf(32))) {
                    logCategoryVisit();
                }
                mActivity.mViewModel.moduleId = "";
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Sends visit_offer_category with the current category name and the referral fields; called
     * from logListPageView when no typed list event applies.
     */
    public final void logCategoryVisit() {
        try {
            final JSONObject object = new JSONObject();
            object.put("category_name", categoryObj.optString("category_name"));
            object.put("category", "offer");
            object.put("screen_name", "Buy Category Details Page");
            object.put("referral_moduleId", referralModuleId);
            object.put("referral_position", referralPosition);
            object.put("referral_screen_name", referralScreenName);
            object.put("referral_itemId", referralItemId);
            object.put("referral_orderId", referralOrderId);
            AppAnalytic.getInstance(mActivity).logEventView("visit_offer_category", object);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Does nothing when both the term and the filter list are empty. Otherwise posts a GET PACKAGE
     * search as request 3 without a progress dialog, switches to the search panel with a shimmer
     * and clears old results; onFinish or onError completes the flow.
     */
    public final void requestPackageSearch(String searchTerm) {
        if (!searchTerm.isEmpty() || selectedFilters.size() > 0) {
            try {
                mActivity.hideOnlySoftKeyboard();
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("SEARCH_TERM", searchTerm);
                jsonObject.put("servicename", "GET PACKAGE");
                jsonObject.put("type", tabName);
                // Quotes are stripped from the category's category_main, and when that is empty
                // the argument value is sent instead.
                String category = categoryObj.optString("category_main").replace("\"", "");
                category = Utils.isNullOrEmpty(category) ? categoryMain : category;
                jsonObject.put("category_main", category);
                final HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
                httpPostTask.disableProgress();
                // Every backslash is removed from the serialized body before it is sent.
                httpPostTask.initRequest(3,
                        "packagesearchbuy", jsonObject.toString().replaceAll("\\\\", ""));
                // Tabs, pager and filter bar are hidden while the request runs; the 3 branch of
                // onFinish shows the filter bar again.
                setFilterVisibility(View.GONE);
                binding.tabsChild.setVisibility(View.GONE);
                binding.viewpagerChild.setVisibility(View.GONE);
                binding.llSearchView.setVisibility(View.VISIBLE);
                binding.shimmerSearchView.startShimmer();
                ((ViewGroup) binding.shimmerSearchView.getParent()).setVisibility(View.VISIBLE);
                // Results and adapter are emptied before the reply, so the previous list is not
                // shown during the wait.
                this.searchResults = null;
                packageSearchAdapter.setItems(null);
                packageSearchAdapter.notifyDataSetChanged();
                // The term is stored and echoed into the search box, which matters when this is
                // reached from the filter dialog or the retry dialog.
                this.searchTerm = searchTerm;
                binding.searchBuyPackView.setText(searchTerm);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Resolves the title, banner image and description. A template lookup needs category_main on
     * packages tabs or category_id on other tabs; the title then falls back to the category
     * object, then the attributes title when packageItems was passed, and an active flash sale
     * replaces it with category_name in every case.
     */
    public final void bindCategoryHeader() {
        try {
            if (categoryObj != null && categoryObj.length() > 0) {
                if (categoryObj.has(tabName.equalsIgnoreCase("packages") ? "category_main" : "category_id")) {
                    categoryTemplate = mActivity.getBuyTemplateCateoryObj(tabName, categoryObj);
                    // Content tabs take the title from the category's own category field, other
                    // tabs from the template's category_main.
                    title = tabName.equalsIgnoreCase("contents") ? categoryObj.optString("category") : categoryTemplate.optString("category_main");
                    categoryImage = categoryTemplate.optString("detail_image");
                    categoryDescription = categoryTemplate.optString("detail_description");
                }
            }

            if (!Utils.isNullOrEmpty(categoryImage)) {
                // Banner loading reports to CategoryBannerLoadListener, which stops the banner
                // shimmer on success or failure.
                mActivity.loadImage(mActivity, binding.ivBanner, categoryImage, new CategoryBannerLoadListener(this));
            }

            if (Utils.isNullOrEmpty(title) && categoryObj != null &&
                    categoryObj.length() > 0) {
                title = categoryObj.optString(
                        (tabName.equalsIgnoreCase("contents") ||
                                tabName.equalsIgnoreCase("imstore")) ?
                                "category" : "category_main");
            }
            if (Utils.isNullOrEmpty(title) && packageItems != null) {
                title = Utils.getAttributes(categoryObj).optString("title");
            }
            if (Utils.getAttributes(categoryObj).optBoolean("sensasi_flash_sale")) {
                title = categoryObj.optString("category_name");
            }
            mListener.onFragmentInteraction(R.drawable.ic_basic_back,
                    title, View.GONE, R.drawable.ic_help);
            mActivity.setToolbarColor(R.color.transparent);
            // The description is shown in lower case.
            binding.tvDescription.setText(categoryDescription.toLowerCase());
        } catch (Exception exceptionObj) {
            TraceUtils.logException(exceptionObj);
        }
    }

    @Override
    public void onOK(int requestCode, Object obj) {
        // 2000 is the retry dialog that onError shows for a failed search; OK resends the last
        // stored term.
        if (requestCode == 2000) {
            requestPackageSearch(searchTerm);
        }
    }

    @Override
    public void onCancel(int requestCode, Object obj) {

    }

    @Override
    public void onFinish(int requestcode, Object result, boolean cache) {
        // Request 2017 carries the buy template and request 3 the package search reply; other
        // codes are left to the base class.
        super.onFinish(requestcode, result, cache);
        if (requestcode == 2017) {
            try {
                final JSONObject buyJSONObj = new JSONObject(result.toString());
                // On status 0 with data, filters and search result modules are stored on both this
                // fragment and the view model.
                if (buyJSONObj.optString("status").equalsIgnoreCase("0")) {
                    if (buyJSONObj.has("data")) {
                        final JSONObject dataJSONObj = buyJSONObj.getJSONObject("data");
                        final JSONObject buyTemplateObj = dataJSONObj.getJSONObject("buy");
                        filtersObj = buyTemplateObj.getJSONObject("filters");
                        mActivity.mViewModel.buyFiltersObj = buyTemplateObj.getJSONObject("filters");
                        mActivity.mViewModel.buySearchResultsModules =
                                Utils.getJSONObject(buyTemplateObj, "searchresults_modules");
                        // Modules are taken from this tab's key inside searchresults_modules.
                        searchResultsModules = Utils.getJSONArray(mActivity.mViewModel.buySearchResultsModules, tabName);
                        loadModulesBanners(searchResultsModules);
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // These run after the try, so filters, banners and header are rebuilt from whatever
            // data is held even when the response could not be used.
            buildFilterCategories();
            loadModulesBanners(searchResultsModules);
            bindCategoryHeader();
        } else if (requestcode == 3) {
            try {
                // The shimmer stops and the filter bar returns whatever the reply's status.
                binding.shimmerSearchView.stopShimmer();
                ((ViewGroup) binding.shimmerSearchView.getParent()).setVisibility(View.GONE);
                setFilterVisibility(View.VISIBLE);
                // Expects the task to deliver a JSONObject here; any other type throws
                // ClassCastException, which is logged.
                JSONObject jsonObj = (JSONObject) result;
                if (jsonObj.optString("status").equalsIgnoreCase("0") && jsonObj.has("data")) {
                    binding.tabsChild.setVisibility(View.GONE);
                    binding.viewpagerChild.setVisibility(View.GONE);
                    binding.llSearchView.setVisibility(View.VISIBLE);

                    binding.rlSelectedItem.setVisibility(View.VISIBLE);
                    // The count is first shown as 0 with filtered or plain wording;
                    // showSearchResults then overwrites it with the real count.
                    if (selectedFilters.size() > 0) {
                        binding.tvResetSearch.setVisibility(View.GONE);
                        binding.tvReset.setVisibility(View.VISIBLE);
                        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                                binding.tvFoundPackageTxt,
                                mActivity.getResources().getString(tabName.equalsIgnoreCase("contents") ?
                                        R.string.scwf : R.string.spwf, "0"), "", R.color.black60);
                    } else {
                        binding.tvReset.setVisibility(View.GONE);
                        binding.tvResetSearch.setVisibility(View.VISIBLE);
                        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                                binding.tvFoundPackageTxt,
                                mActivity.getResources().getString(tabName.equalsIgnoreCase("contents") ? R.string.showingcontent :
                                        R.string.showingpackage, "0"), "", R.color.black60);
                    }
                    // Cached so later filter changes can reuse it without another request.
                    searchResults = jsonObj.getJSONArray("data");
                    showSearchResults(searchResults);
                } else {
                    binding.rlSelectedItem.setVisibility(View.GONE);
                    binding.llSearchView.setVisibility(View.GONE);
                    binding.tabsChild.setVisibility(tabName.equalsIgnoreCase("imstore") ? View.GONE : View.VISIBLE);
                    binding.viewpagerChild.setVisibility(View.VISIBLE);
                    final String message = jsonObj.optString("message");
                    mActivity.showCustomToast(message, -1, true);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onError(int requestcode, String err) {
        super.onError(requestcode, err);
        // Only search failures react here: the shimmer stops and a retry dialog with code 2000 is
        // shown, whose OK goes to onOK.
        if (requestcode == 3) {
            binding.shimmerSearchView.stopShimmer();
            mActivity.showRetryOopsDialog(2000,
                    "", this);
        }
    }

    @Override
    public void dialogCallBack(int Pos, String searchTerm, ArrayList<SelectedFilterItemModel> selectedFilterItemModels) {
        // Refilled in place because the chip adapter holds this list. Server tabs send a new
        // search when nothing is cached or the term differs ignoring case, else refilter the
        // cached results; imstore refilters its local list.
        selectedFilters.clear();
        selectedFilters.addAll(selectedFilterItemModels);
        binding.searchBuyPackView.setText(searchTerm);
        if (!isImStore) {
            if (searchResults == null || searchResults.length() <= 0 || !searchTerm.equalsIgnoreCase(this.searchTerm)) {
                requestPackageSearch(searchTerm);
            } else {
                showSearchResults(searchResults);
            }
        } else {
            this.searchTerm = searchTerm;
            searchLocalPackages();
        }
    }

    @Override
    public void dialogReset() {
        // Routed through onClick so a reset from the dialog behaves the same as tapping the reset
        // link.
        onClick(binding.tvReset);
    }

    public final void setFilterVisibility(int visibility) {
        binding.llSearchFilter.setVisibility(visibility);
    }

    @Override
    public void onRemoveCategoryItem(final SelectedFilterItemModel item) {
        // The removed chip's positions must still index filterCategories; its subcategory is
        // rebuilt as an unselected copy with the same image, value, mapping fields and id, and the
        // group's Data is replaced around the updated list.
        selectedFilters.remove(item);
        ArrayList<Subcategory> subCategories =
                filterCategories.get(item.getCategoryPosition()).getSubcategory();

        final Subcategory selectedCategory =
                new Subcategory(filterCategories.get(item.getCategoryPosition())
                        .getSubcategory().get(item.getSubCategoryPosition()).getImg(),
                        false,
                        filterCategories.get(item.getCategoryPosition())
                                .getSubcategory()
                                .get(item.getSubCategoryPosition()).getVal(),
                        filterCategories.get(item.getCategoryPosition())
                                .getSubcategory()
                                .get(item.getSubCategoryPosition()).getMapping_field(), filterCategories.get(item.getCategoryPosition())
                        .getSubcategory()
                        .get(item.getSubCategoryPosition()).getMapping_value(), filterCategories.get(item.getCategoryPosition())
                        .getSubcategory()
                        .get(item.getSubCategoryPosition()).getId());
        subCategories.set(item.getSubCategoryPosition(), selectedCategory);
        // The category keeps its id, name and type, with the group position passed as the last
        // argument.
        filterCategories.set(item.getCategoryPosition(),
                new Data(
                        new Category(filterCategories.get(item.getCategoryPosition()).getCategory().getCatid(),
                                filterCategories.get(item.getCategoryPosition()).getCategory().getName(),
                                filterCategories.get(item.getCategoryPosition()).getCategory().getType(),
                                item.getCategoryPosition()), subCategories)
        );
        selectedCategoryAdapter.notifyDataSetChanged();

        // With no filter left and no term the whole search resets; otherwise selection flags are
        // cleared, the term is kept and the cached results are shown again, and onClick restores
        // the dialog's flags from selectedFilters when it next opens.
        if (selectedFilters.size() == 0 && Utils.isNullOrEmpty(searchTerm)) {
            resetSearch();
        } else {
            clearFilters(false);
            showSearchResults(searchResults);
        }
    }

    /**
     * Clears the chosen filters, every selection flag, the term and the cached results, and
     * returns to the tabbed pager.
     */
    public void resetSearch() {
        selectedFilters.clear();
        clearFilters(true);
    }

    //filters
    public final void buildFilterCategories() {
        // Rebuilds filterCategories from filtersObj for the current tab: each group becomes a
        // Category whose id and position are its index, and each option an unselected Subcategory
        // sharing the group's icon. getJSONArray throws before the clear when the tab key is
        // absent, so the previous groups are kept.
        try {
            JSONArray filtersArray = filtersObj.getJSONArray(tabName);
            filterCategories.clear();
            for (int index = 0; index < filtersArray.length(); ++index) {
                JSONObject filterObj = filtersArray.getJSONObject(index);
                JSONArray categoryItems = filterObj.getJSONArray("options");
                String img = filterObj.optString("icon");

                // Group titles and option values pass through the language-based delimiter helper
                // before display.
                Category category = new Category(index,
                        Utils.getDelimeterStringBasedOnLanguage(mActivity, filterObj.optString("title")),
                        filterObj.optString("type"), index);
                ArrayList<Subcategory> subcategoryList = new ArrayList<>();
                for (int catIndx = 0; catIndx < categoryItems.length(); ++catIndx) {
                    JSONObject categoryItem = categoryItems.optJSONObject(catIndx);
                    Subcategory cts = new Subcategory(img, false,
                            Utils.getDelimeterStringBasedOnLanguage(mActivity, categoryItem.optString("val")),
                            categoryItem.optString("mapping_field"),
                            categoryItem.optString("mapping_value"),
                            categoryItem.optString("id"));
                    subcategoryList.add(cts);
                }
                Data categoryWithItems = new Data(category, subcategoryList);
                filterCategories.add(categoryWithItems);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The empty-state card is shown first, and a null or empty array leaves it visible with the
     * adapter untouched. Without filters the whole array is shown with its count; with filters the
     * results are narrowed, merged and de-duplicated before display.
     */
    public final void showSearchResults(JSONArray searchResults) {
        binding.rlSelectedItem.setVisibility(View.VISIBLE);
        binding.cvnpf.setVisibility(View.VISIBLE);
        if (searchResults != null && searchResults.length() != 0) {
            if (selectedFilters.size() == 0) {
                binding.cvnpf.setVisibility(View.GONE);
                packageSearchAdapter.setItems(searchResults);
                packageSearchAdapter.notifyDataSetChanged();
                binding.tvReset.setVisibility(View.GONE);
                binding.tvResetSearch.setVisibility(View.VISIBLE);
                SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                        binding.tvFoundPackageTxt,
                        mActivity.getResources().getString(tabName.equalsIgnoreCase("contents") ? R.string.showingcontent :
                                        R.string.showingpackage,
                                "" + searchResults.length()),
                        "", R.color.black60);
            } else {
                JSONArray filteredItems = new JSONArray();
                try {
                    JSONArray filtersArray = this.filtersObj.getJSONArray(tabName);

                    // Sorts selectedFilters itself, the list the chip adapter shows, by category
                    // position from highest to lowest.
                    Collections.sort(selectedFilters,
                            (first, second) -> Integer.compare(second.getCategoryPosition(), first.getCategoryPosition()));
                    JSONArray allFilteredItems = new JSONArray();

                    for (SelectedFilterItemModel selectedFilter : selectedFilters) {
                        JSONObject filterObj = filtersArray.getJSONObject(selectedFilter.getCategoryPosition());
                        String type = filterObj.optString("type");
                        JSONArray subCategoryArray = Utils.getJSONArray(filterObj, "options");
                        JSONObject subCategoryObj = subCategoryArray.getJSONObject(
                                selectedFilter.getSubCategoryPosition());

                        if (type.equalsIgnoreCase("sort")) {
                            // With a single selected filter a sort step orders the full results;
                            // otherwise it orders whatever the filters handled before it have
                            // appended so far.
                            allFilteredItems = sortByMapping(selectedFilters.size() == 1 ? searchResults : allFilteredItems, selectedFilter, subCategoryObj);
                        } else {
                            // Each non-sort filter starts from the full results, so results of
                            // different filters are appended one after another and an item
                            // matching any of them is kept.
                            JSONArray filteredSearchList = filterByMapping(searchResults, selectedFilter, subCategoryObj);

                            for (int i = 0; i < filteredSearchList.length(); i++) {
                                allFilteredItems.put(filteredSearchList.getJSONObject(i));
                            }
                        }
                    }

                    // Duplicates are dropped by comparing JSON text, keeping the first copy, e.g.
                    // filter A matching p1 and p2 and filter B matching p2 and p3 give p1, p2, p3.
                    ArrayList<String> duplicateArrayList = new ArrayList<>();
                    for (int i = 0; i < allFilteredItems.length(); i++) {
                        if (!duplicateArrayList.contains(allFilteredItems.get(i).toString())) {
                            duplicateArrayList.add(allFilteredItems.get(i).toString());
                            filteredItems.put(allFilteredItems.getJSONObject(i));
                        }
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                // Badge and chips are refreshed after filtering.
                updateFilterBadge();
                SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                        binding.tvFoundPackageTxt,
                        mActivity.getResources().getString(tabName.equalsIgnoreCase("contents") ? R.string.scwf : R.string.spwf,
                                "" + filteredItems.length()),
                        "", R.color.black60);
                // selectedFilters is not empty in this branch, so the reset link and the filtered
                // wording apply.
                if (selectedFilters.size() > 0) {
                    binding.tvResetSearch.setVisibility(View.GONE);
                    binding.tvReset.setVisibility(View.VISIBLE);
                    SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                            binding.tvFoundPackageTxt,
                            mActivity.getResources().getString(tabName.equalsIgnoreCase("contents") ? R.string.scwf : R.string.spwf,
                                    "" + filteredItems.length()),
                            "", R.color.black60);
                } else {
                    binding.tvReset.setVisibility(View.GONE);
                    binding.tvResetSearch.setVisibility(View.VISIBLE);
                    SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                            binding.tvFoundPackageTxt,
                            mActivity.getResources().getString(tabName.equalsIgnoreCase("contents") ? R.string.showingcontent :
                                            R.string.showingpackage,
                                    "" + filteredItems.length()),
                            "", R.color.black60);
                }
                // An empty filtered list clears the adapter and keeps the empty-state card
                // visible.
                if (filteredItems.length() > 0) {
                    binding.cvnpf.setVisibility(View.GONE);
                    packageSearchAdapter.setItems(filteredItems);
                    packageSearchAdapter.notifyDataSetChanged();
                } else {
                    binding.cvnpf.setVisibility(View.VISIBLE);
                    packageSearchAdapter.setItems(null);
                    packageSearchAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Unselects every subcategory and restores the filter bar and, except on imstore, the tab
     * strip. With removeTerm the term, cached results and search list are dropped and the pager
     * returns; without it the search panel stays and the count reads 0 until showSearchResults
     * updates it.
     */
    public final void clearFilters(boolean removeTerm) {
        for (int index = 0; index < filterCategories.size(); ++index) {
            for (int i = 0; i < filterCategories.get(index).getSubcategory().size(); ++i) {
                filterCategories.get(index).getSubcategory().get(i).setIsSelected(false);
            }
        }
        updateFilterBadge();
        setFilterVisibility(View.VISIBLE);
        binding.tabsChild.setVisibility(tabName.equalsIgnoreCase("imstore") ? View.GONE : View.VISIBLE);
        binding.rlSelectedItem.setVisibility(View.GONE);
        if (removeTerm) {
            binding.rlSelectedItem.setVisibility(View.GONE);
            binding.searchBuyPackView.setText("");
            searchResults = null;
            searchTerm = "";
            packageSearchAdapter.setItems(null);
            packageSearchAdapter.notifyDataSetChanged();
            binding.llSearchView.setVisibility(View.GONE);
            binding.viewpagerChild.setVisibility(View.VISIBLE);
        } else {
            binding.tvReset.setVisibility(View.GONE);
            binding.tvResetSearch.setVisibility(View.VISIBLE);
            SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                    binding.tvFoundPackageTxt,
                    mActivity.getResources().getString(tabName.equalsIgnoreCase("contents") ? R.string.showingcontent :
                            R.string.showingpackage, "0"), "", R.color.black60);
        }
    }

    public final void updateFilterBadge() {
        // With filters the badge shows their count on a circle, e.g. 2 chosen filters show 2; with
        // none the text is cleared and the options icon returns. The chip list is notified in both
        // cases.
        if (selectedFilters.size() > 0) {
            binding.rlSelectedItem.setVisibility(View.VISIBLE);

            binding.tvFilterCount.setText(String.valueOf(selectedFilters.size()));
            binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.circle));
            binding.tvFilterCount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.blue_secondary)));

        } else {
            binding.rlSelectedItem.setVisibility(View.GONE);

            binding.tvFilterCount.setText("");
            binding.tvFilterCount.setBackground(null);
            binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_basic_options));

        }
        selectedCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps items that match the option on mapping_field. With a mapping_value, a case-insensitive
     * match in the item's attributes or at its top level keeps it. Without one, min_value and
     * max_value form a range where -1 means unset: both set is inclusive, min alone is strictly
     * greater and max alone strictly less. E.g. min 10 and max 20 keep 10 and 20, while min 10
     * alone drops 10 but keeps 10.5. A missing field reads as 0, and an option with neither bound
     * keeps nothing.
     */
    public final JSONArray filterByMapping(JSONArray list, SelectedFilterItemModel filter, final JSONObject subCategoryObj) {
        try {
            if (subCategoryObj != null) {
                JSONArray filteredJSONArray = list;
                final String mappingField = subCategoryObj.optString("mapping_field").toLowerCase();

                // An empty mapping_field returns the input array unchanged.
                if (!Utils.isNullOrEmpty(mappingField)) {
                    final String mappingVal = subCategoryObj.optString("mapping_value");
                    final JSONArray tempFilteredJSONArray = new JSONArray();

                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        if (!Utils.isNullOrEmpty(mappingVal)) {
                            if (Utils.getAttributes(item).optString(mappingField).equalsIgnoreCase(mappingVal)) {
                                tempFilteredJSONArray.put(item);
                            } else if (item.optString(mappingField).equalsIgnoreCase(mappingVal)) {
                                tempFilteredJSONArray.put(item);
                            }
                        } else {
                            final double minVal = !Utils.isNullOrEmpty(subCategoryObj.optString("min_value")) ?
                                    Utils.getDoubleValue(subCategoryObj, "min_value") : -1;
                            final double maxVal = !Utils.isNullOrEmpty(subCategoryObj.optString("max_value")) ?
                                    Utils.getDoubleValue(subCategoryObj, "max_value") : -1;
                            double value = 0;
                            // The item's attributes are checked before its own top-level fields.
                            if (Utils.getAttributes(item).has(mappingField)) {
                                value = Utils.getDoubleValue(Utils.getAttributes(item), mappingField);
                            } else if (item.has(mappingField)) {
                                value = Utils.getDoubleValue(item, mappingField);
                            }
                            if (minVal != -1 && maxVal != -1) {
                                if (value >= minVal && value <= maxVal) {
                                    tempFilteredJSONArray.put(item);
                                }
                            } else if (minVal != -1) {
                                if (value > minVal) {
                                    tempFilteredJSONArray.put(item);
                                }
                            } else if (maxVal != -1) {
                                if (value < maxVal) {
                                    tempFilteredJSONArray.put(item);
                                }
                            }
                        }
                    }
                    // In this branch the result is a fresh array, separate from the input.
                    filteredJSONArray = new JSONArray();
                    for (int i = 0; i < tempFilteredJSONArray.length(); i++) {
                        filteredJSONArray.put(tempFilteredJSONArray.getJSONObject(i));
                    }
                }
                return filteredJSONArray;
            }
        } catch (final Exception exception) {
            TraceUtils.logException(exception);
        }
        // Reached for a null option or after any exception, returning the input unfiltered.
        return list;
    }

    public final JSONArray sortByMapping(JSONArray list, SelectedFilterItemModel filter, JSONObject subCategoryObj) {
        // Returns a new array ordered by the numeric value at mapping_field on each item's top
        // level: ascending when sort_type is lowest, descending for any other value including
        // empty. Collections.sort is stable, so ties keep their input order; a null option or an
        // error returns the input unsorted.
        try {
            if (subCategoryObj != null) {
                final ArrayList<JSONObject> sortList = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    sortList.add(list.getJSONObject(i));
                }

                final String mappingField = subCategoryObj.optString("mapping_field").toLowerCase();
                final String sortType = subCategoryObj.optString("sort_type").toLowerCase();

                if (sortType.equalsIgnoreCase("LOWEST")) {
                    Collections.sort(sortList, (first, second) -> Double.compare(
                            Utils.getDoubleValue(first, mappingField), Utils.getDoubleValue(second, mappingField)));
                } else {
                    Collections.sort(sortList, (first, second) -> Double.compare(
                            Utils.getDoubleValue(second, mappingField), Utils.getDoubleValue(first, mappingField)));
                }
                JSONArray sortedJSONArray = new JSONArray();
                for (JSONObject obj : sortList) {
                    sortedJSONArray.put(obj);
                }
                return sortedJSONArray;
            }
        } catch (final Exception exception) {
            TraceUtils.logException(exception);
        }
        return list;
    }

    @Override
    public void onSelectedPackage(String name, JSONObject item) {
        // imstore items open the imstore page with the item's url and title; other items open
        // package details with the given name under pvr_code.
        if (isImStore) {
            mActivity.navigateToIMStorePage(item.optString("url"), item.optString("title"));
        } else {
            String pvrCode = name;
            Bundle bundle = new Bundle();
            bundle.putString("pvr_code", pvrCode);
            mActivity.showPackageDetailsFrag(bundle, item);
        }

    }

    public final void loadModulesBanners(JSONArray modulesArray) {

        // Only the first two module entries are requested: index 0 as Buy Top Banner and index 1
        // as Buy Bottom Banner, with later entries ignored. postPageModuleData dispatches on these
        // same names.
        try {
            for (int counter = 0; counter < modulesArray.length(); ++counter) {
                if (counter == 0) {
                    mActivity.getModulesData("Buy Top Banner", counter, modulesArray.getJSONObject(counter), BuyCategoryDetailsTabFragment.this);
                } else if (counter == 1) {
                    mActivity.getModulesData("Buy Bottom Banner", counter, modulesArray.getJSONObject(counter), BuyCategoryDetailsTabFragment.this);
                }
            }
        } catch (Exception parsingException) {
            TraceUtils.logException(parsingException);
        }
    }

    @Override
    public void postPageModuleData(String name, int position, Object result) {
        // Adds the position as index to the module data, then clears and refills the matching
        // container, hiding it when the binder adds no views. Top banners pass 998 on packages
        // tabs and 997 otherwise; bottom banners pass 999.
        try {
            final JSONObject data = new JSONObject(result.toString());
            data.put("index", position);
            if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("Buy Top Banner")) {
                binding.llTopContainer.removeAllViews();
                topBannerBinder.parseModulesData(tabName.equalsIgnoreCase("packages") ? 998 : 997,
                        data, searchResultsModules, binding.llTopContainer, this, this);
                if (binding.llTopContainer.getChildCount() == 0) {
                    binding.llTopContainer.setVisibility(View.GONE);
                } else {
                    binding.llTopContainer.setVisibility(View.VISIBLE);
                }
            } else if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("Buy Bottom Banner")) {
                binding.llBottomContainer.removeAllViews();
                bottomBannerBinder.parseModulesData(999, data, searchResultsModules,
                        binding.llBottomContainer, this, this);
                if (binding.llBottomContainer.getChildCount() == 0) {
                    binding.llBottomContainer.setVisibility(View.GONE);
                } else {
                    binding.llBottomContainer.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception parsingException) {
            TraceUtils.logException(parsingException);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored for onHiddenChanged and forwarded to the activity.
        scrollOffset = verticalOffset;
        mActivity.onOffsetChanged(appBarLayout, verticalOffset, true);
    }

    @Override
    public void onClick(View view) {
        // Before the dialog opens, each chosen filter's flag is set on filterCategories by
        // position so the dialog shows it checked, and the current box text becomes the term. The
        // dialog answers through dialogCallBack or dialogReset.
        switch (view.getId()) {
            case R.id.rlFilter:
            case R.id.llChangeFilter:

                for (int i = 0; i < selectedFilters.size(); i++) {
                    filterCategories.get(selectedFilters.get(i).getCategoryPosition()).getSubcategory().get(selectedFilters.get(i).getSubCategoryPosition()).setIsSelected(true);
                }
                searchTerm = binding.searchBuyPackView.getText().toString();
                BuyFilterDialog dialog = new BuyFilterDialog(mActivity, searchTerm, filterCategories, selectedFilters, isImStore);
                dialog.show();
                dialog.setFilterDialogCallBack(this);
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("origin", "Category Details Page");
                    jsonObject.put("screen_name", "Buy Filter Dialog");
                    AppAnalytic.getInstance(mActivity).logEventView("ui_search", jsonObject);
                } catch (final Exception exObject) {
                    TraceUtils.logException(exObject);
                }
                break;
            case R.id.tvReset:
            case R.id.tvResetSearch:
                resetSearch();
                break;
        }
    }

    @Override
    public void onDetach() {
        // Drops pending countdown ticks so the runnable stops once the fragment leaves its
        // activity.
        super.onDetach();
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the observer added in onCreate and drops the listener reference.
        super.onDestroy();
        mListener = null;
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing again reapplies the title, the transparent toolbar and the saved scroll offset;
        // hiding turns the toolbar white.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back,
                    title, View.GONE, R.drawable.ic_help);
            mActivity.setToolbarColor(R.color.transparent);
            mActivity.onOffsetChanged(binding.appBarLayout, scrollOffset, true);
        } else {
            mActivity.setToolbarColor(R.color.white);
        }
    }

    /**
     * Runs only with a term or a chosen filter. Shows the search panel, clears old results, reads
     * the term from the box and filters the in-memory categories by title; with filters, a first
     * chosen filter named A-Z orders titles ascending and any other one descending.
     */
    public final void searchLocalPackages() {
        if (!searchTerm.isEmpty() || selectedFilters.size() > 0) {
            final ArrayList<String> filterArraysKey = new ArrayList<>();
            mActivity.hideOnlySoftKeyboard();
            mActivity.hideOnlySoftKeyboard();
            binding.rlSelectedItem.setVisibility(View.VISIBLE);
            binding.shimmerSearchView.startShimmer();
            binding.shimmerSearchView.setVisibility(View.VISIBLE);
            binding.nestedScrollView.scrollTo(0, 0);
            binding.llSearchFilter.setVisibility(View.GONE);
            binding.tabsChild.setVisibility(View.GONE);
            binding.llSearchView.setVisibility(View.VISIBLE);
            binding.viewpagerChild.setVisibility(View.GONE);
            searchResults = null;
            packageSearchAdapter.setItems(null);
            packageSearchAdapter.notifyDataSetChanged();
            updateFilterBadge();

            searchTerm = binding.searchBuyPackView.getText().toString();

            // The one-element array is read as sort[0]; with no filters it holds DESC.
            final String[] sort = {selectedFilters.size() > 0 &&
                    selectedFilters.get(0)
                            .getName().equalsIgnoreCase("A-Z") ? "ASC" : "DESC"};

            filterLocalResults(categories);
            if (selectedFilters.size() > 0) {
                filterLocalResults(sortJsonArray(categories, sort[0].equals("ASC")));
            } else {
                filterLocalResults(categories);
            }
        }

    }

    /**
     * Keeps items whose title contains the term, both lower-cased, so an empty term keeps every
     * item, e.g. term dat keeps a title Data 10GB. Then stops the shimmer, shows the count with
     * the generic results wording and toggles the empty-state card.
     */
    public final void filterLocalResults(JSONArray packages) {
        JSONArray filteredPackages = new JSONArray();
        for (int i = 0; i < packages.length(); i++) {
            if (packages.optJSONObject(i).optString("title").toLowerCase().contains(searchTerm.toLowerCase())) {
                filteredPackages.put(packages.optJSONObject(i));
            }
        }

        binding.tvReset.setVisibility(View.GONE);
        binding.tvResetSearch.setVisibility(View.VISIBLE);
        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity,
                binding.tvFoundPackageTxt,
                mActivity.getResources().getString(R.string.showingresults,
                        filteredPackages.length() + ""), "", R.color.black60);

        binding.shimmerSearchView.stopShimmer();
        binding.shimmerSearchView.setVisibility(View.GONE);
        setFilterVisibility(View.VISIBLE);
        binding.nestedScrollView.smoothScrollTo(0, 0);
        binding.rlSelectedItem.setVisibility(View.VISIBLE);
        if (filteredPackages.length() == 0) {
            binding.cvnpf.setVisibility(View.VISIBLE);
        } else {
            binding.cvnpf.setVisibility(View.GONE);
        }
        packageSearchAdapter.setItems(filteredPackages);
        packageSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts by title with String.compareTo, which is case-sensitive, so ascending order puts Zeta
     * before alpha. Returns a new array; after a JSON error it holds the items collected so far,
     * unsorted.
     */
    public static JSONArray sortJsonArray(JSONArray jsonArray, final boolean isSortedAscending) {
        ArrayList<JSONObject> jsonList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonList.add(jsonArray.getJSONObject(i));
            }

            Collections.sort(jsonList, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    String valA = a.optString("title");
                    String valB = b.optString("title");

                    return isSortedAscending ? valA.compareTo(valB) :
                            valB.compareTo(valA);
                }
            });
        } catch (JSONException ex) {
            TraceUtils.logException(ex);
        }

        return new JSONArray(jsonList);
    }

    /**
     * Shows the countdown when sensasi_end_date_time is present and ticks once a second on the
     * main handler. The remaining time is computed once from the current clock and then reduced by
     * 1000 per tick, so the first run, posted with no delay, already shows one second less; below
     * zero all handler callbacks are removed and the countdown hides.
     */
    public final void startSensasiCountdown(JSONObject item) {
        binding.layoutCountDown.setVisibility(View.VISIBLE);
        String endDate = item.optString("sensasi_end_date_time");
        if (Utils.isNullOrEmpty(endDate)) {
            binding.layoutCountDown.setVisibility(View.GONE);
            return;
        }
        // The timer placeholder is removed first, so a non-empty footer yields a non-empty first
        // part below; the left title is then shown and the right one hidden, both holding the same
        // text.
        String footerText = item.optString("sensasi_footer_text", "")
                .replaceAll("[{]SENSASI_TIMER[}]", "");
        binding.tvCountDownTitleLeft.setText(footerText);
        binding.tvCountDownTitleRight.setText(footerText);
        if (!Utils.isNullOrEmpty(footerText)) {
            String footerTextParts[] = footerText.split("[{]SENSASI_TIMER[}]");
            if (footerTextParts.length > 0) {
                if (!Utils.isNullOrEmpty(footerTextParts[0])) {
                    binding.tvCountDownTitleLeft.setVisibility(View.VISIBLE);
                    binding.tvCountDownTitleRight.setVisibility(View.GONE);
                } else {
                    binding.tvCountDownTitleLeft.setVisibility(View.GONE);
                    binding.tvCountDownTitleRight.setVisibility(View.VISIBLE);
                }
            }
        }
        // The end date is parsed with the yyyy-MM-dd HH:mm:ss pattern.
        Date futuredate = DateTimeUtils.getDateWithCustomFormat(endDate, "yyyy-MM-dd HH:mm:ss");
        // The one-element array lets the anonymous runnable update the remaining time.
        final long[] remainTime = {DateTimeUtils.getDifferenceBetweenDates(Calendar.getInstance().getTime(), futuredate)};
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                remainTime[0] -= 1000;
                if (remainTime[0] < 0) {
                    // Clears every callback on this handler, which only the countdown posts to.
                    handler.removeCallbacksAndMessages(null);
                    binding.layoutCountDown.setVisibility(View.GONE);
                } else {
                    DateTimeUtils.setTimerWithFullTimeString(binding.tvCountDown, remainTime[0], false, false, false);
                    handler.postDelayed(this, 1000);
                }
            }
        }, 0);
    }
}
