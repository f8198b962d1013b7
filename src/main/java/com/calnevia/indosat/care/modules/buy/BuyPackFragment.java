/*
 * Drives one tab of the buy page. setCategoryResponse stores the tab name and JSON configuration,
 * and onViewCreated reads those values to build the category tiles, the filter model and the
 * adapters, then fires the network requests. Replies come back through onFinish and onError, keyed
 * by integer request tags. Page modules come back through the view model's event stream and
 * postPageModuleData. A search goes to the server and is then filtered locally against
 * selectedFilters, except in the "imstore" tab, which searches its already loaded feed items.
 * Adapters, the filter dialog and both search boxes call back into this fragment and share its
 * lists by reference.
 */
package com.calnevia.indosat.care.modules.buy;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyCategorySquareIconsAdapter;
import com.calnevia.indosat.care.adapters.BuyFilterSelectedCategoryAdapter;
import com.calnevia.indosat.care.adapters.BuyPackHotPromoAdapter;
import com.calnevia.indosat.care.adapters.BuyPackageFlashSaleCategoryAdapter;
import com.calnevia.indosat.care.adapters.BuyPackageMainCategoryAdapter;
import com.calnevia.indosat.care.adapters.BuyPackageSearchAdapter;
import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.controls.livedataevent.EventWrapperLiveData;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.FragmentBuyItemListBinding;
import com.calnevia.indosat.care.dialogs.BuyFilterDialog;
import com.calnevia.indosat.care.model.buy.featured.Category;
import com.calnevia.indosat.care.model.buy.packagelist.BuyPackageModel;
import com.calnevia.indosat.care.model.buy.sensation.SensationCategory;
import com.calnevia.indosat.care.model.buy.sensation.SensationSubcategory;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.AnimUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * The fragment is the single callback target for its adapters, the filter dialog, the retry dialog
 * and the HTTP tasks. It also observes PageModuleDataUpdates from onCreate to onDestroy. Request
 * tags it routes on are 1 for hot promo, 2 for the package list of one category, 3 for search, 4
 * and 6 for the other only-for-you lists, and 5 for the feed items.
 */
