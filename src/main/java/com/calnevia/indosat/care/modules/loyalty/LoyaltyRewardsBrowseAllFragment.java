/*
 * Shows the loyalty rewards catalogue: a points card for the user's tier, category tabs of
 * rewards, and a search list with filter chips. On first resume, searchProducts posts request 1
 * with a point range and sort order, and onFinish hands the reply to handleSearchResult. With no
 * chips and no search text, the reply becomes category tabs; otherwise it is filtered locally by
 * text and category, de-duplicated, sorted by points and shown in the search list. Chips in
 * selectedFilters index into filterData, built from the template by parseFilters, and
 * syncFiltersFromSelection turns them into the request and filter fields. Request 2 fetches the
 * tier template when no tier is known, then loadTierTemplate and bindPointsCard style the points
 * card.
 */
package com.calnevia.indosat.care.modules.loyalty;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyFilterSelectedCategoryAdapter;
import com.calnevia.indosat.care.adapters.LoyaltyRewardsBrowseAllAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.TabSelectionCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentRedeemPointsBrowseAllBinding;
import com.calnevia.indosat.care.dialogs.ImpoinRedeemPointsFilterDialog;
import com.calnevia.indosat.care.dialogs.LoyaltyQRCodeDialogNew;
import com.calnevia.indosat.care.model.buyFilter.Category;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.outline.helpers.AppHelpers;
import app.ui.modules.loyalty.browse.listeners.ProductListRunnable;
import app.ui.modules.loyalty.browse.listeners.SearchEditorActionListener;
import app.ui.modules.loyalty.browse.listeners.TabScrollRunnable;
import app.ui.modules.loyalty.browse.listeners.SelectedFilterComparator;
import app.ui.modules.loyalty.browse.listeners.TiersObserver;
import app.ui.modules.loyalty.browse.listeners.TabClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyRewardsBrowseAllFragment extends BaseFragment
        implements View.OnClickListener, IDialogCallbacks, AppBarLayout.OnOffsetChangedListener, TabSelectionCallback,
        ImpoinRedeemPointsFilterDialog.FilterDialogCallBack, BuyFilterSelectedCategoryAdapter.ActionCallBack, PageModuleDataUpdates.OnDataRefresh {
    /**
     * Filter groups parsed from the template's filters. Chip category and subcategory positions
     * are indexes into this list, so its order must not change while chips exist.
     */
    public final ArrayList<Data> filterData;
    public FragmentRedeemPointsBrowseAllBinding binding;
    /**
     * Products that passed productTypeFilter in the last showCategoryTabs call, kept in sorted
     * order and including those with a blank category.
     */
    public final ArrayList<JSONObject> allProducts = new ArrayList<>();
    public LoyaltyRewardsBrowseAllAdapter categoryAdapter;
    public LoyaltyRewardsBrowseAllAdapter searchAdapter;
    /**
     * Category name to its products. Because it is a LinkedHashMap, tabs follow the order in which
     * categories first appear in the sorted products, and onTabSelected looks lists up by tab
     * title.
     */
    public LinkedHashMap<String, JSONArray> productsByCategory;
    /**
     * Tier template from the activity's view model. It is the source of the filters array and the
     * searchresults_modules banner packages.
     */
    public JSONObject templateObj;
    /**
     * Tier entry that matches the user's tier level. It supplies unlockmsg and the card colours.
     * When it is null or empty, onResume requests the template with request code 2.
     */
    public JSONObject tierObj;
    /**
     * Raw filters array from the template. A Category's catid is an index into this array, which
     * can differ from its index in filterData when some filters are skipped.
     */
    public JSONArray filterArray;
    public String searchText;
    /**
     * The same list instance is handed to selectedFilterAdapter and to the filter dialog, so it is
     * always cleared and refilled in place, never reassigned.
     */
    public final ArrayList<SelectedFilterItemModel> selectedFilters ;
    public BuyFilterSelectedCategoryAdapter selectedFilterAdapter;
    /**
     * Defaults used whenever no points chip is selected. onViewCreated can replace both from
     * GlobalSettings before the first request is sent.
     */
    public String defaultMinPoints = "1";
    public String defaultMaxPoints = "30000";
    /**
     * Static, so every instance shares it and it outlives any one fragment. It is set from the
     * type argument in onCreate and from a category chip, and is reset to ALL whenever
     * syncFiltersFromSelection runs with no chips.
     */
    public static String categoryFilter = "ALL";
    /**
     * Static and shared. Only newInstance writes it, and only with a non-empty value, so an
     * instance created with an empty filter keeps whatever the previous instance set.
     */
    public static String productTypeFilter = "ALL";
    /**
     * Banner module packages from searchresults_modules. Each index is requested in onViewCreated,
     * and the whole array is passed back to parseModulesData when a module arrives.
     */
    public JSONArray modulePackages = new JSONArray();
    /**
     * Id of the selected sort option. In the request, id 1 maps to DESC and anything else to ASC.
     * Locally, id DSC reverses the points order.
     */
    public String sortOrder = "";
    /**
     * Point bounds as strings that may hold decimals. searchProducts rounds them before sending,
     * for example 1500.6 is sent as 1501.
     */
    public String minPoints = "";
    public String maxPoints = "";
    public BindBanners topBanners;
    public BindBanners bottomBanners;


    /**
     * tierObj is stored in a field rather than in the fragment arguments. If it arrives null or
     * empty, onResume fetches the template and loadTierTemplate fills it.
     */
    public static LoyaltyRewardsBrowseAllFragment newInstance(JSONObject tierObj, String productFilter) {
        LoyaltyRewardsBrowseAllFragment redeemPointsBrowseAll = new LoyaltyRewardsBrowseAllFragment();
        redeemPointsBrowseAll.tierObj = tierObj;
        if(!Utils.isNullOrEmpty(productFilter)) {
            productTypeFilter = productFilter;
        }
        return redeemPointsBrowseAll;
    }


    public LoyaltyRewardsBrowseAllFragment() {
        filterArray = new JSONArray();
        searchText = "";
        filterData = new ArrayList<>();
        selectedFilters = new ArrayList<>();
    }
    /**
     * Inflates one tab and tags it with the current child count, which equals its index only
     * because showCategoryTabs empties llTags before appending. onTabSelected relies on that index
     * to restyle the tabs. A tab titled with the All string starts highlighted in red and every
     * other tab starts grey.
     */
    public final void addCategoryTab(String categoryTitle, TabSelectionCallback callback) {
        View itemView = View.inflate(mActivity, R.layout.custom_tab_redeem_points, null);
        CardView cvTab = (CardView) itemView.findViewById(R.id.cvTab);
        TextView tvTab = (TextView) itemView.findViewById(R.id.tvTab);
        tvTab.setText(categoryTitle);
        cvTab.setTag(binding.llTags.getChildCount());
        if (AppHelpers.matchesStringRes(mActivity, R.string.all,categoryTitle))
        {
            cvTab.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.red_primary));
            tvTab.setTextColor(Color.WHITE);
        }
        else
        {
            cvTab.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.black10));
            tvTab.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
        }
        cvTab.setOnClickListener(new TabClickListener(callback,tvTab));
        binding.llTags.addView(itemView);
    }

    /**
     * Clears the chips before clearFilterSelection(true), so the badge it refreshes shows no
     * count. It then restores the default range, sort and category and sends a fresh request,
     * which brings back the category-tab view.
     */
    public void resetSearch()
    {
        selectedFilters.clear();
        clearFilterSelection(true);
        binding.llSearchFilter.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.layoutSearchResults.setVisibility(View.GONE);
        maxPoints = defaultMaxPoints;
        minPoints = defaultMinPoints;
        sortOrder = "";
        categoryFilter = "ALL";
        searchProducts();
    }

    /**
     * Clears tabs, the category list and the All container and shows the no-rewards view. It is
     * used whenever there is nothing to group into tabs.
     */
    public final void showEmptyState() {
        binding.tvExporeByTag.setVisibility(View.GONE);
        binding.llTags.removeAllViews();
        binding.recyclerview.setAdapter(null);
        binding.llContainer.removeAllViews();
        binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerview.setVisibility(View.GONE);
    }
    /**
     * Builds one Data per template filter, holding a Category and its options as Subcategory
     * items. Both catid and position are the filter's index i in filterArray. Any exception stops
     * parsing, leaving only the groups added so far.
     */
    public final void parseFilters()
    {
        try
        {
            filterArray = Utils.getJSONArray(templateObj, "filters");
            filterData.clear();
            for (int i = 0; i < filterArray.length(); i++)
            {
                JSONObject obj = filterArray.getJSONObject(i);
                JSONArray options = obj.getJSONArray("options");
                // The icon carries forward: an option without its own icon reuses the last icon
                // seen. For example, with a filter icon A and options [icon B, no icon], both
                // options get B.
                String img = obj.optString("icon");
                ArrayList<Subcategory> item = new ArrayList<>();

                for (int j = 0; j < options.length(); j++)
                {
                    // optJSONObject gives null for an entry that is not an object. The has call
                    // then throws, and the outer catch ends parsing for the remaining filters.
                    JSONObject subCatobj = (JSONObject) options.optJSONObject(j);
                    if(subCatobj.has("icon") && !Utils.isNullOrEmpty(subCatobj.optString("icon")))
                    {
                        img = subCatobj.optString("icon");
                    }
                    Subcategory subcategory = new Subcategory(img, false, Utils.getDelimeterStringBasedOnLanguage(mActivity,subCatobj.optString("val")), subCatobj.optString("mapping_field"), subCatobj.optString("mapping_value"), subCatobj.optString("id"));
                    item.add(subcategory);
                }
                // Title and option labels go through getDelimeterStringBasedOnLanguage, so each
                // stores the text for the current language.
                Category category = new Category(i,Utils.getDelimeterStringBasedOnLanguage(mActivity,obj.optString("title")), obj.optString("type"), i);

                //filter lowquota im3 in loyalty dialog
                if(mActivity.isLowQuotamyIM3)
                {
                    if(!category.getType().equalsIgnoreCase("category"))
                    {
                        filterData.add(new Data(category, item));
                    }
                }
                else
                {
                    filterData.add(new Data(category, item));
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * A null selection leaves all state as it was. Otherwise the chips are replaced in place,
     * sorted with SelectedFilterComparator.BY_POSITION, turned into request fields, and a new
     * search is sent. The chip list itself refreshes later, through updateFilterCount in
     * handleSearchResult.
     */
    @Override
    public void dialogCallBack(int position, String searchKeyword, ArrayList<SelectedFilterItemModel> selectedData)
    {
        if (selectedData == null)
            return;

        selectedFilters.clear();
        selectedFilters.addAll(selectedData);
        Collections.sort(selectedFilters, SelectedFilterComparator.BY_POSITION);
        searchText = searchKeyword;
        syncFiltersFromSelection();
        // The keyword is written into the field because searchProducts rereads searchText from the
        // field rather than from the dialog.
        binding.searchBuyPackView.setText(searchKeyword);
        int filterCount = selectedFilters.size();
        // Matches the badge logic in updateFilterCount: a circled number when chips exist, the
        // options icon when there are none.
        if (filterCount > 0)
        {
            binding.tvFilterCount.setText(filterCount + "");
            binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.circle));
            binding.tvFilterCount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.blue_secondary)));
        }
        else {
            binding.tvFilterCount.setText("");
            binding.tvFilterCount.setBackground(null);
            binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_basic_options));
        }
        searchProducts();
    }

    /**
     * Goes through onClick with the reset view, so a reset from the dialog ends in resetSearch.
     */
    @Override
    public void dialogReset()
    {
        onClick(binding.tvReset);
    }

    /**
     * Sends only the point range, sort and product type to the server. Text and category filtering
     * happen later in filterBySearchText. The reply comes back as request code 1 through onFinish
     * or onError. Any exception, such as a non-numeric point bound, is logged before the request
     * is sent or the loading state is shown, so the screen stays as it was.
     */
    public final void searchProducts()
    {
        try
        {
            // The chips are resynced first so that minPoints, maxPoints and sortOrder reflect the
            // current selection before they are read.
            syncFiltersFromSelection();
            // Read from the field, so text that was typed but never submitted also takes part in
            // the next local filtering.
            searchText = binding.searchBuyPackView.getText().toString();
            mActivity.hideOnlySoftKeyboard();

            JSONObject params = new JSONObject();
            params.put("producttype", mActivity.isLowQuotamyIM3 ? "TELCO" : "ALL");

            String pstart, pend;
            // Empty, 0 or 0.0 falls back to the default. Any other value is parsed as a float and
            // rounded, for example 2499.5 becomes 2500. A value that is not a number throws
            // NumberFormatException, and the catch logs it.
            pstart = Utils.isNullOrEmpty(minPoints) || minPoints.equalsIgnoreCase("0") || minPoints.equalsIgnoreCase("0.0") ? defaultMinPoints : String.valueOf(Math.round(Float.parseFloat(minPoints)));
            pend = Utils.isNullOrEmpty(maxPoints) || maxPoints.equalsIgnoreCase("0") || maxPoints.equalsIgnoreCase("0.0") ? defaultMaxPoints : String.valueOf(Math.round(Float.parseFloat(maxPoints)));
            
            //set point to api
            params.put("pstart", pstart);
            params.put("pend", pend);
            params.put("start", "1");
            params.put("end", "100");
            // Only sort id 1 asks the server for DESC. The next check also forces ASC when the id
            // is blank.
            params.put("sort", sortOrder.equalsIgnoreCase("1") ? "DESC" : "ASC");
            if(sortOrder.trim().isEmpty())
            {
                params.put("sort", "ASC");
            }
            params.put("redeem", "N");
            // Progress is disabled on the task because the shimmer below acts as the loading
            // indicator.
            HTTPPostTask InquiryTask = new HTTPPostTask(mActivity, this);
            InquiryTask.disableProgress();
            InquiryTask.initRequest(1, "lmsrewards", params.toString());
            binding.llEmpty.getRoot().setVisibility(View.GONE);
            binding.llSearchFilter.setVisibility(View.GONE);
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutSearchResults.setVisibility(View.GONE);
            binding.shimmerSearchView.startShimmer();
            binding.shimmerSearchView.setVisibility(View.VISIBLE);
            binding.rlSelectedItem.setVisibility(View.GONE);
            // Scrolls to the top and empties the search list so that results from the previous
            // request are not shown while the new one loads.
            binding.nestedScrollView.scrollTo(0, 0);
            searchAdapter.setItems(null);
            searchAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    /**
     * Splits searchText on runs of whitespace and collects every product whose productname,
     * productdescriptionen or productdescriptionid contains a word, ignoring case, and that also
     * passes categoryFilter. A product matching several words is added once per word, and
     * handleSearchResult removes the repeats. Empty text becomes one empty word, which matches
     * every product. On any exception the unfiltered input is returned.
     */
    public final JSONArray filterBySearchText(JSONArray dataArray) {

        try{
            JSONArray fArray = new JSONArray();
            // Whitespace is first turned into bars and then split on them. For example, data
            // promo gives [data, promo], and a leading space gives an empty first entry.
            String searchTxt = searchText.replaceAll("\\s+", "|");
            String[] validSearchText  = searchTxt.split("\\|");
            ArrayList<String> languagearr = new ArrayList<>(Arrays.asList(validSearchText));
            // Drops the empty entries that leading whitespace leaves behind, so a blank word
            // cannot match every product once real words exist.
            languagearr.removeAll(Arrays.asList("", null));
            if(languagearr.size()==0)
            {
                languagearr.add("");
            }
                for (int ls = 0; ls < languagearr.size(); ls++)
                {
                    String lg = languagearr.get(ls);
                    lg = lg.toLowerCase();
                    for (int k = 0; k < dataArray.length(); k++)
                    {
                        JSONObject productItem = dataArray.getJSONObject(k);
                        if ((Utils.isNullOrEmpty(lg) || productItem.optString("productname").toLowerCase().contains(lg) || productItem.optString("productdescriptionen").toLowerCase().contains(lg) || productItem.optString("productdescriptionid").toLowerCase().contains(lg)))
                        {
                            if(!categoryFilter.equalsIgnoreCase("ALL"))
                            {
                                // A NONTELCO filter accepts producttype exactly NONTELCO or
                                // TPARTY, because matches needs the whole string and is
                                // case-sensitive. Any other filter needs producttype to equal it,
                                // ignoring case.
                                if(categoryFilter.equalsIgnoreCase("NONTELCO")? productItem.optString("producttype").matches("NONTELCO|TPARTY") : productItem.optString("producttype").equalsIgnoreCase(categoryFilter))
                                {
                                    if(!Utils.isNullOrEmpty(lg))
                                    {
                                        if(productItem.optString("productname").toLowerCase().contains(lg) || productItem.optString("productdescriptionen").toLowerCase().contains(lg) || productItem.optString("productdescriptionid").toLowerCase().contains(lg)) {
                                            fArray.put(productItem);
                                        }
                                    }
                                    else {
                                        fArray.put(productItem);
                                    }
                                }


                            }
                            else {
                                if(!Utils.isNullOrEmpty(lg))
                                {
                                    if(productItem.optString("productname").toLowerCase().contains(lg) || productItem.optString("productdescriptionen").toLowerCase().contains(lg) || productItem.optString("productdescriptionid").toLowerCase().contains(lg)) {
                                        fArray.put(productItem);
                                    }
                                }
                                else {
                                    fArray.put(productItem);
                                }
                            }
                        }
                    }
                }
                return fArray;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return dataArray;
    }

    /**
     * Hides the shimmer and chooses a layout from the reply and the current chips and text. With
     * status 0 and products but no chips and no text, it builds category tabs and returns. With
     * chips or text, it filters, de-duplicates, sorts and fills the search list. Every other reply
     * falls through to the layout choice at the end. A missing product array throws JSONException,
     * which onFinish logs.
     */
    public final void handleSearchResult( Object result) throws JSONException {
        binding.llSearchFilter.setVisibility(View.VISIBLE);

        binding.shimmerSearchView.stopShimmer();
        binding.shimmerSearchView.setVisibility(View.GONE);
        JSONObject response = (JSONObject) result;
        String status = response.optString("status");
        String code = response.optString("code");
        String message = response.optString("message");

        if (status.equalsIgnoreCase("0") && response.has("data")) {
            JSONObject data = mActivity.getJSONObject(response, "data");
            if (data.has("products")) {
                JSONObject products = data.getJSONObject("products");
                JSONArray packages = products.getJSONArray("product");
                // With no chips, only the search text decides between the tab view and the search
                // view. When chips exist, the search view is used whether or not there is text.
                if (selectedFilters.size() <= 0)
                {
                    if (Utils.isNullOrEmpty(searchText)) {
                        binding.layoutContent.setVisibility(View.VISIBLE);
                        binding.layoutSearchResults.setVisibility(View.GONE);
                        binding.rlSelectedItem.setVisibility(View.GONE);

                        if (packages.length() > 0) {
                            binding.llContainer.setVisibility(View.VISIBLE);
                            showCategoryTabs(packages);

                        } else {
                            showEmptyState();
                        }
                        return;
                    }
                    else
                    {
                        binding.layoutContent.setVisibility(View.GONE);
                        binding.layoutSearchResults.setVisibility(View.VISIBLE);
                        binding.rlSelectedItem.setVisibility(View.VISIBLE);
                        binding.tvReset.setVisibility(View.GONE);
                        binding.tvResetSearch.setVisibility(View.VISIBLE);
                        // A provisional zero label with the reset-search button. It is replaced
                        // below once the real count is known.
                        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.showingrewards, "0"), "", R.color.black60);
                    }
                }
                else
                {
                    binding.layoutContent.setVisibility(View.GONE);
                    binding.layoutSearchResults.setVisibility(View.VISIBLE);
                    binding.rlSelectedItem.setVisibility(View.VISIBLE);
                    binding.tvResetSearch.setVisibility(View.GONE);
                    binding.tvReset.setVisibility(View.VISIBLE);
                    SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.srwf, "0"), "", R.color.black60);
                }


                // Whichever non-tab branch was taken, the search results section is shown from
                // here on.
                binding.nestedScrollView.smoothScrollTo(0,0);
                binding.layoutContent.setVisibility(View.GONE);
                binding.layoutSearchResults.setVisibility(View.VISIBLE);
                binding.rlSelectedItem.setVisibility(View.VISIBLE);

                JSONArray rewardsArray = new JSONArray();

                if (packages != null && packages.length() > 0) {
                    try {
                        // Removes repeats by comparing each product's JSON text, because a product
                        // matching two search words appears twice. Two products with identical
                        // JSON text are also merged.
                        ArrayList<String> list = new ArrayList<>();
                        JSONArray sarray = filterBySearchText(packages);
                        for (int i = 0; i < sarray.length(); i++) {
                            if (!list.contains(sarray.get(i).toString())) {
                                list.add(sarray.get(i).toString());
                                JSONObject productItem = sarray.getJSONObject(i);
                                rewardsArray.put(productItem);
                            }
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

                // Refreshes the chip badge and chip list now that the request has finished.
                updateFilterCount();
                // Text takes priority for the label: showingrewards with the count when text is
                // present, and srwf with the count when only chips are active.
                if (!Utils.isNullOrEmpty(searchText))
                {
                    binding.tvReset.setVisibility(View.GONE);
                    binding.tvResetSearch.setVisibility(View.VISIBLE);
                    SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.showingrewards, AppHelpers.newStringBuilder("").append(rewardsArray.length()).toString()), "", R.color.black60);
                }
                else
                {
                    binding.tvReset.setVisibility(View.VISIBLE);
                    binding.tvResetSearch.setVisibility(View.GONE);
                    SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.srwf, AppHelpers.newStringBuilder("").append(rewardsArray.length()).toString()), "", R.color.black60);
                }

                // With nothing left after filtering, the no-products card is shown, the list is
                // emptied and the label is set to showingrewards with zero.
                if(rewardsArray.length() == 0)
                {
                binding.cvnpf.setVisibility(View.VISIBLE);
                searchAdapter.setItems(null);
                searchAdapter.notifyDataSetChanged();
                SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.showingrewards, "0"), "", R.color.black60);

                } else {
                    binding.cvnpf.setVisibility(View.GONE);
                    try {
                        // Sorted ascending by points. If sorting throws, the de-duplicated order
                        // is kept.
                        rewardsArray = sortByPoints(rewardsArray);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                         // Only a sort option whose id is DSC, in any case, reverses the ascending
                         // list. Any other id keeps the lowest points first.
                         if(sortOrder.equalsIgnoreCase("DSC"))
                        {
                            try{
                            JSONArray sortedArray = new JSONArray();
                            for (int i = (rewardsArray.length()-1); i >= 0; i--) {
                                sortedArray.put(rewardsArray.get(i));
                            }
                            searchAdapter.setItems(sortedArray);
                            }catch (Exception e)
                            {
                                TraceUtils.logException(e);
                            }
                        }
                        else {
                            searchAdapter.setItems(rewardsArray);
                        }
                        searchAdapter.notifyDataSetChanged();
                }
                // Returning here leaves the code below only for replies without products or with a
                // non-zero status.
                return;
            }
        }
        else if(code.equalsIgnoreCase("90013"))
        {
            message = message.isEmpty() ? mActivity.getResources().getString(R.string.oops_msg_failure) : message;
            mActivity.showCustomToast(message, -1, true);
        }
        // Fallback layout: chips give the filtered-results header, text alone gives the search
        // header, and neither gives the empty rewards view. The count is zero in every case.
        if (selectedFilters.size() > 0) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutSearchResults.setVisibility(View.VISIBLE);
            binding.rlSelectedItem.setVisibility(View.VISIBLE);
            binding.cvnpf.setVisibility(View.VISIBLE);
            binding.tvResetSearch.setVisibility(View.GONE);
            binding.tvReset.setVisibility(View.VISIBLE);
            SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.srwf, "0"), "", R.color.black60);
        }
        else if (!Utils.isNullOrEmpty(searchText))
        {
            binding.layoutContent.setVisibility(View.GONE);
            binding.layoutSearchResults.setVisibility(View.VISIBLE);
            binding.rlSelectedItem.setVisibility(View.VISIBLE);
            binding.cvnpf.setVisibility(View.VISIBLE);
            binding.tvReset.setVisibility(View.GONE);
            binding.tvResetSearch.setVisibility(View.VISIBLE);
            SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.showingrewards, "0"), "", R.color.black60);
        } else {
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutSearchResults.setVisibility(View.GONE);
            binding.rlSelectedItem.setVisibility(View.GONE);
            showEmptyState();
        }
    }

    /**
     * Unticks every option in filterData but leaves selectedFilters unchanged, so the chips stay
     * until they are cleared separately. With removeAll it also empties the search text and
     * results. Without it, the zero label and the matching reset button are set and the chips are
     * resynced.
     */
    public final void clearFilterSelection(boolean removeAll)
    {
        for (int i = 0; i < filterData.size(); i++) {
            for (int j = 0; j < filterData.get(i).getSubcategory().size(); j++) {
                filterData.get(i).getSubcategory().get(j).setIsSelected(false);
            }
        }
        updateFilterCount();
        if (removeAll)
        {
            binding.rlSelectedItem.setVisibility(View.GONE);
            binding.searchBuyPackView.setText("");
            searchText = "";
            searchAdapter.setItems(null);
            searchAdapter.notifyDataSetChanged();
        }
        else
        {
            SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.srwf, "0"), "", R.color.black60);
            if (!selectedFilters.isEmpty())
            {
                binding.tvReset.setVisibility(View.VISIBLE);
                binding.tvResetSearch.setVisibility(View.GONE);
            }
            else if (!Utils.isNullOrEmpty(searchText))
            {
                binding.tvReset.setVisibility(View.GONE);
                binding.tvResetSearch.setVisibility(View.VISIBLE);
                SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.showingrewards, "0"), "", R.color.black60);
            }
            syncFiltersFromSelection();
        }
    }

    /**
     * Picks the template tier whose tier field equals the user's tierlevel, ignoring case, and
     * takes the first match. The tier defaults to RED when no points object exists. If nothing
     * matches, tierObj keeps its old value. The card is rebound even if the lookup threw.
     */
    public final void loadTierTemplate()
    {
        try
        {
            String tier = "RED";
            JSONObject lmsPointObj = mActivity.lmsPointObj;
            if (lmsPointObj != null) {
                tier = lmsPointObj.optString("tierlevel");
            }
            if (mActivity.mViewModel.lmsTiersTemplateObj.getValue() != null) {
                JSONArray tiersArray = mActivity.mViewModel.lmsTiersTemplateObj.getValue().getJSONArray("tiers");
                for (int i = 0; i < tiersArray.length(); i++) {
                    try{
                        JSONObject obj = tiersArray.getJSONObject(i);
                        // A points object without tierlevel yields an empty string, which matches
                        // a tier entry whose tier is missing or empty.
                        if (obj.optString("tier").equalsIgnoreCase(tier))
                        {
                            tierObj = tiersArray.getJSONObject(i);
                            break;
                        }
                    }catch (Exception e)
                    {
                        TraceUtils.logException(e);
                    }
            }
            }

        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
        bindPointsCard();
    }



    /**
     * Fills the points card from the activity's points object and returns early, leaving the card
     * untouched, when there is none. The progress bar runs from 0 to pointstonexttierlevel with
     * redeemablepoints as progress. For example, 5000 and 1200 fill about a quarter of the bar.
     * The background comes from tierObj's gradient or colour, or red when tierObj has no
     * gradient_start.
     */
    public final void bindPointsCard()
    {
        JSONObject lmsPointObj = mActivity.getLmsPointObj();
        if (lmsPointObj == null)
            return;

        String tier = lmsPointObj.optString("tierlevel");
        binding.cvPoints.tvCurrentTier.setText(tier);
        String pointtonexttierlevel = lmsPointObj.optString("pointstonexttierlevel");
        String redeemablepoints = lmsPointObj.optString("redeemablepoints");
        String redeemablepointsbasic = lmsPointObj.optString("redeemablepointsbasic");
        String redeemablepointsbonus = lmsPointObj.optString("redeemablepointsbonus");
        String basicexpirymsg = lmsPointObj.optString("basicexpirymsg");
        String bonusexpirymsg = lmsPointObj.optString("bonusexpirymsg");

        binding.cvPoints.getRoot().setVisibility(View.VISIBLE);
        binding.cvPoints.layoutInactive.setVisibility( View.GONE);
        binding.cvPoints.layoutActive.setVisibility( View.VISIBLE);

        Utils.setTextwithPointsStyle(mActivity, binding.cvPoints.tvCurrentPoints, redeemablepoints, null);
        // A value that fails Utils.isDigitsOnly counts as 0. A digit string beyond the int range
        // would make parseInt throw.
        int maxValue = Utils.isDigitsOnly(pointtonexttierlevel)? Integer.parseInt(pointtonexttierlevel):0;
        int currentValue = Utils.isDigitsOnly(redeemablepoints)? Integer.parseInt(redeemablepoints):0;
        binding.cvPoints.pbLoyaltyActive.setMax(maxValue);
        binding.cvPoints.pbLoyaltyActive.setProgress(currentValue);


        binding.cvPoints.tvBasicPoints.setText(Utils.fetchDecimalformatter(redeemablepointsbasic));
        binding.cvPoints.tvBonusPoints.setText(Utils.fetchDecimalformatter(redeemablepointsbonus));
        if (!TextUtils.isEmpty(basicexpirymsg)) {
            binding.cvPoints.tvBasicPointsExpiry.setText(Html.fromHtml(basicexpirymsg));
        }
        if (!TextUtils.isEmpty(bonusexpirymsg)) {
            binding.cvPoints.tvBonusPointsExpiry.setText(Html.fromHtml(bonusexpirymsg));
        }
        // An empty object stands in for a missing tier, so the optString and has checks below fall
        // through to an empty message and the red background.
        if(this.tierObj == null){this.tierObj = new JSONObject();}
        String unlockmsg = this.tierObj.optString("unlockmsg");

        // At the PLATINUM tier only unlockmsg is shown. Every other tier gets the formatted points
        // to the next tier plus the poin text in bold, followed by unlockmsg.
        if (tier.equalsIgnoreCase("PLATINUM")) {
            binding.cvPoints.tvNextTierMsgActive.setText(unlockmsg);
        }
        else {

            String msg = "<b>" + Utils.fetchDecimalformatter(pointtonexttierlevel).concat(mActivity.getResources().getString(R.string.poin)).concat("</b> "+ unlockmsg);
            binding.cvPoints.tvNextTierMsgActive.setText(Html.fromHtml(msg));
        }

        if (this.tierObj.has("gradient_start")) {
            // Spaces are stripped before parsing, so a value written with spaces around the hex
            // digits still parses. Color.parseColor throws IllegalArgumentException for a
            // malformed or empty colour, and that includes a missing tab_bgcolor.
            String gradientstartcolor = this.tierObj.optString("gradient_start").replaceAll(" ", "");
            if (this.tierObj.has("gradient_end"))
            {
                String gradientendcolor = this.tierObj.optString("gradient_end").replaceAll(" ", "");

                // With both ends present, the card gets a left-to-right two-colour gradient with
                // square corners. With only a start colour, tab_bgcolor is used as a solid colour
                // instead.
                int[] colors = {Color.parseColor(gradientstartcolor), Color.parseColor(gradientendcolor)};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradientDrawable.setCornerRadius(0f);
                binding.cvPoints.layoutPoints.setBackground(gradientDrawable);
            } else {
                String bgcolor = this.tierObj.optString("tab_bgcolor").replaceAll(" ", "");
                binding.cvPoints.layoutPoints.setBackgroundColor(Color.parseColor(bgcolor));

            }
        }
        else {
            int bgcolor = ContextCompat.getColor(mActivity, R.color.red_primary);
            binding.cvPoints.layoutPoints.setBackgroundColor(bgcolor);
        }
    }

    /**
     * Groups the sorted products by productcategory into productsByCategory and builds one tab per
     * category after an All tab at index 0. Products are kept only if they pass productTypeFilter,
     * where NONTELCO means any producttype other than TELCO. If no kept product has a category,
     * the empty view is shown even when allProducts is not empty. The end of the method is reached
     * only after an exception.
     */
    public final void showCategoryTabs(JSONArray packages) {
        binding.llTags.setVisibility(View.GONE);
        if (packages == null || packages.length() <= 0)
        {
            showEmptyState();
            return;
        }
        binding.llContainer.removeAllViews();
        binding.recyclerview.setAdapter(null);
        binding.llEmpty.getRoot().setVisibility(View.GONE);
        binding.llTags.removeAllViews();

        // The grouping uses the order from Utils.sortItemsByOrder, while ProductListRunnable below
        // receives the original packages array.
        ArrayList<JSONObject> packagelist = Utils.sortItemsByOrder(packages);
        try
        {
            if (productsByCategory != null)
            {
            // The old map is cleared before being replaced, so anything still holding it sees it
            // empty.
            productsByCategory.clear();
            }
            allProducts.clear();
            LinkedHashMap<String, JSONArray> packagesMap = new LinkedHashMap<>();
            for (int i = 0; i < packagelist.size(); i++)
            {
            JSONObject prd = packagelist.get(i);
            if (productTypeFilter.equalsIgnoreCase("ALL") || (productTypeFilter.equalsIgnoreCase("NONTELCO")? !prd.optString("producttype").equalsIgnoreCase("TELCO") : prd.optString("producttype").equalsIgnoreCase(productTypeFilter))) {

                // The All tab is added only once some product passes the type filter, so it always
                // sits at index 0.
                if (binding.llTags.getChildCount() == 0)
                {
                    addCategoryTab(mActivity.getResources().getString(R.string.all), this);
                }


                String category = prd.optString("productcategory");
                // Products with a blank category get no tab but are still added to allProducts.
                if (!category.trim().isEmpty())
                {
                    if (packagesMap.containsKey(category))
                    {
                        JSONArray array1 = packagesMap.get(category);
                        if (array1 != null)
                        {
                            array1.put(prd);
                        }
                    } else
                    {
                        JSONArray _array = new JSONArray();
                        _array.put(prd);
                        packagesMap.put(category, _array);
                    }
                }

           allProducts.add(prd);
            }
            }
            productsByCategory = packagesMap;

                if(packagesMap.size() == 0)
                {
                    binding.llTags.removeAllViews();
                    binding.llTags.setVisibility(View.GONE);
                    showEmptyState();
                    return;
                }
                else {
                    binding.llTags.setVisibility(View.VISIBLE);

                for (Map.Entry<String, JSONArray> entry : productsByCategory.entrySet())
                {
                    addCategoryTab(entry.getKey(), this);
                }

                // The product list is built 500 ms later on the main thread by
                // ProductListRunnable, after the tabs have been laid out.
                new Handler(Looper.getMainLooper()).postDelayed(new ProductListRunnable(this,packages), 500);
                return;
                }
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }

        showEmptyState();
    }

    /**
     * Routes every click the fragment listens for. The filter buttons open the dialog, view-all
     * selects a tab, and the other cards open history or the QR code. Both reset buttons call
     * resetSearch.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlFilter || view.getId() == R.id.llChangeFilter)
        {
            // Filters are parsed here if the template was not yet available when the view was
            // created.
            if(filterData.isEmpty())
            {
                templateObj = mActivity.mViewModel.lmsTiersTemplateObj.getValue();
                parseFilters();
            }
            // Options are reticked from the chips every time the dialog opens, because
            // clearFilterSelection unticks them all. Each chip's positions must still index into
            // filterData, or this throws.
            for (int i = 0; i < selectedFilters.size(); i++)
        {
            filterData.get(selectedFilters.get(i).getCategoryPosition()).getSubcategory().get(selectedFilters.get(i).getSubCategoryPosition()).setIsSelected(true);
        }
        searchText = binding.searchBuyPackView.getText().toString();
        ImpoinRedeemPointsFilterDialog dialog = new ImpoinRedeemPointsFilterDialog(mActivity, searchText, filterData, selectedFilters);
        dialog.show();
        dialog.setFilterDialogCallBack(this);
        } else if (view.getId() == R.id.tvViewAll)
        {
            // The tag is read as a JSONObject carrying position and title, which are passed on as
            // a tab selection.
            JSONObject adapterItems = (JSONObject) view.getTag();
            int categoryId = adapterItems.optInt("position");
            onTabSelected(categoryId, adapterItems.optString("title"));
        } else if(view.getId() == R.id.cvIMPoinHistory)
        {
            mActivity.swiftFragments(LoyaltyMyActivityFragmentNew.class.getName(),null);
        } else if(view.getId() == R.id.cvQRCode)
        {
            try
            {
                // The QR dialog receives the loyaltyid kept in AppPreferences.
                JSONObject parm = new JSONObject();
                AppPreferences preference = AppPreferences.getInstance(mActivity);
                parm.put("loyaltyid", preference.getFromStore("loyaltyid"));
                new LoyaltyQRCodeDialogNew(mActivity, parm).show();
            }catch (Exception e)
            {
                TraceUtils.logException(e);
            }
        }
        else if (view.getId() == R.id.tvReset || view.getId() == R.id.tvResetSearch ) {
            resetSearch();
        }
    }

    /**
     * Registers for page module updates, paired with removal in onDestroy, and logs the screen
     * view. The type argument goes into the static categoryFilter. A missing key gives null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageModuleDataUpdates.getInstance().addObserver(this);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Browse All Redeem Points Page");
        try {
            if(getArguments()!= null)
            {
                categoryFilter = getArguments().getString("type");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Logs the UI event, then inflates the binding. onViewCreated and every later method depend on
     * the binding existing.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String screenName = "Browse All Redeem Points Page";
        try {
            JSONObject jInfo = new JSONObject();
            jInfo.put("category", "UI");
            jInfo.put("screen_name", screenName);
            jInfo.put("msisdn", mActivity.getProfileProperty("msisdn").trim());

            AppAnalytic.getInstance(mActivity).logEventView("ui_loyalty_browse", jInfo);

        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_points_browse_all, container, false);
        return binding.getRoot();
    }

    /**
     * Undoes the observer registration made in onCreate, so the singleton does not keep this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }


    /**
     * When the rewards request fails, the filter bar comes back, the shimmer stops, and a retry
     * dialog opens with code 2000. onOK answers that code by searching again.
     */
    @Override
    public void onError(int requestCode, String ErrorCode) {
        super.onError(requestCode, ErrorCode);
        if (requestCode == 1)
        {
            binding.llSearchFilter.setVisibility(View.VISIBLE);
            binding.shimmerSearchView.stopShimmer();
            binding.shimmerSearchView.setVisibility(View.GONE);
            mActivity.showRetryOopsDialog(2000, "", this);
        }
    }

    /**
     * Request 1 is the rewards search. Request 2 is the tier template: a reply with status 0 and
     * data is stored in the view model and applied through loadTierTemplate. Exceptions from
     * either path are logged.
     */
    @Override
    public void onFinish(int requestCode, Object result, boolean unUsedParamBoolean) {

        try {
            if (requestCode == 1) {
                handleSearchResult(result);

            }
            else

            if (requestCode == 2) {


                JSONObject res = (JSONObject) result;
                String status = res.optString("status");
                if (status.equalsIgnoreCase("0") && res.has("data")) {
                    JSONObject data = res.getJSONObject("data");
                    mActivity.mViewModel.lmsTiersTemplateObj.setValue(data);
                    loadTierTemplate();

                }

            }



        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCancel(int requestCode, Object result) {

    }

    /**
     * Code 2000 comes from the retry dialog opened in onError.
     */
    @Override
    public void onOK(int requestCode, Object Data) {
        if (requestCode == 2000) {
            searchProducts();
        }
    }

    /**
     * Forwards the app bar offset to the activity with a false flag.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mActivity.onOffsetChanged(appBarLayout, verticalOffset,false);
    }

    /**
     * Shows the chip count in a circle, or the options icon when there are no chips, then
     * refreshes the chip list. Any exception is logged, for example when this is called before the
     * adapter exists.
     */
    public final void updateFilterCount() {
         try {
           if (selectedFilters.size() > 0)
            {
                binding.tvFilterCount.setText(String.valueOf(selectedFilters.size()));
                binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.circle));
                binding.tvFilterCount.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.blue_secondary)));
            }
            else
            {
                binding.tvFilterCount.setText("");
               binding.tvFilterCount.setBackground(null);
                binding.tvFilterCount.setBackground(mActivity.getResources().getDrawable(R.drawable.ic_basic_options));
           }

            selectedFilterAdapter.notifyDataSetChanged();
         }catch (Exception e)
         {
             TraceUtils.logException(e);
         }
    }

    /**
     * Returns a new array sorted from fewest to most productpoints, compared as numbers. Comparing
     * as text would put 1500 before 200. A missing or non-numeric value counts as 0 and sorts
     * first. Collections.sort is stable, so ties keep their input order. For example, 200, 1500
     * and abc come out as abc, 200, 1500.
     */
    public final JSONArray sortByPoints (JSONArray jsArray) throws JSONException {

        JSONArray jarray = new JSONArray();
        ArrayList<JSONObject> jsons = new ArrayList<JSONObject>();
        for (int i = 0; i < jsArray.length(); i++)
        {
            jsons.add(jsArray.getJSONObject(i));
        }

        // compares "productpoints" as numbers
        Collections.sort(jsons, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b)
            {
                double valA = a.optDouble("productpoints", 0);
                double valB = b.optDouble("productpoints", 0);

                return Double.compare(valA, valB);
            }
        });


        for (int i = 0; i < jsArray.length(); i++)
        {
            jarray.put(jsons.get(i));
            // Logs each product's points in the sorted order.
            TraceUtils.logE("POints_productpoints",  jsons.get(i).optString("productpoints"));
        }
        return jarray;
    }

    /**
     * Turns the chips in selectedFilters into sortOrder, categoryFilter, minPoints and maxPoints.
     * Each chip's category position is its index in filterData, whose catid is the filter's index
     * in filterArray, the raw template list; the option is looked up by its subcategory position.
     * With no chips, every value goes back to its default.
     */
    public final void syncFiltersFromSelection() {

        //reset filter
        if(selectedFilters.isEmpty())
        {
            // Only an empty chip list resets every field. When chips exist, sortOrder and
            // categoryFilter keep their earlier values unless a chip of that type sets them.
            categoryFilter = "ALL";
            sortOrder = "";
            minPoints = defaultMinPoints;
            maxPoints = defaultMaxPoints;
            return;
        }

         // Only the first points chip in list order sets each bound. For example, chips for 1000
         // to 5000 and then 5000 to 10000 give a range of 1000 to 5000.
         String pstart = "";
         String pend = "";
        for (SelectedFilterItemModel sk:selectedFilters) {

            try {
                // The chip's category position selects the group in filterData, and that group's
                // catid selects the raw filter in filterArray. The two differ when low-quota
                // parsing skipped a filter.
                JSONObject filterObj = filterArray.getJSONObject(filterData.get(sk.getCategoryPosition()).getCategory().getCatid());
                String type = filterObj.optString("type");
                String id = sk.getSubCategoryObj().getId();
                JSONObject obj = Utils.getJSONArray(filterObj,"options").getJSONObject(sk.getSubCategoryPosition());

                if (type.equalsIgnoreCase("sort"))
                {
                    // Sort and category take the last matching chip, because each one overwrites
                    // the value.
                    sortOrder = id;
                }
                //points
                else if (type.equalsIgnoreCase("points"))
                {
                   if(Utils.isNullOrEmpty(pstart))
                   {
                       pstart = obj.optString("min_value");
                   }

                   if(Utils.isNullOrEmpty(pend))
                   {
                       pend = obj.optString("max_value");
                   }
                }
                //category
                else if (type.equalsIgnoreCase("category"))
                {
                    categoryFilter = sk.getSubCategoryObj().getId();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // A points chip with an empty min_value or max_value falls back to the matching default.
        minPoints = Utils.isNullOrEmpty(pstart)?defaultMinPoints:pstart;
        maxPoints = Utils.isNullOrEmpty(pend)?defaultMaxPoints:pend;

    }


    /**
     * Runs its body only on the first resume. isInitMode is cleared afterwards, so returning to
     * the fragment does not search again. The template request, sent only when no tier is known,
     * is not cached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isInitMode)
        {
            if(tierObj == null || tierObj.length() == 0)
            {
            try
            {
                HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
                postTask.setCacheType(0);
                JSONObject params = new JSONObject();
                params.put("type", "LMSV5");
                postTask.initRequest(2, "templatejson", params.toString());
            } catch (Exception e)
                {
                    TraceUtils.logException(e);
                }
                }

            searchProducts();
        }
        isInitMode = false;
    }

    /**
     * Removes the chip and replaces its option and group in filterData with unticked copies. The
     * group's catid, name and type are kept, and its position becomes the chip's category
     * position. With no chips and no text left, a full reset follows. Otherwise the zero state is
     * shown and a new search is sent.
     */
    @Override
    public void onRemoveCategoryItem(SelectedFilterItemModel selectedFilterObj) {

        selectedFilters.remove(selectedFilterObj);
        ArrayList<Subcategory> item = filterData.get(selectedFilterObj.getCategoryPosition()).getSubcategory();
        item.set(selectedFilterObj.getSubCategoryPosition(), new Subcategory(filterData.get(selectedFilterObj.getCategoryPosition()).getSubcategory().get(selectedFilterObj.getSubCategoryPosition()).getImg(), false, filterData.get(selectedFilterObj.getCategoryPosition()).getSubcategory().get(selectedFilterObj.getSubCategoryPosition()).getVal(), filterData.get(selectedFilterObj.getCategoryPosition()).getSubcategory().get(selectedFilterObj.getSubCategoryPosition()).getMapping_field(), filterData.get(selectedFilterObj.getCategoryPosition()).getSubcategory().get(selectedFilterObj.getSubCategoryPosition()).getMapping_value(), filterData.get(selectedFilterObj.getCategoryPosition()).getSubcategory().get(selectedFilterObj.getSubCategoryPosition()).getId()));
        filterData.set(selectedFilterObj.getCategoryPosition(), new Data(new Category(filterData.get(selectedFilterObj.getCategoryPosition()).getCategory().getCatid(), filterData.get(selectedFilterObj.getCategoryPosition()).getCategory().getName(), filterData.get(selectedFilterObj.getCategoryPosition()).getCategory().getType(), selectedFilterObj.getCategoryPosition()), item));
        syncFiltersFromSelection();
        selectedFilterAdapter.notifyDataSetChanged();
        // Uses the last stored searchText, not the current contents of the search field.
        if(selectedFilters.size() ==0 && Utils.isNullOrEmpty(searchText)){
            resetSearch();
        }else{
            clearFilterSelection(false);
            searchProducts();
        }
    }

    /**
     * Index 0 is the All tab and shows llContainer. Any other index shows the category's products
     * from productsByCategory in the recycler. Every tab is then restyled so that only the
     * selected one is red.
     */
    @Override
    public void onTabSelected(int position, String title) {

        // Scrolling is posted 10 ms later and only for an existing tab index, which keeps
        // getChildAt from returning null.
        if(binding.llTags.getChildCount() > position)
        {
            View view = binding.llTags.getChildAt(position);
            new Handler().postDelayed(new TabScrollRunnable(this,view), 10);
        }
        binding.llEmpty.getRoot().setVisibility(View.GONE);

        if (position == 0)
        {
            binding.recyclerview.setVisibility(View.GONE);
            binding.llContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.llContainer.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
            if (productsByCategory.get(title) != null)
            {
                JSONArray array = productsByCategory.get(title);
                if (array != null) {
                    categoryAdapter.setItems(array);
                    binding.recyclerview.setAdapter(categoryAdapter);
                }
            }
        }
        for (int i = 0; i < binding.llTags.getChildCount(); i++)
        {
            View v = binding.llTags.getChildAt(i);
            CardView cvTab = (CardView) v.findViewById(R.id.cvTab);
            TextView tvTab = (TextView) v.findViewById(R.id.tvTab);
            if (i == position) {
                cvTab.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                tvTab.setTextColor(Color.WHITE);
            } else {
                cvTab.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.black10));
                tvTab.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
            }
        }

    }



    /**
     * Sets up the screen in order: the template from the view model, an observer for IMPoin data,
     * bottom banner requests, the points card, click listeners, then the category, chip and search
     * adapters. searchAdapter and selectedFilterAdapter must exist before the first search in
     * onResume.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The horizontal scroll strip is hidden in low-quota mode.
        binding.horizontalScrollView.setVisibility(mActivity.isLowQuotamyIM3? View.GONE : View.VISIBLE);

        if(mActivity.mViewModel.lmsTiersTemplateObj !=null){templateObj = mActivity.mViewModel.lmsTiersTemplateObj.getValue();}else{templateObj = new JSONObject();}
        mActivity.mViewModel.iMPoinData.observe(getViewLifecycleOwner(), new TiersObserver(this));

        JSONObject modulesObj = Utils.getJSONObject(templateObj, "searchresults_modules");
        modulePackages = Utils.getJSONArray(modulesObj,"packages");

        // Created before the module requests so that postPageModuleData can use it when results
        // arrive.
        bottomBanners = new BindBanners(mActivity, "IMPoin Bottom Banner Page");
        JSONArray packages = modulePackages;
        try {
            for (int i = 0; i < packages.length(); i++) {
                // The package index is passed as the result code. postPageModuleData stores it as
                // index on the returned data.
                mActivity.getModulesData("IMPoin Bottom Banner Page", i, packages.getJSONObject(i), this);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }


        bindPointsCard();
        binding.rlFilter.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.tvResetSearch.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerview.setLayoutManager(linearLayoutManager);


        // low quota IM3: narrower side margins for the search list
        if(mActivity.isLowQuotamyIM3)
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rvSearchList.getLayoutParams();
            int margin = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
            params.setMargins(margin,0,margin, 0);
            binding.rvSearchList.setLayoutParams(params);
        }

        binding.cvPoints.cvIMPoinHistory.setOnClickListener(this);
        binding.cvPoints.cvQRCode.setOnClickListener(this);
        binding.llEmpty.getRoot().setVisibility(View.GONE);
        binding.llChangeFilter.setOnClickListener(this);
        binding.llEmpty.ivEmptyIcon.setImageResource(R.drawable.ic__4_shopping_gift_gray);
        binding.llEmpty.tvEmptyTitle.setText(mActivity.getResources().getString(R.string.nrf));

        topBanners = new BindBanners(mActivity, "Browse All Redeem Points Page");

        categoryAdapter = new LoyaltyRewardsBrowseAllAdapter(mActivity);
        categoryAdapter.setOnClickListener(this);
        binding.recyclerview.setAdapter(categoryAdapter);

        // If the template had no filters yet, filterData stays empty and onClick parses it again
        // on first use.
        parseFilters();

           // These overrides are applied after parsing but before onResume's first search, so the
           // first request already uses them.
           if(!Utils.isNullOrEmpty(GlobalSettings.getInstance().getStringProperty("SUB_HISTORY_PSTART")))
           {
           defaultMinPoints = GlobalSettings.getInstance().getStringProperty("SUB_HISTORY_PSTART");
           }
           if(!Utils.isNullOrEmpty(GlobalSettings.getInstance().getStringProperty("SUB_HISTORY_PEND")))
           {
           defaultMaxPoints = GlobalSettings.getInstance().getStringProperty("SUB_HISTORY_PEND") ;
           }



        // Shares the selectedFilters instance, so any in-place change to that list is what this
        // adapter displays.
        selectedFilterAdapter = new BuyFilterSelectedCategoryAdapter(mActivity, selectedFilters);
        selectedFilterAdapter.setActionCallBack(this);
        binding.rvSelectedItemList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        binding.rvSelectedItemList.setAdapter(selectedFilterAdapter);

        searchAdapter = new LoyaltyRewardsBrowseAllAdapter(mActivity);
        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        binding.rvSearchList.setAdapter(searchAdapter);
        try {
            binding.rlFilter.setOnClickListener(this);
            binding.searchBuyPackView .setText(searchText);
            EditText searchBarMain = binding.searchBuyPackView;
            if (searchBarMain != null)
            {
                // Editor actions on the search field are handled by SearchEditorActionListener,
                // which receives this fragment and the field.
                searchBarMain.setOnEditorActionListener(new SearchEditorActionListener(this,searchBarMain));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Only modules for the bottom banner page are handled. Each arrival empties llBottomContainer
     * before parseModulesData draws into it. The container is hidden again when nothing is drawn.
     * Exceptions, such as data that is not valid JSON, are logged.
     */
    @Override
    public void postPageModuleData(String callingFrom, int resultCode, Object resultData) {
        try
        {
            JSONObject moduleData = new JSONObject(resultData.toString());
            moduleData.put("index", resultCode);
            if (!TextUtils.isEmpty(callingFrom) && callingFrom.equalsIgnoreCase("IMPoin Bottom Banner Page")) {
                binding.llBottomContainer.removeAllViews();
                binding.llBottomContainer.setVisibility(View.VISIBLE);
                bottomBanners.parseModulesData(995, moduleData,modulePackages, binding.llBottomContainer, this, this);
                if (binding.llBottomContainer.getChildCount() == 0) {
                    binding.llBottomContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
