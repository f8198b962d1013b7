/*
 * Builds the search results screen from the fragment arguments. First it adds popular-search
 * chips, then the commercial package results, then the page-module banners under them.
 * onViewCreated reads positions and JSON from the Bundle and takes one of three routes: it renders
 * commercial packages (which then calls loadBanners), it shows only the banners when a
 * nearest-store result exists, or it shows the empty layout. loadBanners walks the search page
 * modules once. Modules with id "50" are drawn straight from the nearest-store data, and the
 * others come from AppBanners or from a network request whose reply returns through
 * postPageModuleData. The fragment must stay registered with PageModuleDataUpdates from onCreate
 * until onDetach for those replies to arrive.
 */
package com.calnevia.indosat.care.modules.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentDefaultSearchResultsNewBinding;
import com.calnevia.indosat.care.modules.buy.BrandFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultsFragmentNew extends BaseFragment implements View.OnClickListener, PageModuleDataUpdates.OnDataRefresh {

    /**
     * Number of results shown. It starts at 0, gains 1 when a nearest-store result exists, and
     * gains the Integer tags of the commercial package views in updateResultsCount.
     */
    public MutableLiveData<Integer> resultsCount = new MutableLiveData<>(0);
    public FragmentDefaultSearchResultsNewBinding binding;
    public BindBanners commercialBanners, defaultBanners;
    /**
     * Module indexes taken from the arguments: the popular-search index is skipped and the
     * store-locator index is sent to loadDefaultModules. The value -1 matches no module, because
     * loadBanners counts indexes from 0.
     */
    public int popularSearchPosition = -1;
    public int storeLocatorPosition = -1;
    public JSONObject nearestStoreSearch = null;
    public JSONArray searchModules = null;
    /**
     * Stops loadBanners from requesting the modules twice. It is set only after the whole loop
     * finishes without an exception, so a failed pass can be retried.
     */
    public boolean modulesLoaded = false;

    public final static int defaultIndex = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restores this screen's toolbar (close icon, search title, help icon) each time the
            // fragment is shown again, using the same call as onActivityCreated.
            mListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.search), View.GONE, R.drawable.ic_help);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with addObserver in onCreate, so postPageModuleData is no longer called after
        // detach.
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.search), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that replies to requests made by continuePageModuleDataRequest in
        // loadBanners reach postPageModuleData.
        PageModuleDataUpdates.getInstance().addObserver(this);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Search Results Page");
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_default_search_results_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses two separate binders: commercial packages go into llContainer and page modules into
        // llContainerDefaultModules.
        commercialBanners = new BindBanners(mActivity, "Search Results Page");
        defaultBanners = new BindBanners(mActivity, "Search Results Page");

        mActivity.mViewModel.referralScreenName = "Search Page";

        // Takes the view model's module list. loadBanners later replaces it with the array
        // returned by getLowQuotaArray.
        this.searchModules = mActivity.mViewModel.searchPageModules.getValue();

        // Tapping the search box goes back to the search input fragment instead of editing the
        // query here.
        binding.etSearch.setOnClickListener(v -> {
                mActivity.swiftFragments(DefaultSearchFragmentNew.class.getName(), null);
        });

        binding.layoutNoData.ivEmptyIcon.setImageResource(R.drawable.ic_basic_search);
        binding.layoutNoData.ivEmptyIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.black40)));
        binding.layoutNoData.tvEmptyTitle.setText(mActivity.getResources().getString(R.string.rnf));
        binding.layoutNoData.tvEmptyDesc.setText(mActivity.getResources().getString(R.string.ptudk));
        binding.layoutNoData.tvEmptyDesc.setVisibility(View.VISIBLE);
        resultsCount.observe(getViewLifecycleOwner(), aInteger -> {
        });

        try {
            // Reads the nearest-store result from the search input fragment. A failed lookup or
            // cast lands in the catch, leaving nearestStoreSearch null and the count at 0.
            nearestStoreSearch = ((DefaultSearchFragmentNew) mActivity.getFragmentByTag(DefaultSearchFragmentNew.class.getName())).getNearestStoreSearch();
            if(nearestStoreSearch != null && nearestStoreSearch.length() > 0)
                resultsCount.setValue(resultsCount.getValue() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Expected keys are storeLocatorPosition, popularSearchPosition, querystring,
        // popular_search (a JSON array string, default "[]") and json. If json is absent,
        // requireNonNull throws after the chips are already drawn, and the rest of this block is
        // skipped.
        if(getArguments() != null) {
            Bundle bundle = getArguments();
            storeLocatorPosition = Utils.getBundleInt("storeLocatorPosition", bundle, -1);
            popularSearchPosition = Utils.getBundleInt("popularSearchPosition", bundle, -1);
            binding.etSearch.setText(bundle.getString("querystring", ""));

            try {
                String popular_search = bundle.getString("popular_search", "[]");
                showRecommendations(new JSONArray(popular_search));
                JSONObject json = new JSONObject((String) Objects.requireNonNull(bundle.getString("json")));
                // If commercial categories are present they are rendered. Otherwise, with no
                // nearest store the empty layout is shown, and with a nearest store only the
                // banners load.
                if (mActivity.getJSONArray(json, "commercial_package_category").length() > 0) {
                    loadCommercialPackages(json);
                } else {
                    if(nearestStoreSearch == null || nearestStoreSearch.length() == 0) {
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                        binding.llContainerResults.setVisibility(View.GONE);
                    } else {
                        loadBanners();
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else {
            // Without arguments, only the empty state is shown.
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    public final void loadBanners() {
        if(modulesLoaded)
            return;

        // The indexes i below refer to the array returned by getLowQuotaArray, not to the view
        // model's original list.
        searchModules = mActivity.getLowQuotaArray(searchModules);
        try {
            for (int i = 0; i < searchModules.length(); i++) {
                JSONObject jsonObject = searchModules.getJSONObject(i);
                // The module id is compared as a case-insensitive string. A "50" module is drawn
                // at once from the nearest-store data instead of being fetched.
                if (jsonObject.optString("moduleid").equalsIgnoreCase("50")) {
                    loadDefaultModules();
                } else {
                    // The loop index is passed through the callbacks so showModuleData can match
                    // it against popularSearchPosition and storeLocatorPosition.
                    AppBanners.getInstance().getAppBanners(i, jsonObject.optString("sourceid"), jsonObject, new IAppBannersHandler() {
                        @Override
                        public void onDataAvailable(int index, Object data) {
                            showModuleData(index, data);
                        }

                        @Override
                        public void onDataNotAvailable(int index, JSONObject jsonObject) {
                            try {
                                // The fallback URL is the "domain" setting followed by the
                                // module's method. The request is tagged "search_v5" with this
                                // fragment as receiver, so the reply comes back through
                                // postPageModuleData.
                                String url = AppSettings.getInstance().getPropertyValue("domain") + jsonObject.optString("method");
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("sourceid", jsonObject.optString("sourceid"));
                                mActivity.continuePageModuleDataRequest(jsonObject1, url, "search_v5", index, jsonObject, SearchResultsFragmentNew.this);
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                        }
                    });
                }
            }

            modulesLoaded = true;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public final void loadDefaultModules() {

        try {
            // Uses the nearest store, or the search fragment's default when there is none, and
            // stamps it with storeLocatorPosition before parsing it as module type 50.
            JSONObject nearestStoreSearchOrDefault = ((DefaultSearchFragmentNew) mActivity.getFragmentByTag(DefaultSearchFragmentNew.class.getName())).getNearestStoreSearchOrDefault();
            nearestStoreSearchOrDefault.put("index", storeLocatorPosition);

            defaultBanners.parseModulesData(50, nearestStoreSearchOrDefault, searchModules, binding.llContainerDefaultModules, this, this);

            // The results area is shown only when parsing added views. The else branch hides this
            // container and leaves layoutEmpty and llContainerResults as they were.
            if (binding.llContainerDefaultModules.getChildCount() > 0) {
                binding.llContainerResults.setVisibility(View.VISIBLE);
                binding.llContainerDefaultModules.setVisibility(View.VISIBLE);
                binding.layoutEmpty.setVisibility(View.GONE);
            } else {
                binding.llContainerDefaultModules.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // Only the view-all control is handled, and it opens BrandFragment. Other ids fall
                // through.
                case R.id.llViewAll:
                    mActivity.swiftFragments(BrandFragment.class.getName(), null);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postPageModuleData(String sourceId, int moduleIndex, Object data) {
        try {
            // Only replies tagged "search_v5", the tag used by loadBanners, are drawn. Other
            // updates from the shared observer are ignored.
            if(!TextUtils.isEmpty(sourceId) && sourceId.equalsIgnoreCase("search_v5")) {
                showModuleData(moduleIndex, data);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showModuleData(int index, Object data) {
        try {

            // The popular-search module is not drawn here, and the store-locator module is redrawn
            // from the nearest-store data instead of the data passed in.
            if(index == popularSearchPosition)
                return;

            if(index == storeLocatorPosition) {
                loadDefaultModules();
                return;
            }

            defaultBanners.parseModulesData(index, data, searchModules, binding.llContainerDefaultModules, this, this);

            if (binding.llContainerDefaultModules.getChildCount() > 0) {
                binding.llContainerResults.setVisibility(View.VISIBLE);
                binding.llContainerDefaultModules.setVisibility(View.VISIBLE);
                binding.layoutEmpty.setVisibility(View.GONE);
            } else {
                binding.llContainerDefaultModules.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void updateResultsCount() {
        // Adds the Integer tag of each commercial view onto the current count. For example, a
        // start of 1 from a nearest store plus tags 3 and 2 gives 6, which is shown in the
        // showingresult text.
        for(int i=0; i<binding.llContainer.getChildCount(); i++) {
            View v = binding.llContainer.getChildAt(i);
            if(v.getTag() instanceof Integer) {
                if (resultsCount != null && resultsCount.getValue() != null)
                    resultsCount.setValue(resultsCount.getValue() + (Integer) v.getTag());
            }
        }
        SpannableUtils.setOoredoHeavyTextSpanStyle(mActivity, binding.tvFoundPackageTxt, mActivity.getResources().getString(R.string.showingresult, String.valueOf(resultsCount.getValue())), "", R.color.black40);
    }

    public final void loadCommercialPackages(JSONObject json) {
        try {
            if (json.has("commercial_package_category")) {
                // Parsed as module type 19 with no module list, into llContainer.
                commercialBanners.parseModulesData(19, json, null, binding.llContainer, this, this);
                if (binding.llContainer.getChildCount() > 0) {
                    binding.llContainerResults.setVisibility(View.VISIBLE);
                    binding.llContainer.setVisibility(View.VISIBLE);
                    binding.layoutEmpty.setVisibility(View.GONE);
                    // Banners load only when commercial results rendered. If none rendered, the
                    // empty layout is shown and no banners are requested.
                    loadBanners();
                } else {
                    binding.llContainerResults.setVisibility(View.GONE);
                    binding.llContainer.setVisibility(View.GONE);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so the count text is always set once packages are parsed.
                updateResultsCount();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showRecommendations(JSONArray popularSearches) {
        try {
            // Clears the old chips so repeated calls do not stack duplicates.
            binding.layoutSearchRecommendation.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                for (int x = 0; x < popularSearches.length(); x++) {

                    View row = inflater.inflate(R.layout.item_popular_search, null);
                    TextView textView = (TextView) row.findViewById(R.id.tvKeyword);
                    textView.setText(popularSearches.optString(x));
                    // Tapping a chip only copies its keyword into the search box text.
                    row.setOnClickListener(v -> binding.etSearch.setText(textView.getText()));
                    binding.layoutSearchRecommendation.addView(row);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