public class BuyPackFragment extends BaseFragment
        implements View.OnClickListener, IDialogCallbacks, BuyCategorySquareIconsAdapter.PackageActionCallBack,
        BuyFilterSelectedCategoryAdapter.ActionCallBack, BuyFilterDialog.FilterDialogCallBack,
        BuyPackageMainCategoryAdapter.ActionCallBack, BuyPackHotPromoAdapter.ActionCallback,
        BuyPackageFlashSaleCategoryAdapter.ActionCallBack, PageModuleDataUpdates.OnDataRefresh,
        BuyPackageSearchAdapter.ActionCallback {

      public static final int REQUEST_NONE = 0;

      /**
       * Set in onViewCreated only when the parent fragment is a BuyNewFragment, otherwise it stays
       * null. In that case the wiring of the parent's search box throws inside its try block, and
       * the exception is only logged.
       */
      public BuyNewFragment parentBuyFragment;
      public FragmentBuyItemListBinding binding;

      /**
       * Scoped to this fragment through ViewModelProvider(this). It supplies the buyPageModules1
       * event stream that onViewCreated observes, and the buyPageModules value that
       * onModulesLoaded passes to the banner binder.
       */
      public BuyViewModel viewModel;

      /**
       * Backing list of the square-icon adapter, shared by reference. When categoriesJson is
       * non-null, index 0 always holds the "filterAlert" placeholder, so a size of 2 or less means
       * at most one real category.
       */
      public final ArrayList<BuyPackageModel> packageList = new ArrayList<>();
      /**
       * Rows of the main category adapter, shared by reference. It is cleared in onViewCreated and
       * then appended to by the tag 2 and tag 5 replies. Each append is followed by
       * notifyDataSetChanged, because the adapter holds this same list.
       */
      public final ArrayList<Category> categoryList = new ArrayList<>();
      public BuyPackageMainCategoryAdapter mainCategoryAdapter;
      public BuyCategorySquareIconsAdapter buyCategorySquareIconsAdapter;
      /**
       * Receives one label per category template, in priority order, while packageList is built.
       */
      public final ArrayList<String> titles = new ArrayList<>();
      /**
       * topBannerBinder renders content modules and top banners. bottomBannerBinder renders bottom
       * banners. hotPromoBannerBinder renders the flash sale and the buy_v5 page modules.
       */
      public BindBanners topBannerBinder, hotPromoBannerBinder, bottomBannerBinder;

      /**
       * Incremented once for each module that the buyPageModules1 observer asks AppBanners for.
       */
      public EventWrapperLiveData<Integer> requestApisCount = new EventWrapperLiveData<>(0);
      /**
       * Incremented once in each onModulesLoaded call. Together with requestApisCount it tracks
       * how many module replies are still outstanding.
       */
      public EventWrapperLiveData<Integer> responseApisCount = new EventWrapperLiveData<>(0);

      public static BuyPackFragment newInstance() {
            return new BuyPackFragment();
      }

      /**
       * Shows one removable chip per entry of selectedFilters. updateFilterCount refreshes it.
       */
      public BuyFilterSelectedCategoryAdapter selectedFilterAdapter;
      /**
       * One Data entry per filter group in filterJson[tabName], built in the same order as that
       * array. showSearchResults uses a selected filter's category position and sub-category
       * position to index both this list and the JSON options, so the two must stay aligned.
       */
      public final ArrayList<Data> filterDataList = new ArrayList<>();
      /**
       * Current filter choices. The dialog, the chips adapter and the search code all hold this
       * same list. dialogCallBack replaces its contents rather than the list itself, and
       * showSearchResults reorders it by category position.
       */
      public final ArrayList<SelectedFilterItemModel> selectedFilters = new ArrayList<>();
      public BuyPackageSearchAdapter searchAdapter;
      /**
       * Compared case-insensitively against "packages", "contents" and "imstore". Any other value
       * follows the packages paths in most branches.
       */
      public String tabName = "";
      /**
       * Holds the whole category configuration until onViewCreated narrows it to the tab's own
       * object. For contents and imstore it is narrowed again to that object's "content" or
       * "imstore" child. The later "hot promo", "Super Hemat" and "IMICpp" lookups therefore read
       * from the narrowed object.
       */
      public JSONObject categoriesJson = new JSONObject();
      /**
       * Flat list of category descriptors. It is scanned for the default icon, the "recommended"
       * header texts, the icon and title of each row, and the detail image and description.
       */
      public ArrayList<JSONObject> categoryObjects = new ArrayList<>();
      /**
       * Both flags are derived from tabName in setCategoryResponse. With a null tab name both stay
       * false.
       */
      public boolean isContentsMode;
      public boolean isImStore;
      /**
       * Icon taken from the descriptor whose category_main is "default". It is used for new rows
       * and as the fallback for the recommended header icon.
       */
      public String defaultIcon = "";
      /**
       * Maps each tab name to an array of filter groups, each with "title", "type", "icon" and an
       * "options" array. The same object is forwarded as a string to the category detail screens.
       */
      public JSONObject filterJson = new JSONObject();
      /**
       * The tab's module list. Its first two entries become the top banner request and the bottom
       * banner request.
       */
      public JSONArray modulesJson = new JSONArray();
      /**
       * Taken from the first hot promo category. Together with type "cvm" it decides whether the
       * hot promo data is fetched up front.
       */
      public boolean showRecommendation = false;
      /**
       * Tracks whether the search and filter bar is meant to be shown. The search reply handlers
       * use it to choose between plainly showing the bar and calling setFilterVisibility.
       */
      public boolean filterVisible;

      /**
       * Items of the imstore feed from the tag 5 reply. applySearchFilter searches these locally
       * instead of calling the server.
       */
      public JSONArray feedItems = new JSONArray();

      /**
       * Supplies the "modules" array that is loaded as content modules for tabs other than
       * packages.
       */
      public JSONObject moduleData = new JSONObject();


      /**
       * Dismissing the retry dialog does nothing. Only onOK with tag 2000 repeats the search.
       */
      @Override
      public void onCancel(int tag, Object data) {
      }

      /**
       * Last server search result. It is set to null while a new search is pending or after a
       * reset. dialogCallBack reuses it without a new request when the query is unchanged.
       */
      public JSONArray searchResults;

      @Override
      public void onCreate(@Nullable Bundle savedInstanceState) {
            // The observer registration is paired with removal in onDestroy, not with the view
            // callbacks, so module updates are accepted for the whole fragment lifetime.
            super.onCreate(savedInstanceState);
            this.viewModel = new ViewModelProvider(this).get(BuyViewModel.class);
            PageModuleDataUpdates.getInstance().addObserver(this);
      }

      @Nullable
      @Override
      public View onCreateView(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated without attaching to the container, as fragment views must be. Every later
            // view access goes through this binding.
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_item_list, container, false);
            return binding.getRoot();
      }

      @Override
      public void onDestroy() {
            super.onDestroy();
            PageModuleDataUpdates.getInstance().removeObserver(this);
      }

      /**
       * Asks for the first five packages of one category under tag 2, without a progress dialog,
       * so the shimmer is the only loading cue. onFinish case 2 turns the reply into a row of
       * categoryList. A failure to build the request is only logged.
       */
      public final void requestPackageList(String category_id) {
            try {
                  JSONObject jsonObject = new JSONObject();

                  jsonObject.put("servicename", "GET PACKAGE");
                  jsonObject.put("CATEGORY_ID", category_id);
                  jsonObject.put("size", 5);

                  HTTPPostTask httpPostTaskMain = new HTTPPostTask(mActivity, this);
                  httpPostTaskMain.disableProgress();
                  httpPostTaskMain.initRequest(2, "getpackagelist", jsonObject.toString());
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }


      @Override
      public void onClick(View v) {
            // The base class handles the click first. This switch then routes the filter views to
            // the dialog, the reset views to resetSearch, and "view all" to the category detail
            // screen.
            super.onClick(v);
            try {
                  switch (v.getId()) {
                        case R.id.rlFilter:
                        case R.id.llChangeFilter:
                              showFilterDialog();
                              break;
                        case R.id.tvReset:
                        case R.id.tvResetSearch:
                              resetSearch();
                              break;
                        case R.id.llViewAll:
                        case R.id.tvViewAll:
                              // The tag's string form is parsed again into a new JSONObject. Views
                              // with no JSONObject tag do nothing.
                              if (v.getTag() instanceof JSONObject) {
                                    try {
                                          JSONObject packageModel = new JSONObject(v.getTag().toString());
                                          String category_name = packageModel.optString("title");
                                          if (Utils.isNullOrEmpty(category_name)) {
                                                // An untitled module falls back to the category
                                                // recorded by the last flash sale reply. That is
                                                // also the name getCategoriesByName then searches
                                                // for.
                                                category_name = flashSaleCategory;
                                          }
                                          // The image comes from
                                          // data.commercial_attribute.recommendation_image_square,
                                          // and the categories come from the tile with the same
                                          // name. The model is then handled exactly like a tapped
                                          // tile.
                                          onPackageDetails(
                                              new BuyPackageModel(
                                                  category_name,
                                                  Utils.getJSONObject(Utils.getJSONObject(packageModel, "data"), "commercial_attribute")
                                                      .optString("recommendation_image_square"),
                                                  getCategoriesByName(category_name),
                                                  Utils.getJSONObject(packageModel, "data")));
                                    } catch (Exception e) {
                                          e.printStackTrace();
                                    }
                              }
                              break;
                        default:
                              break;
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

      }


      /**
       * Runs only when there is query text or at least one selected filter, so an empty box with
       * no filters is ignored. Only the query and the tab name are sent under tag 3. The selected
       * filters are applied locally once showSearchResults receives the reply.
       */
      public final void requestPackageSearch(String query) {
            if (!query.isEmpty() || selectedFilters.size() > 0) {
                  try {
                        mActivity.hideOnlySoftKeyboard();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("SEARCH_TERM", query);
                        jsonObject.put("servicename", "GET PACKAGE");
                        jsonObject.put("type", tabName);
                        HTTPPostTask httpPostTaskMain = new HTTPPostTask(mActivity, this);
                        httpPostTaskMain.disableProgress();
                        httpPostTaskMain.initRequest(3, "packagesearchbuy", jsonObject.toString());

                        // Switches the page to its search-loading state before the reply arrives:
                        // tabs hidden, search shimmer running, list scrolled to the top, previous
                        // results cleared.
                        binding.llTabView.setVisibility(View.GONE);
                        binding.rlSelectedItem.setVisibility(View.GONE);
                        binding.shimmerSearchView.startShimmer();
                        binding.layoutShimmerSearch.setVisibility(View.VISIBLE);
                        binding.nestedScrollView.scrollTo(0, 0);
                        binding.llSearchFilter.setVisibility(View.GONE);
                        binding.tabLayout.setVisibility(View.GONE);
                        binding.llSearchView.setVisibility(View.VISIBLE);
                        // Clearing the field makes dialogCallBack send a fresh request instead of
                        // refiltering stale results until this reply lands.
                        searchResults = null;
                        searchAdapter.setItems(null);
                        searchAdapter.notifyDataSetChanged();
                        // Recorded here so that the retry from onOK and the comparison in
                        // dialogCallBack use the query that was actually sent.
                        searchText = query;
                        binding.searchBuyPackView.setText(query);

                  } catch (Exception e) {
                        TraceUtils.logException(e);
                  }
            }
      }

      /**
       * Text of the last search. showFilterDialog refreshes it from the search box, and
       * clearFilterSelections(true) empties it.
       */
      public String searchText = "";

      /**
       * Shows the page shimmer and its parent container, then asks the view model for the "buy_v5"
       * modules. The result arrives through buyPageModules1, and onModulesLoaded hides the shimmer
       * once something has rendered.
       */
      public void getPageModules() {
            binding.shimmerView.startShimmer();
            ((ViewGroup) binding.shimmerView.getParent()).setVisibility(View.VISIBLE);
            viewModel.getPageModules(mActivity, "buy_v5");
      }

      @Override
      public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
            // Everything below depends on the values stored by setCategoryResponse. Values set
            // after this point do not reach the adapters, tiles or requests built here.
            super.onViewCreated(view, savedInstanceState);

            if (getParentFragment() instanceof BuyNewFragment) {
                  this.parentBuyFragment = (BuyNewFragment) getParentFragment();
            }
            // Each binder is created with its own label. The binders are kept for
            // postPageModuleData and onModulesLoaded.
            topBannerBinder = new BindBanners(mActivity, "Buy Top Banner Page");
            bottomBannerBinder = new BindBanners(mActivity, "Buy Bottom Banner Page");
            hotPromoBannerBinder = new BindBanners(mActivity, "Buy Pack Hpt Promo");
            new BindBanners(mActivity, "Buy Pack Super Hemat");

            binding.searchBuyPackView.setHint(mActivity.getResources().getString(R.string.snpoqa));

            // Contents mode uses its own empty-state image and text, shows the filter bar
            // permanently, and pads the scroll view to leave room for that bar.
            if (isContentsMode) {
                  binding.ivNoPackage.setImageResource(R.drawable.ic_basic_layers);
                  binding.tvNpf.setText(mActivity.getResources().getString(R.string.ncf));
                  setFilterVisibility(View.VISIBLE);
                  binding.nestedScrollView.setPadding(0, (int) mActivity.getResources().getDimension(R.dimen._50sdp), 0, 0);
            }

            // The imstore tab does the same and also hides the module and flash sale containers,
            // because its rows come from the feed request instead.
            if (isImStore) {
                  binding.ivNoPackage.setImageResource(R.drawable.ic_basic_layers);
                  binding.tvNpf.setText(mActivity.getResources().getString(R.string.nrf));
                  binding.tvcsewouf.setText(mActivity.getResources().getString(R.string.csk));
                  setFilterVisibility(View.VISIBLE);
                  binding.nestedScrollView.setPadding(0, (int) mActivity.getResources().getDimension(R.dimen._50sdp), 0, 0);
                  binding.llContainer.setVisibility(View.GONE);
                  binding.llFlashSensaiContainer.setVisibility(View.GONE);
                  binding.searchBuyPackView.setHint(mActivity.getResources().getString(R.string.search_name));
            }
            try {
                  binding.rlFilter.setOnClickListener(this);

                  binding.searchBuyPackView.setText(searchText);

                  EditText searchBuyPackView = binding.searchBuyPackView;
                  if (searchBuyPackView != null)
                        // run the search when the keyboard's search action is pressed
                        searchBuyPackView.setOnEditorActionListener((textView, actionId, event) -> {
                              if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                                    return false;
                              }
                              String query = searchBuyPackView.getText().toString();
                              // imstore searches locally, and applySearchFilter reads the field
                              // rather than a parameter, so searchText must be assigned first.
                              // Other tabs send the query to the server.
                              if (isImStore) {
                                    searchText = query;
                                    applySearchFilter();
                              } else {
                                    requestPackageSearch(query);
                              }
                              return true;
                        });
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
            try {
                  // The parent's search box gets the same handling, so a search from either box
                  // lands in this fragment.
                  parentBuyFragment.mBinding.rlFilter.setOnClickListener(this);

                  parentBuyFragment.mBinding.searchBuyPackView.setText(searchText);

                  EditText searchtabView = parentBuyFragment.mBinding.searchBuyPackView;
                  if (searchtabView != null)
                        searchtabView.setOnEditorActionListener((textView, actionId, event) -> {
                              if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                                    return false;
                              }
                              String query = searchtabView.getText().toString();
                              if (isImStore) {
                                    searchText = query;
                                    applySearchFilter();
                              } else {
                                    requestPackageSearch(query);
                              }
                              return true;
                        });
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
            binding.llChangeFilter.setOnClickListener(this);
            binding.tvReset.setOnClickListener(this);
            binding.tvResetSearch.setOnClickListener(this);

            /* sqaure icons adpter*/
            buyCategorySquareIconsAdapter = new BuyCategorySquareIconsAdapter(mActivity, packageList);
            // The adapter keeps packageList itself, so the tiles built further down appear without
            // a new adapter.
            buyCategorySquareIconsAdapter.setPackageActionCallBack(this);
            binding.rvCategorySqaureIcons.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            binding.rvCategorySqaureIcons.setAdapter(buyCategorySquareIconsAdapter);

            // Contents and imstore do not show the horizontal tiles.
            if(isContentsMode || isImStore) {
                  binding.rvCategorySqaureIcons.setVisibility(View.GONE);
            }


            /*scrollview packages  adapter*/
            mainCategoryAdapter = new BuyPackageMainCategoryAdapter(mActivity, categoryList);
            // The adapter flags are derived from tabName directly and match isContentsMode and
            // isImStore as set by setCategoryResponse.
            mainCategoryAdapter.setActionCallBack(this);
            mainCategoryAdapter.setContent(tabName.equalsIgnoreCase("contents"));
            mainCategoryAdapter.setIMStore(tabName.equalsIgnoreCase("imstore"));
            binding.rvCategoryPackages.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            binding.rvCategoryPackages.setAdapter(mainCategoryAdapter);

            /*selected filter  adapter*/
            selectedFilterAdapter = new BuyFilterSelectedCategoryAdapter(mActivity, selectedFilters);
            // Chips here mirror selectedFilters. Removing one reaches onRemoveCategoryItem.
            selectedFilterAdapter.setActionCallBack(this);
            binding.rvSelectedItemList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            binding.rvSelectedItemList.setAdapter(selectedFilterAdapter);

            /*search adapter*/
            searchAdapter = new BuyPackageSearchAdapter(mActivity);
            // Search results are pushed in later with setItems, so the adapter starts with no
            // data.
            searchAdapter.setActionCallback(this);
            searchAdapter.setContent(tabName.equalsIgnoreCase("contents"));
            searchAdapter.setIMStore(tabName.equalsIgnoreCase("imstore"));
            binding.rvSearchList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            binding.rvSearchList.setAdapter(searchAdapter);


            // In packages mode a positive scrollY shows the bar and returning to the top hides it.
            // setFilterVisibility skips the hide while the search view is visible.
            if (!isContentsMode && !isImStore) { // contents không cần scroll
                  // show the filter bar once the page is scrolled
                  binding.nestedScrollView.setOnScrollChangeListener((View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) ->
                          setFilterVisibility(scrollY > 0 ? View.VISIBLE : View.GONE));
            }

            // Any tab except packages loads its content modules when the module data has a
            // "modules" array.
            if (!tabName.equalsIgnoreCase("packages") && moduleData.has("modules")) {
                  loadContentModules(Utils.getJSONArray(moduleData, "modules"));
            }


            try {

                  if (categoriesJson != null) {

                        titles.clear();
                        packageList.clear();
                        // The placeholder is the first tile. Its name is the type that
                        // onFilterDialog answers by opening the filter dialog.
                        packageList.add(new BuyPackageModel("filterAlert", "", null, null));

                        // When several descriptors match, the last one wins for both the default
                        // icon and the recommended texts.
                        for (int i = 0; i < categoryObjects.size(); i++) {
                              JSONObject obj = categoryObjects.get(i);
                              if (obj.optString("category_main").equalsIgnoreCase("default")) {
                                    defaultIcon = obj.optString("icon");
                              }
                              if (obj.optString("category_id").equalsIgnoreCase("recommended")) {
                                    recommendedTitle = obj.optString("title");
                                    recommendedDesc = obj.optString("desc");
                                    recommendedIcon = obj.optString("icon");
                              }
                        }

                        // From here on, categoriesJson holds only the current tab's configuration.
                        categoriesJson = Utils.getJSONObject(categoriesJson, tabName);

                        ArrayList<JSONObject> templateList = new ArrayList<>();

                        if (categoriesJson != null) {
                              // In the packages tab each key of the tab object is one template.
                              // Key order is irrelevant because the list is sorted by priority
                              // next.
                              if (!tabName.equalsIgnoreCase("contents") && !tabName.equalsIgnoreCase("imstore")) {
                                    // for packages
                                    for (int i = 0; i < categoriesJson.names().length(); i++) {
                                          templateList.add(categoriesJson.getJSONObject(categoriesJson.names().getString(i)));
                                    }
                              } else {
                                    // for contents or imstore
                                    categoriesJson = Utils.getJSONObject(categoriesJson, tabName.equalsIgnoreCase("contents") ? "content" : "imstore");

                                    JSONArray landing_categories = Utils.getJSONArray(categoriesJson, "categories");

                                    for (int i = 0; i < landing_categories.length(); i++) {
                                          templateList.add(landing_categories.getJSONObject(i));
                                    }
                              }
                        }

                        // order the categories by their priority value
                        Collections.sort(templateList, (o1, o2) -> Integer.compare(o1.optInt("priority"), o2.optInt("priority")));

                        // Templates without a priority count as 0 and sort ahead of positive
                        // priorities. Collections.sort is stable, so ties keep their input order.
                        // Packages templates are labelled by "title", and contents and imstore
                        // templates by "category_name".
                        if (!tabName.equalsIgnoreCase("contents") && !tabName.equalsIgnoreCase("imstore")) {
                              for (int i = 0; i < templateList.size(); i++) {
                                    JSONObject jsonObject = templateList.get(i);
                                    titles.add(jsonObject.optString("title"));
                                    JSONArray jsonArray = Utils.getJSONArray(jsonObject, "categories");
                                    JSONObject attribObj = jsonObject;
                                    // A template with sub-categories takes its attributes and
                                    // square image from the first sub-category. A template without
                                    // any uses its own attributes.
                                    if (jsonArray.length() > 0) {
                                          attribObj = jsonArray.getJSONObject(0);
                                    }
                                    packageList.add(new BuyPackageModel(jsonObject.optString("title"), Utils.getAttributes(attribObj).optString("recommendation_image_square"), jsonArray, attribObj));
                              }

                        } else {
                              for (int i = 0; i < templateList.size(); i++) {
                                    JSONObject jsonObject = templateList.get(i);
                                    titles.add(jsonObject.optString("category_name"));
                                    JSONArray jsonArray = Utils.getJSONArray(jsonObject, "categories");
                                    JSONObject attribObj = jsonObject;
                                    if (jsonArray.length() > 0) {
                                          attribObj = jsonArray.getJSONObject(0);
                                    }
                                    packageList.add(new BuyPackageModel(jsonObject.optString("category_name"), Utils.getAttributes(attribObj).optString("recommendation_image_square"), jsonArray, attribObj));
                              }

                        }
                  }

                  // Default spacing for the package block. It is widened below when the tiles are
                  // hidden.
                  FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                          FrameLayout.LayoutParams.MATCH_PARENT,
                          FrameLayout.LayoutParams.WRAP_CONTENT
                  );
                  params.topMargin = (int) mActivity.getResources().getDimension(R.dimen._1sdp);
                  params.bottomMargin = (int) mActivity.getResources().getDimension(R.dimen._15sdp);
                  binding.llBuyPack.setLayoutParams(params);

                  // Two entries means the placeholder plus one category. With a single category
                  // the tiles are pointless, so the filter bar stays visible and the block moves
                  // down.
                  if (packageList.size() <= 2) {
                        binding.rvCategorySqaureIcons.setVisibility(View.GONE);
                        binding.llSearchFilter.setVisibility(View.VISIBLE);

                        params.topMargin = (int) mActivity.getResources().getDimension(R.dimen._25sdp);
                        binding.llBuyPack.setLayoutParams(params);

                  }

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

            // Rows come only from the tag 2 and tag 5 replies that follow, so earlier rows are
            // dropped first.
            categoryList.clear();
            try {
                  // Only the first hot promo category is checked, and only in the narrowed tab
                  // object. A "cvm" type with show_recommendation true prefetches the data, and
                  // the tag 1 reply only caches it for a later tile tap.
                  if (categoriesJson != null && categoriesJson.has("hot promo") && categoriesJson.getJSONObject("hot promo").has("categories")) {
                        JSONArray arrayHotPromo = categoriesJson.getJSONObject("hot promo").getJSONArray("categories");
                        if (arrayHotPromo.length() != 0) {
                              String type = arrayHotPromo.optJSONObject(0).optString("type");
                              showRecommendation = arrayHotPromo.optJSONObject(0).optBoolean("show_recommendation");
                              if (type.equalsIgnoreCase("cvm") && showRecommendation) {
                                    getHotPromo(arrayHotPromo.optJSONObject(0).optString("category_id"));
                              }
                        }
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

            // request the packages of each category one after another, 200 ms apart
            Observable.from(packageList)
                    .zipWith(Observable.interval(200L, TimeUnit.MILLISECONDS), (model, tick) -> model)
                    .subscribe(model -> {
                          try {
                                // The placeholder has null categories and is skipped, and so is
                                // the hot promo tile. Each other tile requests the packages of its
                                // first category. zipWith pairs each tile with one interval tick,
                                // so four tiles fire at about 200, 400, 600 and 800 ms.
                                // Observable.interval emits on RxJava's computation scheduler, so
                                // these calls run off the main thread.
                                if (model.getCategories() != null && !model.getName().equalsIgnoreCase("hot promo")) {
                                      requestPackageList(model.getCategories().getJSONObject(0).optString("category_id"));
                                }
                          } catch (Exception e) {
                                TraceUtils.logException(e);
                          }
                    });


            try {
                  for (int i = 0; i < packageList.size(); i++) {
                        if (packageList.get(i).getCategories() != null) {
                              packageList.get(i).getName().equalsIgnoreCase("hot promo");
                        }
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

            // Stopped by every onFinish tag except 3, and by onError tags 1 and 2.
            binding.shimmerView.startShimmer();
            binding.layoutShimmerDefault.setVisibility(View.VISIBLE);

            // The first module becomes the top banner and the second the bottom banner, and later
            // entries are ignored. The ids are the label plus the tab name with no space, for
            // example "Buy Top Bannerpackages". postPageModuleData matches that exact string.
            JSONArray modulesArray = modulesJson;
            try {
                  for (int i = 0; i < modulesArray.length(); i++) {
                        if (i == 0) {
                              mActivity.getModulesData("Buy Top Banner" + tabName, i, modulesArray.getJSONObject(i), this);

                        } else if (i == 1) {
                              mActivity.getModulesData("Buy Bottom Banner" + tabName, i, modulesArray.getJSONObject(i), this);
                        } else {
                              break;
                        }
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }


            try {
                  // Throws when the tab has no filter array. Because the clear comes after this
                  // call, filterDataList then keeps whatever it held before.
                  JSONArray jsonArray = filterJson.getJSONArray(tabName);

                  filterDataList.clear();
                  for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = jsonObject.getJSONArray("options");
                        String catName = jsonObject.optString("title");
                        String catType = jsonObject.optString("type");

                        // Each option inherits the last non-empty icon seen in its group, starting
                        // from the group icon. For a group icon A and options with icons B, none
                        // and C, the options get B, B and C.
                        String icon = jsonObject.optString("icon");
                        ArrayList<Subcategory> subcategory = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {

                              JSONObject jsonObject1 = jsonArray1.optJSONObject(j);
                              if (jsonObject1.has("icon") && !Utils.isNullOrEmpty(jsonObject1.optString("icon"))) {
                                    icon = jsonObject1.optString("icon");
                              }
                              // The option label goes through
                              // Utils.getDelimeterStringBasedOnLanguage. The mapping field and
                              // value are what filterByMapping and sortByMapping later match.
                              subcategory.add(new Subcategory(icon, false, Utils.getDelimeterStringBasedOnLanguage(mActivity, jsonObject1.optString("val")), jsonObject1.optString("mapping_field"), jsonObject1.optString("mapping_value"), jsonObject1.optString("id")));
                        }
                        // The group index i is passed both as the id and as the position. This is
                        // the category position that the selected filters later use to index
                        // filterDataList and filterJson.
                        com.calnevia.indosat.care.model.buyFilter.Category category = new com.calnevia.indosat.care.model.buyFilter.Category(i, Utils.getDelimeterStringBasedOnLanguage(mActivity, catName), catType, i);
                        filterDataList.add(new Data(category, subcategory));

                  }

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

            
            // Waits for a layout pass in which the icon list has children or there are no tiles at
            // all, shows the tips once, then removes itself. Until that condition holds, the
            // listener stays attached.
            binding.rvCategorySqaureIcons.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                  @Override
                  public void onGlobalLayout() {
                        if ((binding.rvCategorySqaureIcons.getLayoutManager() != null && binding.rvCategorySqaureIcons.getLayoutManager().getChildCount() > 0)
                                || packageList.isEmpty()) {
                              ArrayList<TooltipModel> models = new ArrayList<>();
                              JSONArray tipsArray = TooltipWalkthrough.getInstance().getTipsArray("buy");
                              if (tipsArray != null && tipsArray.length() > 0) {
                                    for (int i = 0; i < tipsArray.length(); i++) {
                                          View tooltipView = null;
                                          ViewTooltipNew.Position position = ViewTooltipNew.Position.BOTTOM;
                                          // Rule "buy1" points at the parent's tab layout, and
                                          // rule "buy2" at the first laid-out tile. If no tile
                                          // view exists yet, "buy2" adds a model with a null view.
                                          // Other rules are skipped.
                                          if (tipsArray.optJSONObject(i).optString("rule").equalsIgnoreCase("buy1"))
                                                tooltipView = parentBuyFragment.getTabLayoutView();
                                          else if(tipsArray.optJSONObject(i).optString("rule").equalsIgnoreCase("buy2")) {
                                                if (binding.rvCategorySqaureIcons.getLayoutManager() != null && binding.rvCategorySqaureIcons.getLayoutManager().findViewByPosition(0) != null) {
                                                      tooltipView = binding.rvCategorySqaureIcons.getLayoutManager().findViewByPosition(0);
                                                }
                                          }
                                          else
                                                continue;
                                          models.add(new TooltipModel(tooltipView, "", "", position, ""));
                                    }
                                    TooltipWalkthrough.getInstance().showTipsForCurrentScreen(mActivity, "buy", models, BuyNewFragment.class.getName());
                              }
                              binding.rvCategorySqaureIcons.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                  }
            });

            // Each emission of module definitions is walked in order, and the index i becomes the
            // source id that the reply carries back.
            viewModel.buyPageModules1.observe(getViewLifecycleOwner(), new EventObserver<JSONArray>() {
                  @Override
                  public void onEvent(JSONArray jsonArray) {
                        super.onEvent(jsonArray);
                        try {
                              for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject moduleObject = jsonArray.getJSONObject(i);

                                    moduleObject.optString("moduleid");
                                    if(requestApisCount != null && requestApisCount.getValue() != null) {
                                          // Counted before the fetch starts, so the count is
                                          // already raised even when AppBanners answers from its
                                          // data right away.
                                          requestApisCount.setValue(requestApisCount.getValue() + 1);
                                    }
                                    // A module that AppBanners can supply goes straight to
                                    // onModulesLoaded. Otherwise onDataNotAvailable posts a
                                    // request whose reply comes back through postPageModuleData
                                    // with module id "buy_v5".
                                    AppBanners.getInstance().getAppBanners(i, moduleObject.optString("sourceid"), moduleObject, new IAppBannersHandler() {
                                          @Override
                                          public void onDataAvailable(int sourceId, Object jsonResponse) {
                                                try {
                                                      onModulesLoaded(sourceId, jsonResponse);
                                                } catch (Exception e) {
                                                      TraceUtils.logException(e);
                                                }
                                          }

                                          @Override
                                          public void onDataNotAvailable(int sourceId, JSONObject moduleObject) {
                                                try {
                                                      // The URL is the "domain" setting followed directly
                                                      // by the module's "method" value, with no separator
                                                      // added. Only the sourceid is posted.
                                                      String moduleUrl = AppSettings.getInstance().getPropertyValue("domain") + moduleObject.optString("method");
                                                      JSONObject postDataObj = new JSONObject();
                                                      postDataObj.put("sourceid", moduleObject.optString("sourceid"));

                                                      mActivity.continuePageModuleDataRequest(postDataObj, moduleUrl, "buy_v5", sourceId, moduleObject, BuyPackFragment.this);
                                                } catch (Exception e) {
                                                      TraceUtils.logException(e);
                                                }
                                          }
                                    });
                              }
                        } catch (Exception e) {
                              TraceUtils.logException(e);
                        }
                  }
            });

            // Contents and imstore do not load the buy_v5 page modules.
            if (!isContentsMode && !isImStore)
                  getPageModules();


            // The imstore rows come from the tag 5 feed request instead of category package lists.
            if(isImStore){
                  showImstoreCategories();
            }

      }

      /**
       * Orders the objects by their "title" string. String.compareTo is case-sensitive and
       * compares UTF-16 units, so in A-Z order "Zoo" comes before "apple", and a missing title
       * counts as "" and sorts first in A-Z order. If an entry is not an object, the loop stops
       * and the objects collected so far are returned unsorted.
       */
      public static JSONArray sortJsonArray(JSONArray jsonArray, boolean isAtoZ) {
            ArrayList<JSONObject> jsonList = new ArrayList<>();

            // Convert JSONArray to a list of JSONObjects
            try {
                  for (int i = 0; i < jsonArray.length(); i++) {
                        jsonList.add(jsonArray.getJSONObject(i));
                  }

                  // Sort the list based on the order (A-Z or Z-A)
                  Collections.sort(jsonList, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject o1, JSONObject o2) {
                              String title1 = o1.optString("title");
                              String title2 = o2.optString("title");

                              // Compare the titles based on the order provided
                              if (isAtoZ) {
                                    return title1.compareTo(title2); // A-Z order
                              } else {
                                    return title2.compareTo(title1); // Z-A order
                              }
                        }
                  });

                  // Convert sorted list back to JSONArray
                  JSONArray sortedArray = new JSONArray(jsonList);

                  return sortedArray;
            } catch (JSONException e) {
                  TraceUtils.logException(e);
            }
            return new JSONArray(jsonList);
      }

      /**
       * Local search over feedItems, used by the imstore tab. Like requestPackageSearch it needs
       * text or a filter, but it fills the list immediately without a request.
       */
      public final void applySearchFilter() {
            if (!searchText.isEmpty() || selectedFilters.size() > 0) {
                  mActivity.hideOnlySoftKeyboard();


                  binding.llTabView.setVisibility(View.GONE);
                  binding.shimmerSearchView.startShimmer();
                  binding.layoutShimmerSearch.setVisibility(View.VISIBLE);
                  binding.nestedScrollView.scrollTo(0, 0);
                  binding.llSearchFilter.setVisibility(View.GONE);
                  binding.tabLayout.setVisibility(View.GONE);
                  binding.llSearchView.setVisibility(View.VISIBLE);
                  binding.rlSelectedItem.setVisibility(View.VISIBLE);
                  // The local searchResults declared below is a separate variable, so in this flow
                  // the field stays null.
                  searchResults = null;
                  searchAdapter.setItems(null);
                  searchAdapter.notifyDataSetChanged();
                  binding.llTopContainer.setVisibility(View.GONE);
                  updateFilterCount();

                  JSONArray searchResults = new JSONArray();

                  boolean sortAllOrder = false;

                  if (selectedFilters.size() > 0) {
                        // Only the first selected filter is consulted. A name of "A-Z", in any
                        // case, sorts ascending, and any other name sorts descending. With no
                        // filters the feed order is kept.
                        sortAllOrder = selectedFilters.get(0).getName().equalsIgnoreCase("A-Z") ? true : false;
                        searchResults = sortJsonArray(feedItems, sortAllOrder);
                  } else {
                        searchResults = feedItems;
                  }

                  JSONArray filtered = new JSONArray();

                  for (int i = 0; i < searchResults.length(); i++) {
                        // A case-insensitive substring match on the title. For the text "ra",
                        // titles "Racing" and "Puzzle" leave only "Racing". An empty text keeps
                        // every item.
                        if (searchResults.optJSONObject(i).optString("title").toLowerCase().contains(searchText.toLowerCase())) {
                              filtered.put(searchResults.optJSONObject(i));
                        }
                  }

                  binding.tvReset.setVisibility(View.GONE);
                  binding.tvResetSearch.setVisibility(View.VISIBLE);
                  // The count shown is the number of matched items, not the size of the feed.
                  SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.showingresults, filtered.length() + ""), "", R.color.black60);
                  binding.shimmerSearchView.stopShimmer();
                  binding.layoutShimmerSearch.setVisibility(View.GONE);

                  if (filterVisible) {
                        binding.llSearchFilter.setVisibility(View.VISIBLE);
                        binding.tabLayout.setVisibility(View.VISIBLE);

                  } else {
                        setFilterVisibility(View.VISIBLE);
                  }

                  binding.nestedScrollView.smoothScrollTo(0, 0);

                  binding.rlSelectedItem.setVisibility(View.VISIBLE);
                  // The no-result card shows exactly when nothing matched.
                  binding.cvnpf.setVisibility(filtered.length() == 0 ? View.VISIBLE : View.GONE);
                  searchAdapter.setItems(filtered);
                  searchAdapter.notifyDataSetChanged();
            }
      }

      /**
       * Filled from the descriptor whose category_id is "recommended". updateRecommendedHeader
       * displays them.
       */
      public String recommendedTitle = "", recommendedDesc = "", recommendedIcon = "";


      /**
       * Only the first flash sale reply is rendered as a flash sale. Once this is true, later
       * flash sale categories take the normal row path in onFinish case 2.
       */
      public boolean hasFlashSale = false;
      /**
       * category_main of the rendered flash sale. onClick uses it as the title for untitled "view
       * all" modules.
       */
      public String flashSaleCategory = "";

      @Override
      public void onFinish(int tag, Object data, boolean isJSONArray) {

            // The tags match the initRequest calls in this class. Every case except 3 ends by
            // stopping the default shimmer, and case 3 manages the search shimmer and views
            // instead.
            switch (tag) {

                  case 1:
                        // Tag 1 only caches the hot promo data. Navigation happens on a later hot
                        // promo tile tap in onPackageDetails.
                        parseHotPromo(data);
                        binding.shimmerView.stopShimmer();
                        binding.layoutShimmerDefault.setVisibility(View.GONE);
                        break;
                  case 6:
                        // Tags 6 and 4 parse the data and then open the detail screen right away.
                        // Both depend on selectedPackage having been set by onPackageDetails.
                        parseHotPromoCpp(data);
                        binding.shimmerView.stopShimmer();
                        binding.layoutShimmerDefault.setVisibility(View.GONE);
                        break;
                  case 4:
                        parseSuperHemat(data);
                        binding.shimmerView.stopShimmer();
                        binding.layoutShimmerDefault.setVisibility(View.GONE);
                        break;
                  case 5:
                        try {
                              // Items are grouped by their "category" value. A LinkedHashSet keeps
                              // the order in which each value first appears, so categories A, B, A
                              // give group A with items 0 and 2, followed by group B with item 1.
                              JSONObject imStoreObj = mActivity.getJSONObject(new JSONObject(data.toString()), "data");
                              feedItems = mActivity.getJSONArray(imStoreObj, "items");


                              if (feedItems.length() > 0) {
                                    feedItems.getJSONObject(0).optString("category");
                                    ArrayList<String> orderTypes = new ArrayList<>();
                                    for (int i = 0; i < feedItems.length(); i++) {
                                          orderTypes.add(feedItems.optJSONObject(i).optString("category"));
                                    }
                                    LinkedHashSet<String> set = new LinkedHashSet<>(orderTypes);
                                    ArrayList<String> result = new ArrayList<>(set);

                                    // The same attributes object is passed to every imstore row.
                                    JSONObject attributes = new JSONObject();
                                    attributes.put("content_gradient_start", "#97D700");
                                    attributes.put("content_gradient_end", "#FFFFFF");


                                    for (int j = 0; j < result.size(); j++) {
                                          ArrayList<com.calnevia.indosat.care.model.buy.featured.Subcategory> subCategory = new ArrayList<>();
                                          JSONArray filteredArray = new JSONArray();

                                          for (int i = 0; i < feedItems.length(); i++) {
                                                if (result.get(j).equalsIgnoreCase(feedItems.getJSONObject(i).optString("category"))) {
                                                      JSONObject packageObj = feedItems.getJSONObject(i);
                                                      // Items of the first group get 240 and items of the
                                                      // other groups get 156. These values are passed to
                                                      // each Subcategory.
                                                      com.calnevia.indosat.care.model.buy.featured.Subcategory subCate = new com.calnevia.indosat.care.model.buy.featured.Subcategory(packageObj.optString("image"), packageObj.optString("title"), packageObj.optString("partner"), packageObj.optString("url"), j == 0 ? 240 : 156, ImageView.ScaleType.CENTER_CROP);
                                                      subCategory.add(subCate);
                                                      filteredArray.put(feedItems.getJSONObject(i));
                                                }
                                          }
                                          Category category = new Category(defaultIcon, result.get(j), imStoreObj.optString("category"), "", subCategory, filteredArray, "", attributes);
                                          category.setCategory_name("imstore");
                                          // Rows are appended without clearing, so a repeated tag
                                          // 5 reply adds its groups again.
                                          categoryList.add(category);
                                    }


                                    mainCategoryAdapter.notifyDataSetChanged();

                                    TraceUtils.logE("categoryList===", orderTypes.toString());
                              }
                        } catch (Exception e) {
                              TraceUtils.logException(e);
                        }

                        binding.shimmerView.stopShimmer();
                        binding.layoutShimmerDefault.setVisibility(View.GONE);

                        break;
                  case 2: // packages
                        try {
                              JSONObject obj = (JSONObject) data;
                              // A status of "0" with a "data" object counts as success. Only the
                              // first entry of commercial_package_category is used.
                              if (obj.optString("status").equalsIgnoreCase("0") && obj.has("data")) {

                                    JSONObject dataObj = obj.getJSONObject("data");
                                    if (dataObj.has("commercial_package_category")) {

                                          JSONArray dataArray = dataObj.optJSONArray("commercial_package_category");
                                          JSONObject subObj = dataArray.getJSONObject(0);


                                          JSONArray jsonArray = subObj.optJSONArray("commercial_package");

                                          // The first flash sale reply stamps the tab name into
                                          // the reply and renders it into the flash sale container
                                          // through hotPromoBannerBinder. It then refreshes the
                                          // recommended header.
                                          if (!hasFlashSale && Utils.getJSONObject(subObj, "commercial_attribute").optBoolean("sensasi_flash_sale")) {
                                                // handle for flash sale
                                                dataObj.put("tabName", tabName);
                                                flashSaleCategory = subObj.optString("category_main");
                                                if (!isContentsMode || !isImStore) {
                                                      hotPromoBannerBinder.parseModulesData(46, dataObj, modulesJson, binding.llFlashSensaiContainer, BuyPackFragment.this, this);
                                                }
                                                hasFlashSale = true;
                                                updateRecommendedHeader();
                                          } else {
                                                ArrayList<com.calnevia.indosat.care.model.buy.featured.Subcategory> subCategory = new ArrayList<>();

                                                // get package subcategory
                                                com.calnevia.indosat.care.model.buy.featured.Subcategory subCate;
                                                for (int j = 0; j < jsonArray.length(); j++) {

                                                      JSONObject obj1 = jsonArray.getJSONObject(j);
                                                      // Each package becomes one card. It carries the
                                                      // category id and the whole category object so that
                                                      // later taps know where it came from.
                                                      subCate = new com.calnevia.indosat.care.model.buy.featured.Subcategory(obj1.optString("pvr_code"), obj1.optString("package_highlight_image"), Utils.getAttributes(obj1).optString("duration_month"), obj1.optString("package_name"), obj1.optString("original_tariff"), obj1.optString("tariff"), obj1.optString("package_ribbon"));
                                                      subCate.setCategoryId(subObj.optString("category_id"));
                                                      subCate.setSubCategoryObj(subObj);
                                                      subCategory.add(subCate);
                                                }


                                                // get package category
                                                Category category = new Category(defaultIcon, "", subObj.optString("category_main"), "", subCategory, jsonArray, "", subObj);
                                                // The row name comes from "category_name", except in
                                                // contents, which uses "category".
                                                category.setCategory_name(subObj.optString(!tabName.equalsIgnoreCase("contents") ? "category_name" : "category"));
                                                for (int j = 0; j < categoryObjects.size(); j++) {

                                                      JSONObject itemObj = categoryObjects.get(j);

                                                      if (itemObj.optString("category_main").equalsIgnoreCase("default")) {
                                                            defaultIcon = itemObj.optString("icon");
                                                      }

                                                      // The keys compared depend on the tab. contents
                                                      // compares category_id with category_id, packages
                                                      // compares category_main with category_main, and
                                                      // other tabs compare the descriptor's category_main
                                                      // with the reply's category_id. The default icon is
                                                      // updated only for descriptors scanned before the
                                                      // match.
                                                      if (!itemObj.optString(tabName.equalsIgnoreCase("contents") ? "category_id" : "category_main").equalsIgnoreCase(subObj.optString(tabName.equalsIgnoreCase("packages") ? "category_main" : "category_id"))) {
                                                            continue;
                                                      }
                                                      if (!Utils.isNullOrEmpty(itemObj.optString("icon")))
                                                            category.setIcon(itemObj.optString("icon"));
                                                      category.setTitle(itemObj.optString("title"));
                                                      category.setCategory_main(itemObj.optString("category_main"));
                                                      category.setCategory_subtitle(itemObj.optString("more_title"));
                                                      category.setTemplateCategoryObj(itemObj);
                                                      break;
                                                }


                                                // Rows are added in the order the replies arrive.
                                                // The staggered requests do not guarantee that this
                                                // is the order of the tiles.
                                                categoryList.add(category);

                                                mainCategoryAdapter.notifyDataSetChanged();
                                          }

                                    }


                              }
                        } catch (Exception e) {
                              TraceUtils.logException(e);
                        }
                        binding.shimmerView.stopShimmer();
                        binding.layoutShimmerDefault.setVisibility(View.GONE);
                        break;
                  case 3:
                        try {
                              // The search shimmer stops whatever the outcome, and the filter bar
                              // comes back so the user can adjust the search.
                              binding.shimmerSearchView.stopShimmer();
                              binding.layoutShimmerSearch.setVisibility(View.GONE);
                              if (filterVisible) {
                                    binding.llSearchFilter.setVisibility(View.VISIBLE);
                                    binding.tabLayout.setVisibility(View.VISIBLE);
                              } else {
                                    setFilterVisibility(View.VISIBLE);
                              }

                              JSONObject searchResultsObj = new JSONObject(data.toString());
                              // The counts here use "0" as the initial value. showSearchResults
                              // then overwrites the label with the real count.
                              if (searchResultsObj.optString("status").equalsIgnoreCase("0") && searchResultsObj.has("data")) {

                                    binding.llTabView.setVisibility(View.GONE);
                                    binding.llSearchView.setVisibility(View.VISIBLE);
                                    binding.rlSelectedItem.setVisibility(View.VISIBLE);

                                    //txt ctr here
                                    if (selectedFilters.size() > 0) {

                                          binding.tvResetSearch.setVisibility(View.GONE);
                                          binding.tvReset.setVisibility(View.VISIBLE);
                                          SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(isContentsMode || isImStore ? R.string.scwf : R.string.spwf, "0"), "", R.color.black60);

                                    } else {
                                          binding.tvReset.setVisibility(View.GONE);
                                          binding.tvResetSearch.setVisibility(View.VISIBLE);
                                          SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(isContentsMode || isImStore ? R.string.showingcontent : R.string.showingpackage, "0"), "", R.color.black60);
                                    }

                                    // Kept in the field so that a later filter change or chip
                                    // removal can refilter without another request.
                                    searchResults = searchResultsObj.getJSONArray("data");

                                    showSearchResults(searchResults);

                              } else {
                                    // A failed status returns to the tab view and shows the
                                    // server's message.
                                    binding.rlSelectedItem.setVisibility(View.GONE);
                                    binding.llSearchView.setVisibility(View.GONE);
                                    binding.llTabView.setVisibility(View.VISIBLE);
                                    mActivity.showCustomToast(searchResultsObj.optString("message"), -1, true);
                              }
                        } catch (Exception e) {
                              TraceUtils.logException(e);

                        }
                        break;
            }
      }

      /**
       * Displays the server results with selectedFilters applied. With null or empty results, only
       * the no-result card is shown and the adapter is left as it was.
       */
      public final void showSearchResults(JSONArray searchResults) {
            binding.nestedScrollView.smoothScrollTo(0, 0);

            binding.rlSelectedItem.setVisibility(View.VISIBLE);
            binding.cvnpf.setVisibility(View.VISIBLE);
            if (searchResults != null && searchResults.length() != 0) {

                  // With no filters every result is shown, and the count is the size of the
                  // result.
                  if (selectedFilters.size() == 0) {
                        binding.cvnpf.setVisibility(View.GONE);
                        searchAdapter.setItems(searchResults);
                        searchAdapter.notifyDataSetChanged();
                        binding.tvReset.setVisibility(View.GONE);
                        binding.tvResetSearch.setVisibility(View.VISIBLE);
                        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(isContentsMode ? R.string.showingcontent : R.string.showingpackage, searchResults.length() + ""), "", R.color.black60);
                        return;
                  }


                  JSONArray temp = new JSONArray();

                  try {
                        // Each selected filter's category position indexes this array and its
                        // sub-category position indexes the "options" array. Both come from the
                        // same JSON that filterDataList was built from.
                        JSONArray arrayPackage = filterJson.getJSONArray(tabName);
                        // apply the filters in the order of their categories
                        Collections.sort(selectedFilters, (o1, o2) -> Integer.compare(o1.getCategoryPosition(), o2.getCategoryPosition()));

                        JSONArray result = new JSONArray();
                        for (int i = 0; i < selectedFilters.size(); i++) {
                              SelectedFilterItemModel itemModel = selectedFilters.get(i);
                              JSONObject parent = arrayPackage.getJSONObject(itemModel.getCategoryPosition());

                              String type = parent.optString("type");
                              JSONObject obj1 = Utils.getJSONArray(parent, "options").getJSONObject(itemModel.getSubCategoryPosition());

                              // Filter groups add their matches from the full result, so
                              // selections in different groups widen the list rather than narrow
                              // it. A sort reorders only what earlier positions have already
                              // added; matches added after it are appended unsorted. A lone sort
                              // starts from the whole result.
                              if (type.equalsIgnoreCase("sort")) {
                                    if (selectedFilters.size() == 1) {
                                          result = searchResults;
                                    }
                                    result = sortByMapping(result, itemModel, obj1);
                              } else {

                                    JSONArray temp1 = filterByMapping(searchResults, itemModel, obj1);
                                    for (int j = 0; j < temp1.length(); j++) {
                                          result.put(temp1.getJSONObject(j));
                                    }
                              }
                        }

                        // Duplicates are dropped by comparing each object's JSON text, keeping the
                        // first copy. A package that matches two filters is therefore listed once.
                        ArrayList<String> empSet = new ArrayList<>();
                        for (int i = 0; i < result.length(); i++) {
                              if (empSet.contains(result.get(i).toString()))
                                    continue;
                              empSet.add(result.get(i).toString());
                              temp.put(result.getJSONObject(i));
                        }

                  } catch (Exception e) {
                        TraceUtils.logException(e);
                  }

                  // Refreshes the badge and the chips after showSearchResults has reordered
                  // selectedFilters.
                  updateFilterCount();
                  SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(isContentsMode ? R.string.scwf : R.string.spwf, temp.length() + ""), "", R.color.black60);

                  if (selectedFilters.size() > 0) {
                        binding.tvResetSearch.setVisibility(View.GONE);
                        binding.tvReset.setVisibility(View.VISIBLE);
                        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(isContentsMode ? R.string.scwf : R.string.spwf, temp.length() + ""), "", R.color.black60);
                  } else {
                        binding.tvReset.setVisibility(View.GONE);
                        binding.tvResetSearch.setVisibility(View.VISIBLE);
                        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(isContentsMode ? R.string.showingcontent : R.string.showingpackage, temp.length() + ""), "", R.color.black60);
                  }

                  // An empty filtered result clears the adapter and shows the no-result card in
                  // place of the list.
                  if (temp.length() <= 0) {
                        binding.cvnpf.setVisibility(View.VISIBLE);

                        searchAdapter.setItems(null);
                        searchAdapter.notifyDataSetChanged();
                  } else {
                        binding.cvnpf.setVisibility(View.GONE);
                        searchAdapter.setItems(temp);
                        searchAdapter.notifyDataSetChanged();
                  }
            }
      }


      @Override
      public void onError(int tag, String msg) {
            // Only the tags listed here get extra handling. Tags 4, 5 and 6 rely on the base class
            // alone, so for tag 5 the default shimmer is not stopped here.
            super.onError(tag, msg);

            switch (tag) {
                  case 1: // hot promo
                  case 2: //Packages
                        binding.shimmerView.stopShimmer();
                        binding.layoutShimmerDefault.setVisibility(View.GONE);
                        break;
                  case 3: //search
                        binding.shimmerSearchView.stopShimmer();
                        // The retry dialog carries tag 2000, and onOK answers it by repeating the
                        // search.
                        mActivity.showRetryOopsDialog(2000, "", this);
                        break;
            }

      }

      @Override
      public void onOK(int tag, Object data) {
            if (tag == 2000) {
                  // Repeats the search with the last query. Any filters are applied again once the
                  // reply arrives.
                  requestPackageSearch(searchText);
            }
      }

      /**
       * Returns the categories of the first tile whose name matches case-insensitively, or an
       * empty array. The "filterAlert" placeholder has null categories, so a call with that name
       * returns null.
       */
      public final JSONArray getCategoriesByName(String categoryName) {
            if (Utils.isNullOrEmpty(categoryName))
                  return new JSONArray();
            JSONArray arry = new JSONArray();
            try {
                  if (categoriesJson != null) {
                        for (BuyPackageModel model : packageList) {
                              if (model.getName() != null && model.getName().equalsIgnoreCase(categoryName))
                                    return model.getCategories();
                        }
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
            return arry;
      }

      @Override
      public void onResume() {
            super.onResume();
            // Contents and imstore always show their filter bar when resumed.
            if(isContentsMode || isImStore){
                  filterVisible=true;
                  binding.llSearchFilter.setVisibility(View.VISIBLE);

            }
            // Java gives && precedence over ||, so contents mode logs the view on every resume and
            // imstore logs it only while isInitMode is true.
            if (isContentsMode || isImStore && isInitMode) {
                  // for content mode
                  try {
                        JSONObject mjsonObject3 = new JSONObject();

                        mjsonObject3.put("click", "");
                        mjsonObject3.put("category", "UI");
                        mjsonObject3.put("screen_name", "Buy VAS Page");

                        AppAnalytic.getInstance(mActivity).logEventView("UI_vas", mjsonObject3);

                  } catch (Exception e) {
                        TraceUtils.logException(e);
                  }
            }
            // Cleared after the first resume, so later resumes no longer meet the imstore half of
            // the condition above.
            isInitMode = false;

      }


      @Override
      public void onSelectedCategory(com.calnevia.indosat.care.model.buy.featured.Subcategory subCategory) {
            // The static reference module id is set before tracking, so this referral is
            // attributed to the same module as onPackageDetails.
            Constants.REFERENCE_MODULE_ID = 1;
            mActivity.setEventTrackingReferral(subCategory.getPvrcode(), "", subCategory.getReferralPosition(), subCategory.getOrderPosition(), "Buy Page");

            // imstore cards open the store page by URL. Other cards open package details keyed by
            // the pvr code.
            if (isImStore) {
                  mActivity.navigateToIMStorePage(subCategory.getUrl(), subCategory.getPackage_name());
            } else {
                  Bundle bundle = new Bundle();
                  bundle.putString("pvr_code", subCategory.getPvrcode());
                  bundle.putString("referral_itemId", subCategory.getPvrcode());
                  bundle.putString("referral_screen_name", "Buy Page");
                  bundle.putString("referral_orderId", subCategory.getOrderPosition());
                  mActivity.showPackageDetailsFrag(bundle, null);
            }
      }

      @Override
      public void onPackageCategoryList(Category category) {
            // imstore rows carry their own categories. Other rows look theirs up by title among
            // the tiles.
            BuyPackageModel model = new BuyPackageModel(category.getTitle(), "", isImStore ? category.getCategories() : getCategoriesByName(category.getTitle()), category.getCategoryObj(), category.getOrderPosition());
            onPackageDetails(model);
      }

      @Override
      public void onRemoveCategoryItem(SelectedFilterItemModel itemModel) {
            // Removed using SelectedFilterItemModel's equality. The positions stored in the model
            // then locate the option to deselect.
            selectedFilters.remove(itemModel);

            ArrayList<Subcategory> array = filterDataList.get(itemModel.getCategoryPosition()).getSubcategory();
            // The option at that position is rebuilt with the same fields and isSelected false,
            // replacing it in its group list.
            Subcategory subcategory = new Subcategory(
                    filterDataList.get(itemModel.getCategoryPosition()).getSubcategory().get(itemModel.getSubCategoryPosition()).getImg(),
                    false,
                    filterDataList.get(itemModel.getCategoryPosition()).getSubcategory().get(itemModel.getSubCategoryPosition()).getVal(),
                    filterDataList.get(itemModel.getCategoryPosition()).getSubcategory().get(itemModel.getSubCategoryPosition()).getMapping_field(),
                    filterDataList.get(itemModel.getCategoryPosition()).getSubcategory().get(itemModel.getSubCategoryPosition()).getMapping_value(),
                    filterDataList.get(itemModel.getCategoryPosition()).getSubcategory().get(itemModel.getSubCategoryPosition()).getId());

            array.set(itemModel.getSubCategoryPosition(), subcategory);

            // The group is rebuilt from its existing id, name and type. Its position is the
            // selected filter's category position.
            com.calnevia.indosat.care.model.buyFilter.Category categoryNew = new com.calnevia.indosat.care.model.buyFilter.Category(
                    filterDataList.get(itemModel.getCategoryPosition()).getCategory().getCatid(),
                    filterDataList.get(itemModel.getCategoryPosition()).getCategory().getName(),
                    filterDataList.get(itemModel.getCategoryPosition()).getCategory().getType(),
                    itemModel.getCategoryPosition()
            );

            Data data = new Data(categoryNew, array);
            filterDataList.set(itemModel.getCategoryPosition(), data);

            selectedFilterAdapter.notifyDataSetChanged();


            // When nothing is left to search for, the whole search is reset. Otherwise every
            // selection flag is cleared and the list is refiltered. The flags are rebuilt from
            // selectedFilters the next time the dialog opens, so the remaining selections are not
            // lost.
            if (selectedFilters.size() == 0 && Utils.isNullOrEmpty(searchText)) {
                  resetSearch();
            } else {
                  clearFilterSelections(false);
                  if (isImStore)
                        applySearchFilter();
                  else
                        showSearchResults(searchResults);
            }
      }

      /**
       * Marks each selected option in filterDataList before the dialog copies it, then reads
       * searchText from this fragment's own box. A choice that the user confirms reaches
       * dialogCallBack.
       */
      public final void showFilterDialog() {
            for (int i = 0; i < selectedFilters.size(); i++) {
                  filterDataList.get(selectedFilters.get(i).getCategoryPosition()).getSubcategory().get(selectedFilters.get(i).getSubCategoryPosition()).setIsSelected(true);
            }

            searchText = binding.searchBuyPackView.getText().toString();
            BuyFilterDialog assigneDialog = new BuyFilterDialog(mActivity, searchText, filterDataList, selectedFilters, isImStore);
            assigneDialog.show();
            assigneDialog.setFilterDialogCallBack(this);
            try {
                  JSONObject mjsonObject = new JSONObject();
                  mjsonObject.put("category", "UI");
                  mjsonObject.put("origin", isContentsMode ? "Buy Contents Page" : "Buy Packages Page");
                  mjsonObject.put("screen_name", "Buy Filter Dialog");

                  AppAnalytic.getInstance(mActivity).logEventView(isContentsMode ? "ui_search" : "ui_search", mjsonObject);

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      @Override
      public void dialogReset() {

            // Goes through onClick with the reset view, so a dialog reset runs resetSearch.
            onClick(binding.tvReset);

      }

      @Override
      public void dialogCallBack(int type, String cmd, ArrayList<SelectedFilterItemModel> selectedFiltersNew) {

            // The contents of the shared list are replaced in place, so the chips adapter and the
            // filter lookups see the new selection.
            selectedFilters.clear();
            selectedFilters.addAll(selectedFiltersNew);

            binding.searchBuyPackView.setText(cmd);
            if(!isImStore) {
                  // Cached results are refiltered only for the same query, compared
                  // case-insensitively, and only when results exist. Otherwise a new server search
                  // runs, which does nothing for an empty query with no filters.
                  if (searchResults != null && searchResults.length() > 0 && cmd.equalsIgnoreCase(searchText))
                        showSearchResults(searchResults);
                  else
                        requestPackageSearch(cmd);
            }else{
                  searchText = cmd;
                  applySearchFilter();
            }

      }

      @Override
      public void onFilterDialog(String type) {
            // Only the placeholder tile type opens the dialog.
            if (type.equalsIgnoreCase("filterAlert")) {
                  showFilterDialog();
            }
      }

      @Override
      public void displayOtherFlashSales(SensationCategory sensationCategory) {

            // The detail screen receives the filter config, the module list and the tab name, so
            // it can filter and show modules the same way this fragment does.
            Bundle bundle = new Bundle();
            bundle.putParcelable("sensationCategory", sensationCategory);
            bundle.putString("title", sensationCategory.getCategory_main());
            bundle.putString("packageFiltersObject", filterJson.toString());
            bundle.putString("searchResultsModules", modulesJson.toString());
            bundle.putString("tabName", tabName);
            mActivity.swiftFragments(BuyCategoryDetailsTabFragment.class.getName(), bundle);
      }

      @Override
      public void onSelectedFlashSales(SensationSubcategory subCategory) {
            openPackageDetails(subCategory.getPvr_code(), null);
      }

      @Override
      public void onSelectedHotPromoPackage(String pvrcode, JSONObject packageObj) {
            openPackageDetails(pvrcode, packageObj);
      }

      @Override
      public void onSelectedPackage(String pvrcode, JSONObject packageObj) {
            // imstore items open the store page with their URL and title, and the pvr code is not
            // used.
            if (isImStore) {
                  mActivity.navigateToIMStorePage(packageObj.optString("url"), packageObj.optString("title"));
            } else
                  openPackageDetails(pvrcode, packageObj);

      }

      /**
       * Set at the start of onPackageDetails. parseHotPromoCpp and parseSuperHemat read its first
       * category's category_main and then overwrite it with the model they build.
       */
      public BuyPackageModel selectedPackage;

      @Override
      public void onPackageDetails(BuyPackageModel packageModel) {

            Constants.REFERENCE_MODULE_ID = 1;
            try {
                  selectedPackage = packageModel;
                  // The names are compared case-insensitively. "hot promo", "Super Hemat" and
                  // "IMICpp" take special branches, and any other tile opens the category detail
                  // screen.
                  if (packageModel.getName().equalsIgnoreCase("hot promo")) {


                        JSONArray arrayHotPromo = packageModel.getCategories();
                        // A "cvm" hot promo tile refetches its data, but the tag 1 reply only
                        // caches it. This tap uses whatever was cached before, and the new data is
                        // used on the next tap.
                        if (arrayHotPromo.length() != 0 && arrayHotPromo.optJSONObject(0).optString("type").equalsIgnoreCase("cvm")) {
                              getHotPromo(arrayHotPromo.optJSONObject(0).optString("category_id"));
                        }

                        logOnlyForYouEvent("Hot Promo");
                        // The cache starts as an empty object and array, so a tap before any tag 1
                        // reply goes to getOnlyForYou instead of the detail screen.
                        if (hotPromoData == null || hotPromoPackages == null || hotPromoPackages.length() <= 0) {
                              mActivity.getOnlyForYou();
                        } else {
                              try {
                                    JSONObject attributesObj = Utils.getAttributes(hotPromoData);
                                    String category_main = packageModel.getCategories().getJSONObject(0).optString("category_main");
                                    BuyPackageModel packageModelMain = new BuyPackageModel(attributesObj.optString("title"), "", null, hotPromoData);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("buyPackage", packageModelMain);
                                    bundle.putString("tabName", "packages");
                                    bundle.putString("pacakge_items", hotPromoPackages.toString());
                                    bundle.putString("detail_image", attributesObj.optString("detail_image"));
                                    bundle.putString("detail_description", attributesObj.optString("detail_description"));
                                    bundle.putString("category_main", category_main);
                                    bundle.putString("referral_position", packageModelMain.getOrderPosition());
                                    // The referral id is whatever the last generic tile navigation
                                    // stored, or empty if there has been none.
                                    mActivity.setEventTrackingReferral(referralItemId, "", "1", packageModelMain.getOrderPosition(), "Buy Page");
                                    mActivity.swiftFragments(BuyCategoryDetailsTabFragment.class.getName(), bundle);
                                    logOfferEvent(hotPromoData.optString("category_name"));
                              } catch (Exception e) {
                                    TraceUtils.logException(e);
                              }
                        }

                  } else if (packageModel.getName().equalsIgnoreCase("Super Hemat")) {

                        // These categories are read from the tab-narrowed categoriesJson.
                        // Navigation waits for the tag 4 reply.
                        if (categoriesJson.has("Super Hemat") && categoriesJson.getJSONObject("Super Hemat").has("categories")) {
                              JSONArray arrayHotPromo = categoriesJson.getJSONObject("Super Hemat").getJSONArray("categories");
                              if (arrayHotPromo.length() != 0 && arrayHotPromo.optJSONObject(0).optString("type").equalsIgnoreCase("cvm")) {
                                    getSuperHemat(arrayHotPromo.optJSONObject(0).optString("category_id"));
                              }
                        }
                        logOnlyForYouEvent("Super Hemat");

                  } else if (packageModel.getName().equalsIgnoreCase("IMICpp")) {

                        // Same pattern as above, with the tag 6 reply opening the detail screen.
                        if (categoriesJson.has("IMICpp") && categoriesJson.getJSONObject("IMICpp").has("categories")) {
                              JSONArray arrayHotPromo = categoriesJson.getJSONObject("IMICpp").getJSONArray("categories");
                              if (arrayHotPromo.length() != 0 && arrayHotPromo.optJSONObject(0).optString("type").equalsIgnoreCase("cvm")) {
                                    getHotPromoCpp(arrayHotPromo.optJSONObject(0).optString("category_id"));
                              }
                        }
                        logOnlyForYouEvent("Hot Promo Cpp");

                  } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("buyPackage", packageModel);

                        // imstore categories take their detail image and title from the first
                        // category's "categoryimage" and "category" fields.
                        if(tabName.equalsIgnoreCase("imstore")) {
                              bundle.putString("detail_image", packageModel.getCategories().getJSONObject(0).optString("categoryimage"));
                              bundle.putString("title", packageModel.getCategories().getJSONObject(0).optString("category"));
                        }


                        bundle.putString("packageFiltersObject", filterJson.toString());
                        bundle.putString("searchResultsModules", modulesJson.toString());
                        bundle.putString("tabName", tabName);
                        bundle.putString("referral_position", "1");
                        bundle.putString("referral_orderId", packageModel.getOrderPosition());
                        bundle.putString("referral_screen_name", "Buy Page");
                        // The referral id is updated only when the model has categories, so an
                        // empty model reuses the previous one.
                        if(packageModel.getCategories().length() > 0 && packageModel.getCategories().getJSONObject(0) != null) {
                              bundle.putString("referral_itemId",packageModel.getCategories().getJSONObject(0).optString("category_id"));
                              referralItemId = packageModel.getCategories().getJSONObject(0).optString("category_id");
                        }
                        // May replace the detail image and description set above, and sets the
                        // categories of the matching tile on the model.
                        fillPackageBundle(bundle);
                        mActivity.setEventTrackingReferral(referralItemId, "", "", packageModel.getOrderPosition(), "Buy Page");

                        mActivity.swiftFragments(BuyCategoryDetailsTabFragment.class.getName(), bundle);
                        logOfferEvent(packageModel.getCategoryObj().optString("category_name"));
                  }

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }
    /**
     * Shared between the generic tile path, which writes it, and the hot promo path, which only
     * reads it.
     */
    public String referralItemId ="";

      /**
       * The match key is "category_main" in the packages tab and "category_id" elsewhere. The
       * first matching descriptor supplies the detail image and description, and the first
       * matching tile supplies the categories. The placeholder tile has no category object and is
       * skipped.
       */
      public final void fillPackageBundle(Bundle bundle) {
            try {
                  BuyPackageModel packageModel = bundle.getParcelable("buyPackage");

                  for (JSONObject jsonObject : categoryObjects) {
                        if (packageModel.getCategoryObj().optString(tabName.equalsIgnoreCase("packages") ? "category_main" : "category_id").equalsIgnoreCase(jsonObject.optString(tabName.equalsIgnoreCase("packages") ? "category_main" : "category_id"))) {
                              bundle.putString("detail_image", jsonObject.optString("detail_image"));
                              bundle.putString("detail_description", jsonObject.optString("detail_description"));
                              break;
                        }
                  }

                  for (BuyPackageModel buyPackageModel : packageList) {
                        if (buyPackageModel.getCategoryObj() == null)
                              continue;
                        if (buyPackageModel.getCategoryObj().optString(tabName.equalsIgnoreCase("packages") ? "category_main" : "category_id").equalsIgnoreCase(packageModel.getCategoryObj().optString(tabName.equalsIgnoreCase("packages") ? "category_main" : "category_id"))) {
                              packageModel.setCategories(buyPackageModel.getCategories());
                              break;
                        }
                  }


            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }



      @Override
      public void postPageModuleData(String moduleId, int sourceId, Object jsonResponse) {
            try {
                  // The response is copied and tagged with its source id under "index" before
                  // being handed to a binder.
                  JSONObject responseJson = new JSONObject(jsonResponse.toString());
                  responseJson.put("index", sourceId);

                  // Content module replies are drawn into their own container, which is emptied
                  // first.
                  if(!TextUtils.isEmpty(moduleId) && moduleId.equalsIgnoreCase("Buy Content Module")){
                        binding.llContentModules.removeAllViews();

                        binding.llContentModules.setVisibility(View.VISIBLE);
                        topBannerBinder.parseModulesData(996, responseJson, Utils.getJSONArray(moduleData, "modules"), binding.llContentModules, this, this);

                  }

                  // The id matches the one built in onViewCreated from the first module. If the
                  // binder adds no views, the container is hidden again.
                  if (!TextUtils.isEmpty(moduleId) && moduleId.equalsIgnoreCase("Buy Top Banner" + tabName)) {
                        binding.llTopContainer.removeAllViews();
                        binding.llTopContainer.setVisibility(View.VISIBLE);
                        topBannerBinder.parseModulesData(
                                tabName.equalsIgnoreCase("packages") ? 998 : 997,
                                responseJson,
                                modulesJson,
                                binding.llTopContainer, this, this);
                        if (binding.llTopContainer.getChildCount() == 0)
                              binding.llTopContainer.setVisibility(View.GONE);
                  }

                  // Same pattern for the second module and the bottom container.
                  if (!TextUtils.isEmpty(moduleId) && moduleId.equalsIgnoreCase("Buy Bottom Banner" + tabName)) {
                        binding.llBottomContainer.removeAllViews();
                        binding.llBottomContainer.setVisibility(View.VISIBLE);
                        bottomBannerBinder.parseModulesData(999, responseJson, modulesJson, binding.llBottomContainer, this, this);
                        if (binding.llBottomContainer.getChildCount() == 0)
                              binding.llBottomContainer.setVisibility(View.GONE);
                  }

                  // Replies to module requests made by the buyPageModules1 observer. They receive
                  // the raw response, without the "index" field added above.
                  if (!TextUtils.isEmpty(moduleId) && moduleId.equalsIgnoreCase("buy_v5")) {
                        onModulesLoaded(sourceId, jsonResponse);

                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

      }

      /**
       * Asks for the "games" feed category with start 0 and end 100, both sent as strings. The tag
       * 5 reply becomes the imstore rows and feedItems.
       */
      private void showImstoreCategories() {

            try {
                  JSONObject mJsonObject = new JSONObject();
                  mJsonObject.put("feed_category", "games");

                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("start", "0");
                  jsonObject.put("end", "100");

                  mJsonObject.put("paginationinfo", jsonObject);

                  HTTPPostTask httpPostTaskMain = new HTTPPostTask(mActivity, this);
                  httpPostTaskMain.disableProgress();
                  httpPostTaskMain.initRequest(5, "feedcategory", mJsonObject.toString());
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }


      /**
       * The header is shown only when the module container has content. A missing recommended icon
       * is replaced by defaultIcon and keeps that value afterwards.
       */
      public final void updateRecommendedHeader() {
            if (binding.llContainer.getChildCount() == 0) {
                  binding.recommendedHeaderLayout.setVisibility(View.GONE);
                  return;
            } else {
                  binding.recommendedHeaderLayout.setVisibility(View.VISIBLE);
            }


            if (Utils.isNullOrEmpty(recommendedIcon))
                  recommendedIcon = defaultIcon;
            mActivity.loadImage(binding.ivTempLogo, recommendedIcon, -1);
            binding.tvTempTitle.setText(recommendedTitle);
            binding.tvTempDesc.setText(recommendedDesc);
      }


      /**
       * Opens package details by pvr code. The package object, which may be null, is passed along
       * with it.
       */
      public final void openPackageDetails(String pvrcode, JSONObject jsonObject) {
            Bundle bundle = new Bundle();
            bundle.putString("pvr_code", pvrcode);
            mActivity.showPackageDetailsFrag(bundle, jsonObject);
      }


      /**
       * Start as empty values so the hot promo check in onPackageDetails can run before any tag 1
       * reply.
       */
      public JSONArray hotPromoPackages = new JSONArray();
      public JSONObject hotPromoData = new JSONObject();


      /**
       * Tag 1 request without a progress dialog. parseHotPromo only caches the reply.
       */
      public void getHotPromo(String category_id) {
            try {
                  HTTPPostTask httpPostTaskMain = new HTTPPostTask(mActivity, this);
                  httpPostTaskMain.disableProgress();
                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("category_id", category_id);
                  httpPostTaskMain.initRequest(1, "onlyforyou", jsonObject.toString());
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      public JSONArray superHematPackages = new JSONArray();
      public JSONObject superHematData = new JSONObject();

      /**
       * Tag 4 request. Unlike getHotPromo it does not disable the progress dialog.
       */
      public void getSuperHemat(String category_id) {
            try {
                  HTTPPostTask httpPostTaskMain = new HTTPPostTask(mActivity, this);
                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("category_id", category_id);
                  httpPostTaskMain.initRequest(4, "onlyforyou", jsonObject.toString());
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      public JSONArray hotPromoCppPackages = new JSONArray();
      public JSONObject hotPromoCppData = new JSONObject();


      /**
       * Tag 6 request, also sent with the default progress.
       */
      public void getHotPromoCpp(String category_id) {
            try {
                  HTTPPostTask httpPostTaskMain = new HTTPPostTask(mActivity, this);
                  JSONObject jsonObject = new JSONObject();
                  jsonObject.put("category_id", category_id);
                  httpPostTaskMain.initRequest(6, "onlyforyou", jsonObject.toString());
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      /**
       * Logs the entry into an only-for-you category from the buy packages page.
       */
      public final void logOnlyForYouEvent(String category_name) {
            try {
                  JSONObject mJsonObject = new JSONObject();

                  mJsonObject.put("category", "offer");
                  mJsonObject.put("click", category_name);
                  mJsonObject.put("screen_name", "Buy Packages Page");

                  AppAnalytic.getInstance(mActivity).logEventView("entry_onlyforyou", mJsonObject);

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      /**
       * Stores the "data" object and its "commercialPackages". A malformed reply is logged and
       * leaves the previous cache.
       */
      public void parseHotPromo(Object data) {
            try {
                  JSONObject obj = new JSONObject(data.toString());
                  hotPromoData = mActivity.getJSONObject(obj, "data");
                  hotPromoPackages = Utils.getJSONArray(hotPromoData, "commercialPackages");
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }


      }

      /**
       * Opens the detail screen for the tag 6 reply. If selectedPackage is null or has no
       * categories, the exception is logged and nothing opens.
       */
      public void parseHotPromoCpp(Object data) {
            try {
                  JSONObject obj = new JSONObject(data.toString());
                  hotPromoCppData = mActivity.getJSONObject(obj, "data");
                  hotPromoCppPackages = Utils.getJSONArray(hotPromoCppData, "commercialPackages");


                  JSONObject attributesObj = Utils.getAttributes(hotPromoCppData);
                  // category_main is read before selectedPackage is replaced, because the new
                  // model has no categories.
                  String category_main = selectedPackage.getCategories().getJSONObject(0).optString("category_main");
                  selectedPackage = new BuyPackageModel(attributesObj.optString("title"), "", null, hotPromoCppData);
                  Bundle bundle = new Bundle();
                  bundle.putParcelable("buyPackage", selectedPackage);
                  bundle.putString("tabName", "packages");
                  bundle.putString("pacakge_items", hotPromoCppPackages.toString());
                  bundle.putString("detail_image", attributesObj.optString("detail_image"));
                  bundle.putString("detail_description", attributesObj.optString("detail_description"));
                  bundle.putString("category_main", category_main);
                  mActivity.swiftFragments(BuyCategoryDetailsTabFragment.class.getName(), bundle);
                  logOfferEvent(hotPromoCppData.optString("category_name"));
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      /**
       * Same flow as parseHotPromoCpp for the tag 4 reply, with the same dependence on
       * selectedPackage.
       */
      public void parseSuperHemat(Object data) {
            try {
                  JSONObject obj = new JSONObject(data.toString());
                  superHematData = mActivity.getJSONObject(obj, "data");
                  superHematPackages = Utils.getJSONArray(superHematData, "commercialPackages");
                  JSONObject attributesObj = Utils.getAttributes(superHematData);
                  String category_main = selectedPackage.getCategories().getJSONObject(0).optString("category_main");
                  selectedPackage = new BuyPackageModel(attributesObj.optString("title"), "", null, superHematData);

                  Bundle bundle = new Bundle();
                  bundle.putParcelable("buyPackage", selectedPackage);
                  bundle.putString("tabName", "packages");
                  bundle.putString("pacakge_items", superHematPackages.toString());
                  bundle.putString("detail_image", attributesObj.optString("detail_image"));
                  bundle.putString("detail_description", attributesObj.optString("detail_description"));
                  bundle.putString("category_main", category_main);
                  mActivity.swiftFragments(BuyCategoryDetailsTabFragment.class.getName(), bundle);
                  logOfferEvent(superHematData.optString("category_name"));

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

      }

      /**
       * Contents mode logs the name under "category_name" with its own event and screen name.
       * Other tabs log it as "click".
       */
      public final void logOfferEvent(String category_name) {
            try {
                  JSONObject mJsonObject = new JSONObject();
                  mJsonObject.put("category", "Offer");

                  if (isContentsMode) {
                        mJsonObject.put("category_name", category_name);
                  } else {
                        mJsonObject.put("click", category_name);
                  }

                  mJsonObject.put("screen_name", isContentsMode ? "Buy Content Page" : "Buy Packages Page");
                  String eventAction = isContentsMode ? "vas_offer_category" : "ui_core_offer";
                  AppAnalytic.getInstance(mActivity).logEventView(eventAction, mJsonObject);

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      /**
       * Every content module is requested with the same id and its own index, so each reply takes
       * the content-module branch of postPageModuleData.
       */
      public final void loadContentModules(JSONArray modules) {
            try {
                  for (int i = 0; i < modules.length(); i++) {
                        mActivity.getModulesData("Buy Content Module", i, modules.getJSONObject(i), this);
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      public final void onModulesLoaded(int sourceId, Object jsonResponse) {
            try {
                  // Counted even when rendering fails below.
                  if (responseApisCount.getValue() != null) {
                        responseApisCount.setValue(responseApisCount.getValue() + 1);
                  }
                  // The view model's current module definitions are passed with the reply, so the
                  // binder can match the reply to its module.
                  hotPromoBannerBinder.parseModulesData(sourceId, jsonResponse, viewModel.buyPageModules.getValue(), binding.llContainer, BuyPackFragment.this, this);

                  if (binding.llContainer.getChildCount() > 0) {
                        binding.llContainer.setVisibility(View.VISIBLE);
                  } else {
                        binding.llContainer.setVisibility(View.GONE);
                  }
                  // The page shimmer stops only once something has rendered. If no module produces
                  // a view, it keeps running.
                  if(binding.llContainer.getChildCount() != 0) {
                        binding.shimmerView.stopShimmer();
                        ((ViewGroup) (binding.shimmerView.getParent())).setVisibility(View.GONE);
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      /**
       * Clears the selection flags in filterDataList but not selectedFilters itself. With true, it
       * also clears the search text and results. With false, it resets the found label to a count
       * of "0".
       */
      public final void clearFilterSelections(boolean isClearSearchText) {
            for (int i = 0; i < this.filterDataList.size(); i++) {
                  for (int j = 0; j < filterDataList.get(i).getSubcategory().size(); j++) {
                        filterDataList.get(i).getSubcategory().get(j).setIsSelected(false);
                  }
            }
            updateFilterCount();
            if (isClearSearchText) {
                  binding.rlSelectedItem.setVisibility(View.GONE);
                  binding.searchBuyPackView.setText("");
                  searchResults = null;
                  searchText = "";
                  searchAdapter.setItems(null);
                  searchAdapter.notifyDataSetChanged();
            } else {
                  binding.tvReset.setVisibility(View.GONE);
                  binding.tvResetSearch.setVisibility(View.VISIBLE);
                  SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(isContentsMode ? R.string.showingcontent : R.string.showingpackage, "0"), "", R.color.black60);
            }

      }

      /**
       * Stores the passed objects themselves. Must run before onViewCreated reads them.
       * modulesJson changes only when a tab name and the per-tab module object are both given.
       */
      public void setCategoryResponse(String tabName, JSONObject buy_categories, ArrayList<JSONObject> categoryObjects, JSONObject buy_filters, JSONObject buyCategoryObjects, JSONObject moduleObj) {
            try {
                  this.tabName = tabName;
                  this.categoriesJson = buy_categories;
                  this.categoryObjects = categoryObjects;
                  this.filterJson = buy_filters;
                  this.moduleData = moduleObj;

                  if (!Utils.isNullOrEmpty(tabName) && buyCategoryObjects != null) {
                        modulesJson = Utils.getJSONArray(buyCategoryObjects, tabName);
                  }

                  isContentsMode = tabName != null && tabName.equalsIgnoreCase("contents");
                  isImStore = tabName != null && tabName.equalsIgnoreCase("imstore");
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }
      }

      /**
       * Shows the number of selected filters on a circle, or the options icon when there are none.
       * The notify at the end is what refreshes the chips for its callers.
       */
      public final void updateFilterCount() {
            try {
                  if (selectedFilters.size() > 0) {

                        binding.tvFilterCount.setText(String.valueOf(selectedFilters.size()));
                        binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.circle));
                        binding.tvFilterCount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.blue_secondary)));
                  } else {
                        binding.tvFilterCount.setText("");
                        binding.tvFilterCount.setBackground(null);
                        binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_basic_options));
                  }
                  selectedFilterAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

      }

      /**
       * The mapping field is lower-cased. A sort_type of "LOWEST", in any case, sorts ascending,
       * and anything else sorts descending. Missing values count as 0, so prices 30, 10 and
       * missing sort ascending as missing, 10, 30. A null option or an exception returns the input
       * unchanged.
       */
      public final JSONArray sortByMapping(JSONArray searchResults, SelectedFilterItemModel itemModel, JSONObject obj) {
            if (obj != null) {
                  try {
                        ArrayList<JSONObject> jsonObjectsList = new ArrayList<>();
                        for (int i = 0; i < searchResults.length(); i++) {
                              jsonObjectsList.add(searchResults.getJSONObject(i));
                        }
                        String mapping_field = obj.optString("mapping_field").toLowerCase();

                        if (obj.optString("sort_type").toLowerCase().equalsIgnoreCase("LOWEST")) {
                              // ascending by the mapped value
                              Collections.sort(jsonObjectsList, (o1, o2) -> Double.compare(o1.optDouble(mapping_field, 0), o2.optDouble(mapping_field, 0)));
                        } else {
                              // descending by the mapped value
                              Collections.sort(jsonObjectsList, (o1, o2) -> Double.compare(o2.optDouble(mapping_field, 0), o1.optDouble(mapping_field, 0)));
                        }

                        JSONArray tempJson = new JSONArray();
                        for (JSONObject jsonObject : jsonObjectsList) {
                              tempJson.put(jsonObject);
                        }
                        return tempJson;
                  } catch (Exception e) {
                        TraceUtils.logException(e);
                  }

            }
            return searchResults;

      }


      /**
       * Returns a new array of matches. A null option, an empty mapping field or an exception
       * returns the input as given.
       */
      public final JSONArray filterByMapping(JSONArray allPackages, SelectedFilterItemModel itemModel, JSONObject obj) {
            if (obj != null) {
                  try {
                        String mapping_field = obj.optString("mapping_field").toLowerCase();
                        if (Utils.isNullOrEmpty(mapping_field))
                              return allPackages;
                        String mapping_value = obj.optString("mapping_value");
                        JSONArray temp = new JSONArray();
                        for (int j = 0; j < allPackages.length(); j++) {
                              JSONObject packageObj = allPackages.getJSONObject(j);
                              // With a mapping value, a package matches on a case-insensitive
                              // equality test, checking its attributes first and then its
                              // top-level field.
                              if (!Utils.isNullOrEmpty(mapping_value)) {
                                    if (Utils.getAttributes(packageObj).optString(mapping_field).equalsIgnoreCase(mapping_value)) {
                                          temp.put(packageObj);
                                    } else if (packageObj.optString(mapping_field).equalsIgnoreCase(mapping_value)) {
                                          temp.put(packageObj);
                                    }
                              } else {
                                    // Without a mapping value the option is a numeric range, and
                                    // -1 marks an unset bound, so a real bound of -1 is read as
                                    // absent. A missing field counts as 0.
                                    double min_value = -1;
                                    double max_value = -1;
                                    if (!Utils.isNullOrEmpty(obj.optString("min_value"))) {
                                          min_value = obj.optDouble("min_value", -1);
                                    }
                                    if (!Utils.isNullOrEmpty(obj.optString("max_value"))) {
                                          max_value = obj.optDouble("max_value", -1);
                                    }
                                    double currentPackageVal = 0;
                                    if (Utils.getAttributes(packageObj).has(mapping_field)) {
                                          currentPackageVal = Utils.getDoubleValue(Utils.getAttributes(packageObj), mapping_field);
                                    } else if (packageObj.has(mapping_field)) {
                                          currentPackageVal = Utils.getDoubleValue(packageObj, mapping_field);
                                    }

                                    // Both bounds are inclusive, but a single bound is strict.
                                    // With min 5 and max 10, a value of 5 matches. With only min
                                    // 5, a value of 5 does not match. With no bounds, nothing
                                    // matches.
                                    if (min_value != -1 && max_value != -1) {
                                          if (currentPackageVal >= min_value && currentPackageVal <= max_value) {
                                                temp.put(packageObj);
                                          }
                                    } else if (min_value != -1) {
                                          if (currentPackageVal > min_value) {
                                                temp.put(packageObj);
                                          }
                                    } else if (max_value != -1) {
                                          if (currentPackageVal < max_value) {
                                                temp.put(packageObj);
                                          }
                                    }
                              }
                        }

                        JSONArray temp1 = new JSONArray();
                        for (int j = 0; j < temp.length(); j++) {
                              temp1.put(temp.getJSONObject(j));
                        }
                        return temp1;
                  } catch (Exception e) {
                        TraceUtils.logException(e);
                  }

            }
            return allPackages;
      }


      /**
       * Clears the filters, text and results, then returns to the tab view. In packages mode the
       * bar stays shown only when there is at most one real category tile.
       */
      public void resetSearch() {
            selectedFilters.clear();
            clearFilterSelections(true);
            binding.llTopContainer.setVisibility(binding.llTopContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
            binding.llTabView.setVisibility(View.VISIBLE);
            binding.llSearchView.setVisibility(View.GONE);
            if (!isContentsMode && !isImStore) {
                  setFilterVisibility(packageList.size() > 2 ? View.GONE : View.VISIBLE);
            }
      }

      /**
       * In contents and imstore the tab layout always stays visible and the bar takes the
       * requested visibility. In packages mode the bar animates over 500 ms, and only on a real
       * change. It hides only while it is visible and the search view is not, and it shows only
       * when it is GONE; INVISIBLE does not count as GONE.
       */
      public final void setFilterVisibility(int visibility) {

            try {
                  if (isContentsMode || isImStore) {
                        filterVisible = true;
                        binding.tabLayout.setVisibility(View.VISIBLE);
                        binding.llSearchFilter.setVisibility(visibility);

                  } else {
                        if (visibility == View.GONE && binding.llSearchFilter.getVisibility() == View.VISIBLE && !(binding.llSearchView.getVisibility() == View.VISIBLE)) {
                              filterVisible = false;
                              AnimUtils.showOut(binding.llSearchFilter, 500L);
                              AnimUtils.showOut(binding.tabLayout, 500L);
                        } else if (visibility == View.VISIBLE && binding.llSearchFilter.getVisibility() == View.GONE) {
                              filterVisible = true;
                              AnimUtils.showIn(binding.llSearchFilter, 500L);
                              AnimUtils.showIn(binding.tabLayout, 500L);
                        }
                  }
            } catch (Exception e) {
                  TraceUtils.logException(e);
            }

      }

      public class LayoutParams {}

}
