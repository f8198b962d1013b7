/*
 * Runs a search page: it asks the activity's view model for the "search_v5" page modules, records
 * which module index is the keyword list (moduleid 49) and which is the store list (moduleid 50),
 * then fetches each module's data and sends it to handleModuleData by position. Store rows get a
 * distance from the last location fix, worked out off the UI thread, then are sorted and swapped
 * into stores on the UI thread, where the first row becomes the default nearest store. A package
 * search is posted as request type 1. onFinish opens the results page and then looks for the first
 * store that matches the typed query. Recent searches live in preferences as one comma-separated
 * string and are rebuilt into removable rows.
 */
package com.calnevia.indosat.care.modules.search;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.callbacks.ILocationCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.databinding.FragmentDefaultSearchNewBinding;
import com.calnevia.indosat.care.model.Stores;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.more.StoreLocatorDetailsFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.LocationAPI;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.HmsGmsUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultSearchFragmentNew extends BaseFragment implements View.OnClickListener, ILocationCallback, PageModuleDataUpdates.OnDataRefresh {
    /**
     * Compared with the module array length, so a value of zero marks an empty module list.
     */
    public static final int DEFAULT_CODE = 0;

    public FragmentDefaultSearchNewBinding binding;

    /**
     * Filled from the "recentsearch" preference in onViewCreated. Each entry's list index is also
     * the tag on its row's close button.
     */
    public ArrayList<String> recentSearches = new ArrayList<>();
    /**
     * Holds the last keyword array shown by showPopularSearches and is passed as a string to the
     * results page.
     */
    public JSONArray popularSearches = new JSONArray();
    public String searchQuery = "";
    public BindBanners banners;
    /**
     * Index in the low-quota module array of the module with moduleid 49, or -1 when there is
     * none. Module indexes start at 0, so -1 never matches a position in handleModuleData.
     */
    public int popularSearchPosition = -1;
    public LocationAPI locationApi;
    /**
     * Index of the module with moduleid 50, or -1. It is also written into the default nearest
     * store under "index" and passed to the results page.
     */
    public int storeLocatorPosition = -1;

    /**
     * Every module from the last module list except the moduleid 49 one. It is reset to empty when
     * the list is null or empty.
     */
    public JSONArray displayingPageModules = new JSONArray();
    /**
     * Final, so it is only cleared and refilled in place by replaceStores. onClick reads row tags
     * as indexes into this list.
     */
    public final ArrayList<JSONObject> stores = new ArrayList<>();
    public String webBookingUrl = "";
    /**
     * Last location fix. If either value is zero, it counts as no fix and store distances are not
     * computed.
     */
    public double latitude = 0, longitude = 0;

    /**
     * First store of the sorted list, set in replaceStores, and the fallback for
     * getNearestStoreSearchOrDefault.
     */
    public JSONObject nearestStoreDefault = new JSONObject();
    /**
     * First store matching the search box text, or null when nothing matches or the search fails.
     */
    public JSONObject nearestStore = new JSONObject();

    /**
     * Builds a new list of the elements the predicate accepts, in iteration order. For example,
     * [1, 2, 3] with an "is odd" predicate gives [1, 3].
     */
    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        for (T element : target) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }

        return result;
    }

    @Override
    public void onFinish(int requestType, Object responseObject, boolean status) {
        // Only request type 1 is handled, the one posted by requestPackageSearch. Status "0" with
        // a "data" field opens the results, and any other status shows the server message. The
        // loading dialog is hidden before parsing, so a parse failure still closes it.
        if (requestType == 1) {
            hideLoadingDialog();
            try {
                JSONObject response = new JSONObject(responseObject.toString());
                if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                    openSearchResults(new JSONObject(response.optString("data")));
                } else {
                    mActivity.showTopAlert("", response.optString("message"));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Rebuilds every row from the given list, and the heading and container are hidden when the
     * list is empty.
     */
    public final void showRecentSearches(ArrayList<String> recentSearches) {
        if (recentSearches.isEmpty()) {
            binding.tvRecentSearch.setVisibility(View.GONE);
            binding.layoutRecentSearch.setVisibility(View.GONE);
        } else {
            binding.tvRecentSearch.setVisibility(View.VISIBLE);
            binding.layoutRecentSearch.setVisibility(View.VISIBLE);
        }
        // Old rows are removed first, so repeated calls do not stack duplicate rows.
        binding.layoutRecentSearch.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            for (int i = 0; i < recentSearches.size(); i++) {
                View row = inflater.inflate(R.layout.item_popular_search, null);
                TextView textView = row.findViewById(R.id.tvKeyword);
                textView.setText(recentSearches.get(i));
                row.setOnClickListener(new RecentSearchClickListener(this, textView));
                // The close button keeps its row's index as a string, so the remove listener can
                // find the entry it belongs to.
                row.findViewById(R.id.ivClose).setTag("" + i);
                row.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
                row.findViewById(R.id.ivClose).setOnClickListener(new RecentSearchRemoveListener(this));

                binding.layoutRecentSearch.addView(row);
            }
        }
    }

    /**
     * Sends a "ui_search" analytics view event with the term as the title. Both typed queries and
     * the "Clear All" action are logged through it.
     */
    public final void logSearchEvent(String term) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("title", term);
            obj.put("origin", "");
            obj.put("screen_name", "Search Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_search", obj);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void parseStoreList(Object mObject) {
        try {
            JSONObject jsonObject = new JSONObject(mObject.toString());
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                jsonObject = jsonObject.getJSONObject("data");
                webBookingUrl = jsonObject.optString("webbooking_url");
                webBookingUrl = webBookingUrl.replace("http://", "https://");
                JSONArray storeList = jsonObject.getJSONArray("storelist");
                // Rows are collected on the computation thread and swapped into stores on the UI
                // thread once sorted.
                final ArrayList<JSONObject> parsedStores = new ArrayList<>();
                // Each index is mapped to its row. A row that is not an object makes getJSONObject
                // throw inside map, which ends the whole stream through onError rather than
                // onNext.
                Observable.range(0, storeList.length()).map(storeList::getJSONObject).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.computation()).subscribe(new DisposableObserver<JSONObject>() {
                    @Override
                    public void onNext(@NotNull JSONObject jsonObject) {
                        try {
                            // Without a fix, or without coordinates on the row, the store is still
                            // kept but gets no "distance" or "plan_distance" keys.
                            if (DefaultSearchFragmentNew.this.latitude != 0 && DefaultSearchFragmentNew.this.longitude != 0 &&
                                    !Utils.isNullOrEmpty(jsonObject.optString("lattitude")) &&
                                    !Utils.isNullOrEmpty(jsonObject.optString("longitude"))) {
                                // Whitespace is stripped and a decimal comma becomes a dot, so "
                                // -6,175 " parses as -6.175. If parsing still fails, the exception
                                // skips parsedStores.add and that store is dropped from the list.
                                double lattitude = Double.parseDouble(jsonObject.optString("lattitude").replaceAll("\\s", "").replaceAll(",", "."));
                                double longitude = Double.parseDouble(jsonObject.optString("longitude").replaceAll("\\s", "").replaceAll(",", "."));
                                double distance = Utils.getDistanceBetween2LatLongs(lattitude, longitude, DefaultSearchFragmentNew.this.latitude, DefaultSearchFragmentNew.this.longitude);
                                // The distance is formatted with one decimal in the English
                                // locale, so 3.456 becomes "3.5" inside the km string. The raw
                                // double is stored as "plan_distance", which onClick passes on to
                                // the detail page.
                                jsonObject.put("distance", mActivity.getResources().getString(R.string.km, String.format(Locale.ENGLISH, "%.1f", distance)));
                                jsonObject.put("plan_distance", distance);
                            }
                            parsedStores.add(jsonObject);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    }

                    // Errors are dropped. stores keeps its previous contents and the default
                    // nearest store is not updated.
                    @Override
                    public void onError(@NotNull Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // Sorting runs on the computation thread before the handoff, so the UI
                            // thread only swaps in a list that is already ordered.
                            Collections.sort(parsedStores, StoreDistanceComparator.INSTANCE);
                            // Observers run on a computation thread, so the list swap and view
                            // update are posted to the UI thread.
                            mActivity.runOnUiThread(() -> replaceStores(parsedStores));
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

    /**
     * Runs on the UI thread. The shared list is refilled in place, then its first element becomes
     * the default nearest store and NearestStoreUpdateRunnable runs straight away on this same
     * thread.
     */
    private void replaceStores(List<JSONObject> sortedStores) {
        try {
            stores.clear();
            stores.addAll(sortedStores);
            // Returning here avoids calling get(0) on an empty list when no store survived.
            if (stores.isEmpty())
                return;
            nearestStoreDefault = stores.get(0);
            // nearestStoreDefault is the same object as stores.get(0), so the "index" key also
            // shows up on that list row.
            nearestStoreDefault.put("index", storeLocatorPosition);
            new NearestStoreUpdateRunnable(this).run();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Routes module data by position. The keyword module's "data" array becomes the popular search
     * rows, the store module goes to parseStoreList, and any other module is drawn by banners into
     * llContainer, which is shown only if it then has children.
     */
    public final void handleModuleData(int position, Object mObject) {
        try {
            if (position == popularSearchPosition) {
                JSONObject childJsonObj = new JSONObject(mObject.toString());
                JSONArray keywords = Utils.getJSONArray(childJsonObj, "data");
                showPopularSearches(keywords);
            } else if (position == storeLocatorPosition) {
                parseStoreList(mObject);
            } else {
                banners.parseModulesData(position, mObject, mActivity.mViewModel.searchPageModules.getValue(), binding.llContainer, this, this);
                if (binding.llContainer.getChildCount() > 0) {
                    binding.llContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.llContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postPageModuleData(String method, int position, Object mObject) {
        try {
            if (TextUtils.isEmpty(method) || !method.equalsIgnoreCase("search_v5")) {
                return;
            }
            handleModuleData(position, mObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same toolbar setup runs again in onHiddenChanged whenever the fragment is shown
        // again.
        mListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.search), 8, R.drawable.ic_help);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClearAll:
                logSearchEvent("Clear All");
                try {
                    recentSearches.clear();
                    showRecentSearches(recentSearches);
                    // Saving an empty string matches the check in onViewCreated that treats an
                    // empty value as no history.
                    AppPreferences.getInstance(mActivity).addToStore("recentsearch", "", false);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case R.id.llRowItem:
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("action", "Detail");
                    obj.put("category", "UI");
                    obj.put("screen_name", "Search Page");
                    AppAnalytic.getInstance(mActivity).logEventView("store_locator", obj);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                // The row's tag is parsed as an int index into the current stores list.
                JSONObject jsonObject = stores.get(Integer.parseInt(view.getTag().toString()));
                Stores store = new Stores();
                store.setId(jsonObject.optString("id"));
                store.setName(jsonObject.optString("name"));
                store.setCity(jsonObject.optString("city"));
                store.setAddress(jsonObject.optString("address"));
                store.setLatitude(jsonObject.optString("lattitude"));
                store.setLongnitude(jsonObject.optString("longitude"));
                store.setStoredesc(jsonObject.optString("store_desc"));
                store.setDistance(jsonObject.optString("distance"));
                // "distance" and "plan_distance" exist only for stores handled while a location
                // fix was present.
                store.setPlanDistance(Utils.getDoubleValue(jsonObject, "plan_distance"));
                mActivity.swiftFragments(StoreLocatorDetailsFragment.newInstance(store, webBookingUrl), StoreLocatorDetailsFragment.class.getName());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Search Page");
        // Registered here and removed in onDetach, so page module responses can reach
        // postPageModuleData while the fragment is attached.
        PageModuleDataUpdates.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_default_search_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopLocationUpdates is called from onDestroyView, onDestroy and onDetach. Its null check
        // makes the extra calls harmless when no LocationAPI was ever created.
        stopLocationUpdates();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLocationUpdates();
    }

    public final void stopLocationUpdates() {
        if (locationApi != null)
            locationApi.stop(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopLocationUpdates();
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            mListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.search), 8, R.drawable.ic_help);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banners = new BindBanners(mActivity, "Search Page");
        binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        String bubbleImg = GlobalSettings.getInstance().getStringProperty("BUBBLE_IMAGE_URL");
        // The setting can hold two values split by "||": the second is used when the language code
        // is "id", otherwise the first. For example, "a||b" splits into ["a", "b"], so "id" picks
        // "b".
        if (bubbleImg.contains("||")) {
            String[] conversationImage = bubbleImg.split("[|][|]");
            if (mActivity.getLCode().trim().equalsIgnoreCase("id")) {
                bubbleImg = conversationImage[1];
            } else {
                bubbleImg = conversationImage[0];
            }
        }
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // though the view model lives on the activity.
        mActivity.mViewModel.searchPageModules.observe(getViewLifecycleOwner(), new EventObserver<JSONArray>() {
            @Override
            public void onEvent(JSONArray mObject) {
                super.onEvent(mObject);
                hideLoadingDialog();
                try {
                    // An empty or null module list hides the container and resets
                    // displayingPageModules. Otherwise the array is rebuilt from the modules.
                    if (mObject == null || mObject.length() == DEFAULT_CODE) {
                        binding.llContainer.setVisibility(View.GONE);
                        displayingPageModules = new JSONArray();
                        return;
                    }

                    displayingPageModules = new JSONArray();
                    // Module positions are indexes into this low-quota array, not into mObject,
                    // and the same index i is passed as the position for each module's data.
                    JSONArray mArray = mActivity.getLowQuotaArray(mObject);
                    for (int i = 0; i < mArray.length(); i++) {
                        JSONObject obj = mArray.getJSONObject(i);
                        // The moduleid 49 module is only remembered by position and left out of
                        // displayingPageModules. The moduleid 50 module is both remembered and
                        // kept.
                        if (obj.optString("moduleid").equalsIgnoreCase("49")) {
                            popularSearchPosition = i;
                        } else if (obj.optString("moduleid").equalsIgnoreCase("50")) {
                            storeLocatorPosition = i;
                            displayingPageModules.put(obj);
                        } else {
                            displayingPageModules.put(obj);
                        }
                        // When AppBanners reports no data, a request is posted to the domain plus
                        // the module's "method" with the method tag "search_v5". Its response
                        // comes back through postPageModuleData, which passes only that tag on to
                        // handleModuleData.
                        AppBanners.getInstance().getAppBanners(i, obj.optString("sourceid"), obj, new IAppBannersHandler() {
                            @Override
                            public void onDataAvailable(int position, Object result) {
                                handleModuleData(position, result);
                            }

                            @Override
                            public void onDataNotAvailable(int position, JSONObject obj) {
                                try {
                                    String mUrl = AppSettings.getInstance().getPropertyValue("domain") + obj.optString("method");
                                    JSONObject reqDataObj = new JSONObject();
                                    reqDataObj.put("sourceid", obj.optString("sourceid"));
                                    mActivity.continuePageModuleDataRequest(reqDataObj, mUrl, "search_v5", position, obj, DefaultSearchFragmentNew.this);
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
        try {
            // Positions are reset before the new request, so indexes from an earlier module list
            // cannot match data for this view.
            storeLocatorPosition = -1;
            popularSearchPosition = -1;
            mActivity.mViewModel.getPageModules(mActivity, "search_v5");
            // The dialog shown here is hidden by the module observer when the list arrives.
            showLoadingDialog();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        String rsearches = AppPreferences.getInstance(mActivity).getFromStore("recentsearch");
        // History is one comma-separated string, and an empty string means none. A comma in a
        // term is stored as a space, so each term comes back as one entry.
        if (!rsearches.equalsIgnoreCase("")) {
            String[] searches = rsearches.split(",");
            recentSearches = new ArrayList<>(Arrays.asList(searches));
        }
        showRecentSearches(recentSearches);

        // Location tracking starts only when Google Mobile Services are available. Otherwise
        // locationApi stays null and stores never get distances.
        if (HmsGmsUtil.isGmsAvailable(mActivity)) {
            locationApi = new LocationAPI(mActivity);
            locationApi.addTrackObserver(this);
            locationApi.initialize();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the result on so the location helper can react to its own settings or resolution
        // requests.
        if (locationApi != null)
            locationApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (locationApi != null) {
            locationApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void locationEnabled(boolean locationEnabled) {

    }

    @Override
    public void locationError(String message) {
        // Location errors are shown to the user as a top alert with an empty title.
        mActivity.showTopAlert("", message);
    }

    @Override
    public void locationPoint(double latitude, double longitude, Address address) {
        try {
            this.latitude = latitude;
            this.longitude = longitude;
            // With no stores yet, only the coordinates are saved and they take effect when
            // parseStoreList runs.
            if (!stores.isEmpty()) {
                final ArrayList<JSONObject> updatedStores = new ArrayList<>();
                // A snapshot is iterated because replaceStores may clear stores on the UI thread
                // meanwhile. The snapshot holds the same row objects, so distance keys are written
                // into them before the sorted list is swapped in.
                Observable.fromIterable(new ArrayList<JSONObject>(stores)).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.computation()).subscribe(new DisposableObserver<JSONObject>() {
                    @Override
                    public void onNext(@NotNull JSONObject jsonObject) {
                        try {
                            if (DefaultSearchFragmentNew.this.latitude != 0 && DefaultSearchFragmentNew.this.longitude != 0 &&
                                    !Utils.isNullOrEmpty(jsonObject.optString("lattitude")) &&
                                    !Utils.isNullOrEmpty(jsonObject.optString("longitude"))) {
                                double lattitude = Double.parseDouble(jsonObject.optString("lattitude").replaceAll("\\s", "").replaceAll(",", "."));
                                double longitude = Double.parseDouble(jsonObject.optString("longitude").replaceAll("\\s", "").replaceAll(",", "."));
                                double distance = Utils.getDistanceBetween2LatLongs(lattitude, longitude, DefaultSearchFragmentNew.this.latitude, DefaultSearchFragmentNew.this.longitude);
                                jsonObject.put("distance", mActivity.getResources().getString(R.string.km, String.format(Locale.ENGLISH, "%.1f", distance)));
                                jsonObject.put("plan_distance", distance);
                            }
                            updatedStores.add(jsonObject);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onComplete() {
                        try {
                            Collections.sort(updatedStores, StoreDistanceComparator.INSTANCE);
                            mActivity.runOnUiThread(() -> replaceStores(updatedStores));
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

    /**
     * Passes the response, the keywords, the current query and both module positions to the
     * results page, then looks for a matching nearest store.
     */
    public final void openSearchResults(JSONObject obj) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("json", obj.toString());
            // A null keyword array is sent as "[]".
            bundle.putString("popular_search", popularSearches != null ? popularSearches.toString() : "[]");
            bundle.putString("querystring", binding.etSearch.getText().toString());
            bundle.putInt("storeLocatorPosition", storeLocatorPosition);
            bundle.putInt("popularSearchPosition", popularSearchPosition);
            mActivity.swiftFragments(SearchResultsFragmentNew.class.getName(), bundle);
            searchNearestStore();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Clears and rebuilds the keyword rows, and keeps the array so openSearchResults can pass it
     * on.
     */
    public final void showPopularSearches(JSONArray arr) {
        binding.layoutPopularSearch.removeAllViews();
        popularSearches = arr;
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            for (int i = 0; i < arr.length(); i++) {
                View row = inflater.inflate(R.layout.item_popular_search, null);
                TextView textView = row.findViewById(R.id.tvKeyword);
                textView.setText(arr.optString(i));
                row.setOnClickListener(new PopularSearchClickListener(this, textView));
                if (i == arr.length() - 1) {
                    //hide divider line for last element
                    row.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                binding.layoutPopularSearch.addView(row);
            }
        }
    }

    public JSONArray getDisplayingPageModules() {
        return displayingPageModules;
    }

    public JSONObject getNearestStoreSearch() {
        return nearestStore;
    }

    public JSONObject getNearestStoreSearchOrDefault() {
        // The matched store is used only when it is non-empty and the search box holds text. For
        // example, with an empty search box the default is returned even if an earlier search set
        // nearestStore.
        if (nearestStore != null && nearestStore.length() > 0 && !Utils.isNullOrEmpty(binding.etSearch.getText().toString())) {
            return nearestStore;
        }
        return nearestStoreDefault;
    }

    /**
     * Uses request type 1 so that onFinish handles the reply. The task's own progress is turned
     * off because this method shows the fragment's loading dialog, which onFinish hides.
     */
    public void requestPackageSearch(String query) {
        try {
            showLoadingDialog();
            logSearchEvent(query);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SEARCH_TERM", query);
            jsonObject.put("servicename", "GET PACKAGE");
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.initRequest(1, "packagesearch",
                    jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public FragmentDefaultSearchNewBinding getmBinding() {
        return binding;
    }

    /**
     * With an empty query it returns without posting anything. Otherwise SearchTermPredicate
     * filters stores on the computation thread, and because stores is sorted, the first match is
     * taken as the nearest.
     */
    public final void searchNearestStore() {
        try {
            final String searchQuery = binding.etSearch.getText().toString();
            if (Utils.isNullOrEmpty(searchQuery))
                return;
            Observable.fromIterable(stores).observeOn(Schedulers.computation()).filter(new SearchTermPredicate(searchQuery)).toList().subscribe(new DisposableSingleObserver<List<JSONObject>>() {
                @Override
                public void onSuccess(@NotNull List<JSONObject> mArray) {
                    // No match leaves nearestStore null, and that null is posted to nearestOutlet.
                    if (!mArray.isEmpty())
                        nearestStore = mArray.get(0);
                    else
                        nearestStore = null;

                    // postValue is used because this callback runs on a computation thread rather
                    // than the main thread.
                    mActivity.mViewModel.nearestOutlet.postValue(nearestStore);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed filter also clears the match and posts null, so observers of
                    // nearestOutlet are not left with an old store.
                    nearestStore = null;
                    mActivity.mViewModel.nearestOutlet.postValue(nearestStore);
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
            mActivity.mViewModel.nearestOutlet.postValue(null);
        }
    }

    /**
     * The test that filter applies to each element. Only elements for which it returns true are
     * kept.
     */
    public interface Predicate<T> {
        boolean apply(T element);
    }
}
