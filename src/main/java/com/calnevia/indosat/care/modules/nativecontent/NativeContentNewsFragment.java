/*
 * Builds a news landing page from a server-defined list of modules. getPageModules asks for the
 * "news" page; handleModulesResponse then requests the data for each distinct module method and
 * records which dataItems index belongs to each source id. Results come back through
 * postPageModuleData. News feeds go to handleNewsResponse, which builds one tab per category,
 * splits items into four capped slots and binds them into mainContainer. Other modules are bound
 * at once or held in pendingModuleData until the news is in. The views must be found in
 * onViewCreated before getPageModules runs.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.NativeContentNewsAdapter;
import com.calnevia.indosat.care.adapters.SimpleDividerItemDecoration;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.TabSelectionCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import core.app.helpers.ext.AppHelpers;
import core.ui.main.view.news.listeners.TabClickListener;
import core.ui.main.view.news.listeners.ViewMoreClickListener;
import core.ui.main.view.news.listeners.NewsComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click handler for the refresh button and news rows, as the request handler for the
 * getmodules call, as an observer of PageModuleDataUpdates for module data, and as the callback
 * for its own tabs.
 */
public class NativeContentNewsFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, PageModuleDataUpdates.OnDataRefresh, TabSelectionCallback {

    public static final int DEFAULT_INDEX = 0;
    public ViewGroup failView;
    public BindBanners bindBanners;
    public ViewGroup tabContainer;
    public LinearLayout mainContainer;
    public LinearLayout secondaryContainer;
    public LinearLayout recentNewsContainer;
    /**
     * The "data" array from the getmodules response; its positions are the values in both index
     * maps and the keys of pendingModuleData.
     */
    public JSONArray dataItems;
    public View view;
    /**
     * Read from the "category" argument in onViewCreated; a tab whose trimmed text matches it,
     * ignoring case, is clicked as soon as it is added.
     */
    public String initialCategory = "";
    /**
     * Slots 1 to 3 hold items whose "slot" field is "1", "2" or "3", collected across all
     * categories and capped at 10 items each.
     */
    public final JSONArray slot1Items = new JSONArray();
    public final JSONArray slot2Items = new JSONArray();
    public final JSONArray slot3Items = new JSONArray();
    /**
     * Slot "4" items, capped at 10. The field is replaced by a sorted copy in handleNewsResponse,
     * so it is not final.
     */
    public JSONArray recentNewsItems = new JSONArray();
    /**
     * Maps source id to dataItems index for items whose method contains "rss/news";
     * handleNewsResponse and onTabSelected look up ids 1 to 4 here.
     */
    public final TreeMap<Integer, Integer> newsIndexBySource = new TreeMap<>();
    /**
     * Maps source id to dataItems index for all other modules; postPageModuleData and
     * onTabSelected use it to find where a module's data belongs.
     */
    public final TreeMap<Integer, Integer> moduleIndexBySource = new TreeMap<>();
    /**
     * Maps each non-empty feed category to its items. A tab text that is not "All" is used as a
     * key here.
     */
    public final TreeMap<String, JSONArray> categoryItems = new TreeMap<>();
    /**
     * Module responses keyed by dataItems index. Those that arrived before dataLoaded are bound
     * once the news data is in.
     */
    public final TreeMap<Integer, JSONObject> pendingModuleData = new TreeMap<>();
    /**
     * Set only after handleNewsResponse has bound the slots; until then postPageModuleData only
     * buffers module data.
     */
    public boolean dataLoaded;
    public BaseFragment.OnFragmentInteractionListener interactionListener;

    /**
     * @param txt Tab Text
     */
    public final void addTab(String txt, TabSelectionCallback listener) {
        // A new tab view is inflated on each call and added at the end of tabContainer.
        View view = View.inflate(mActivity, R.layout.custom_tab_nativecontent_news, null);
        ViewGroup vgTab = view.findViewById(R.id.cvTab);
        TextView textViewTab = view.findViewById(R.id.tvTab);
        textViewTab.setText(txt);
        // The tag is the tab's position, taken before the view is added: the first tab gets 0 and
        // the third gets 2.
        vgTab.setTag(tabContainer.getChildCount());

        // Only the "All" tab starts in the selected style; every other tab starts outlined until
        // onTabSelected restyles the row.
        if (AppHelpers.equalsStringRes(mActivity, R.string.all, txt)) {
            vgTab.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_tab_inbox_selected));
            textViewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
        } else {
            vgTab.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_outline_lightstroke_round));
            textViewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.black60));
        }

        vgTab.setOnClickListener(new TabClickListener(listener, textViewTab));
        tabContainer.addView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        view.setLayoutParams(layoutParams);

        // Fires the tab's click listener so that a category passed in the arguments opens already
        // selected; with an empty category, no tab is clicked.
        if (!Utils.isNullOrEmpty(initialCategory)
                && initialCategory.trim().equalsIgnoreCase(txt.trim()))
            vgTab.callOnClick();
    }

    public final void handleModulesResponse(JSONObject responseData) throws Exception {
        // Only status "0" with a "data" key is handled. Anything else shows the fail view.
        if (!responseData.optString("status").equalsIgnoreCase("0") || !responseData.has("data")) {
            showFailView(true);
            return;
        }

        // getJSONArray throws if "data" is not an array; onFinish catches and logs that, and no
        // fail view is shown.
        dataItems = responseData.getJSONArray("data");
        if (dataItems.length() <= 0) {
            showFailView(true);
            return;
        }

        // Each distinct method is requested only once. If two items share a method, only the first
        // item's source id and item are sent.
        ArrayList<String> urls = new ArrayList<>();
        for (int index = 0; index < dataItems.length(); index++) {
            JSONObject item = dataItems.getJSONObject(index);
            String url = item.optString("method");
            if (!urls.contains(url)) {
                urls.add(url);
                String pageName = getClass().getName();
                // News sources use their own URL as page name, which is the same "rss/news" test
                // postPageModuleData uses to route them to handleNewsResponse; all others use this
                // class name.
                if (url.trim().contains("rss/news")) pageName = url;

                mActivity.getModulesData(pageName, item.optInt("sourceid"), item, this);
            }

            // The index maps are updated for every item, including duplicates; a later item with
            // the same source id overwrites the earlier index.
            int sourceid = item.optInt("sourceid");
            if (url.trim().contains("rss/news"))
                newsIndexBySource.put(sourceid, index);
            else moduleIndexBySource.put(sourceid, index);
        }
    }

    /**
     * Turns a news feed response into tabs and slot lists, binds them, and then binds any module
     * data that arrived earlier. A status other than "0", or a missing "data" key, only hides the
     * loading dialog.
     */
    public final void handleNewsResponse(JSONObject responseData) throws Exception {
        if (responseData.optString("status").equalsIgnoreCase("0")
                && responseData.has("data")) {
            JSONArray dataArray = mActivity.getJSONArray(responseData, "data");
            if (dataArray.length() == 0) {
                showFailView(true);
                return;
            }

            for (int index = 0; index < dataArray.length(); index++) {
                JSONObject item = dataArray.getJSONObject(index);
                String category = item.optString("feed_category");
                // A category whose name is blank, or that is already in categoryItems, is skipped,
                // so each category gives one tab.
                if (category.trim().isEmpty() || categoryItems.containsKey(category)) continue;

                // The "All" tab is added before the first usable category's tab, even if that
                // category later turns out to have no items.
                if (tabContainer.getChildCount() == 0)
                    addTab(mActivity.getResources().getString(R.string.all), this);

                JSONArray itemsArray = item.getJSONArray("items");
                if (itemsArray.length() <= 0) continue;

                categoryItems.put(category, itemsArray);
                addTab(category, this);

                // Each item goes to the list named by its "slot". The scan of a category stops at
                // the first item that is not added: its slot is unknown, or its list already holds
                // 10. For example, if slot 1 is full, a category's items after its first slot-1
                // item are skipped.
                for (int innerInd = 0; innerInd < itemsArray.length(); innerInd++) {
                    boolean dataAdded = false;
                    JSONObject jsonObject = itemsArray.getJSONObject(innerInd);
                    if (AppHelpers.optStringEquals(jsonObject, "slot", "1")) {
                        if (slot1Items.length() < 10) {
                            slot1Items.put(jsonObject);
                            dataAdded = true;
                        }
                    } else if (AppHelpers.optStringEquals(jsonObject, "slot", "2")) {
                        if (slot2Items.length() < 10) {
                            slot2Items.put(jsonObject);
                            dataAdded = true;
                        }
                    } else if (AppHelpers.optStringEquals(jsonObject, "slot", "3")) {
                        if (slot3Items.length() < 10) {
                            slot3Items.put(jsonObject);
                            dataAdded = true;
                        }
                    } else if (AppHelpers.optStringEquals(jsonObject, "slot", "4")) {
                        if (recentNewsItems.length() < 10) {
                            recentNewsItems.put(jsonObject);
                            dataAdded = true;
                        }
                    }

                    if (!dataAdded) break;
                }
            }

            // No category with items means nothing can be shown, so the fail view is shown and
            // dataLoaded stays false.
            if (categoryItems.isEmpty()) {
                showFailView(true);
                return;
            }

            if (slot1Items.length() > 0) {
                // Needs source id 1 in newsIndexBySource from handleModulesResponse; its metadata
                // gets the dataItems index added before it is passed to bindBanners.
                int index = newsIndexBySource.get(1);
                JSONObject dataJsonObject = dataItems.getJSONObject(index);
                JSONObject metaDataObject = dataJsonObject.getJSONObject("metadata");
                metaDataObject.put("index", index);
                bindBanners.parseModulesData(191, metaDataObject, slot1Items, mainContainer, this, this);
            }

            // Slots 2 and 3 follow the same steps as slot 1 with source ids 2 and 3; all three are
            // added to mainContainer in that order.
            if (slot2Items.length() > 0) {
                int index = newsIndexBySource.get(2);
                JSONObject dataJsonObject = dataItems.getJSONObject(index);
                JSONObject metaDataObject = dataJsonObject.getJSONObject("metadata");
                metaDataObject.put("index", index);

                bindBanners.parseModulesData(192, metaDataObject, slot2Items, mainContainer, this, this);
            }

            if (slot3Items.length() > 0) {
                int index = newsIndexBySource.get(3);
                JSONObject dataJsonObject = dataItems.getJSONObject(index);
                JSONObject metaDataObject = dataJsonObject.getJSONObject("metadata");
                metaDataObject.put("index", index);

                bindBanners.parseModulesData(193, metaDataObject, slot3Items, mainContainer, this, this);
            }

            if (recentNewsItems.length() > 0) {
                if (recentNewsItems.length() > 0) {
                    // The recent items are sorted with NewsComparators by copying them into a list
                    // and back. recentNewsItems is then replaced, so getRecentNewsItems returns
                    // the sorted order.
                    ArrayList<JSONObject> jArrtDataArray = new ArrayList<>();
                    for (int index = 0; index < recentNewsItems.length(); index++) {
                        jArrtDataArray.add(recentNewsItems.getJSONObject(index));
                    }
                    Collections.sort(jArrtDataArray, NewsComparators.INSTANCE);
                    JSONArray jsonArray = new JSONArray();
                    for (JSONObject jsonObject : jArrtDataArray) {
                        jsonArray.put(jsonObject);
                    }

                    recentNewsItems = jsonArray;
                }

                // The recent section uses source id 4, the same entry onTabSelected looks up.
                int index = newsIndexBySource.get(4);
                JSONObject dataJsonObject = dataItems.getJSONObject(index);
                JSONObject metaDataObject = dataJsonObject.getJSONObject("metadata");
                metaDataObject.put("index", index);

                // Only the first five recent items are shown on the landing page
                JSONArray newItems = new JSONArray();
                // Copies at most the first five sorted items; with 8 recent items, items 0 to 4
                // are bound and the loop stops once five are taken.
                for (int index1 = 0; index1 < recentNewsItems.length(); index1++) {
                    if (newItems.length() < 5)
                        newItems.put(recentNewsItems.getJSONObject(index1));

                    if (newItems.length() == 5)
                        break;
                }

                bindBanners.parseModulesData(194, metaDataObject, newItems, mainContainer, this, this);
            }

            // Module responses buffered before this point are bound now, in ascending dataItems
            // index because pendingModuleData is a TreeMap.
            dataLoaded = true;
            if (pendingModuleData.size() > 0) {
                for (Map.Entry<Integer, JSONObject> entry : pendingModuleData.entrySet()) {
                    bindBanners.parseModulesData(entry.getKey(), entry.getValue(), dataItems, mainContainer, this, this);
                }
            }
        }
        // The early returns above skip this line, but showFailView(true) hides the dialog on those
        // paths.
        hideLoadingDialog();
    }

    /**
     * Fills the recent-news list for one category with a new adapter on each call. The divider is
     * added only while the RecyclerView has no decorations, so repeated calls do not stack
     * dividers.
     */
    public final void showRecentNews(JSONArray newItems) throws JSONException {
        recentNewsContainer.setVisibility(View.VISIBLE);
        final NativeContentNewsAdapter adapter = new NativeContentNewsAdapter(mActivity);
        RecyclerView recyclerView = recentNewsContainer.findViewById(R.id.recyclerview);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        final TextView tvViewMore = recentNewsContainer.findViewById(R.id.tvViewMore);
        // With more than five items, only the first five are shown. The View More listener gets
        // the full array and the adapter; for example, 7 items show 5 plus View More. With five or
        // fewer items, all are shown and View More is hidden.
        if (newItems.length() > 5) {
            tvViewMore.setOnClickListener(new ViewMoreClickListener(newItems, adapter, tvViewMore));

            JSONArray moduleItems = new JSONArray();
            for (int index1 = 0; index1 < 5; index1++) {
                moduleItems = moduleItems.put(newItems.getJSONObject(index1));
            }
            adapter.setItems(moduleItems);
            tvViewMore.setVisibility(View.VISIBLE);
        } else {
            adapter.setItems(newItems);
            tvViewMore.setVisibility(View.GONE);
        }

        // Row clicks come back to onClick, which opens the detail page when a cvRow's tag is a
        // String id.
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends request type 1, "getmodules", for the page named "news". onFinish and onError only act
     * on type 1. It also serves as the retry from the fail view, so the fail view is hidden while
     * the loading dialog is shown.
     */
    public final void getPageModules() {
        try {
            JSONObject jsonRequestObj = new JSONObject();
            jsonRequestObj.put("name", "news");

            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.disableProgress();
            httpPostTask.disablePageModuleVersionCheck();
            httpPostTask.setPageName(getClass().getName());
            httpPostTask.initRequest(1, "getmodules", jsonRequestObj.toString());
            showLoadingDialog();
            showFailView(false);
        } catch (Exception e) {
            TraceUtils.logException(e);
            hideLoadingDialog();
        }
    }

    public JSONArray getRecentNewsItems() {
        return recentNewsItems;
    }

    /**
     * Returns an empty string when the fragment has no arguments. It falls back to the
     * news_highlight string when the "title" argument is blank.
     */
    public String getTitle() {
        String title = "";
        if (getArguments() != null) {
            title = Utils.getBundleString("title", getArguments(), "");
            if (title.trim().isEmpty())
                title = mActivity.getResources().getString(R.string.news_highlight);
        }

        return title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets up the host's header for this page; onHiddenChanged repeats the same two calls
        // whenever the fragment is shown again.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        interactionListener = (BaseFragment.OnFragmentInteractionListener) context;
        //noinspection unchecked
        PageModuleDataUpdates.getInstance().addObserver(this);
    }

    @Override
    public void onClick(View view) {
        // btRefresh lives in the fail view and restarts the whole load from the modules request.
        if (view.getId() == R.id.btRefresh) {
            getPageModules();
        } else if (view.getId() == R.id.cvRow && view.getTag() instanceof String) {
            String id = (String) view.getTag();
            mActivity.openNativeContentNewsItemDeailPage(getTitle(), id);

        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Native Content News Landing Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nativecontent_news, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is dropped and the observer removed so the PageModuleDataUpdates singleton
        // stops calling into a destroyed fragment.
        interactionListener = null;
        //noinspection unchecked
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onError(int pRequestType, String message) {
        super.onError(pRequestType, message);
        // Only a failed modules request shows the fail view; other request types go only to the
        // base class.
        if (pRequestType == 1) {
            showFailView(true);
        }
    }

    @Override
    public void onFinish(int pRequestType, Object response, boolean pIsCached) {
        super.onFinish(pRequestType, response, pIsCached);
        JSONObject jsonObject = (JSONObject) response;
        if (pRequestType == 1) {
            try {
                // Parsing errors, such as a "data" value that is not an array, are logged here
                // without showing the fail view.
                handleModulesResponse(jsonObject);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
        }
    }

    /**
     * Logs the tab choice, switches the content area, and then restyles every tab so only the one
     * at position looks selected.
     */
    @Override
    public void onTabSelected(int position, String text) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "UI");
            jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn"));
            jsonObject.put("screen_name", "Native Content News Landing Page");
            jsonObject.put("news_category", text);
            AppAnalytic.getInstance(mActivity).logEventView("ui_nc_news", jsonObject);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        try {
            // The "All" tab is matched by trimmed, case-insensitive text. Every other tab text is
            // treated as a categoryItems key.
            if (!text.trim().equalsIgnoreCase(mActivity.getResources().getString(R.string.all))) {
                // Modules are bound once into secondaryContainer from pendingModuleData, keyed by
                // dataItems index. Only modules whose data has arrived have an entry there.
                // Source id 4 must be in newsIndexBySource, or get(4) fails on unboxing.
                if (categoryItems.get(text) != null && recentNewsContainer.getVisibility() == View.GONE) {
                    int index = newsIndexBySource.get(4);
                    JSONObject jsonObject1 = dataItems.getJSONObject(index);
                    JSONObject metaDataObject = jsonObject1.getJSONObject("metadata");
                    metaDataObject.put("index", index);

                    // Modules are bound into secondaryContainer only while it is empty, so
                    // returning to a category tab does not add them twice.
                    if (secondaryContainer.getChildCount() == 0) {
                        for (Map.Entry<Integer, Integer> entry : moduleIndexBySource.entrySet()) {
                            bindBanners.parseModulesData(moduleIndexBySource.get(entry.getKey()), pendingModuleData.get(entry.getValue()), dataItems, secondaryContainer, this, this);
                        }
                    }
                    // This swap runs only while the recent list is hidden. Going straight from one
                    // category tab to another skips it, since the list is already visible.
                    mainContainer.setVisibility(View.GONE);
                    secondaryContainer.setVisibility(View.VISIBLE);
                }
                // Each category tab rebuilds the list from that category's own items, not from the
                // capped slot lists.
                showRecentNews(categoryItems.get(text));
            } else {
                // "All" restores the landing layout built by handleNewsResponse and hides the
                // category views.
                recentNewsContainer.setVisibility(View.GONE);
                secondaryContainer.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
            }

            // The loop index is compared with position, which lines up with the tab tags set in
            // addTab.
            for (int index = 0; index < tabContainer.getChildCount(); index++) {

                View childView = tabContainer.getChildAt(index);
                ViewGroup vgCVTab = childView.findViewById(R.id.cvTab);
                TextView textViewTab = childView.findViewById(R.id.tvTab);
                if (index == position) {
                    vgCVTab.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_tab_inbox_selected));
                    textViewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                } else {
                    vgCVTab.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_outline_lightstroke_round));
                    textViewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.black60));
                }
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "UI");
            jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn"));
            jsonObject.put("screen_name", "Native Content News Landing Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_nc_news", jsonObject);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        this.view = view;
        // The category must be read before any tab exists, because addTab compares each new tab
        // against it.
        initialCategory = Utils.getBundleString("category", getArguments(), "");
        tabContainer = this.view.findViewById(R.id.llTags);
        // failView must be found before getPageModules, which calls showFailView(false) on it.
        failView = this.view.findViewById(R.id.templateFail);
        failView.findViewById(R.id.btRefresh).setOnClickListener(this);
        failView.setVisibility(View.GONE);

        mainContainer = this.view.findViewById(R.id.llContainer);
        secondaryContainer = this.view.findViewById(R.id.llContainer1);
        recentNewsContainer = this.view.findViewById(R.id.templateRecentNews);
        // bindBanners is created before the request starts, because the response handlers bind
        // through it.
        bindBanners = new BindBanners(mActivity, getClass().getName());
        getPageModules();
    }

    @Override
    public void postPageModuleData(String pageName, int sourceId, Object extraData) {
        try {
            if (pageName.trim().contains("rss/news"))
                handleNewsResponse((JSONObject) extraData);
            else {
                if (!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase(getClass().getName())) {
                    if (dataLoaded) {
                        hideLoadingDialog();
                        // Once news is loaded, the module is bound into mainContainer at once. It
                        // is still stored so that onTabSelected can later bind it into
                        // secondaryContainer.
                        bindBanners.parseModulesData(moduleIndexBySource.get(sourceId), extraData, dataItems, mainContainer, this, this);
                        pendingModuleData.put(moduleIndexBySource.get(sourceId), (JSONObject) extraData);
                    } else {
                        // Before news is loaded, the data is only stored; handleNewsResponse binds
                        // it after the slots.
                        pendingModuleData.put(moduleIndexBySource.get(sourceId), (JSONObject) extraData);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a cast or a missing source id, is logged and the loading
            // dialog is hidden so the page is not left waiting.
            TraceUtils.logException(e);
            hideLoadingDialog();
        }
    }

    /**
     * Showing the fail view also hides the loading dialog; hiding it does not touch the dialog.
     */
    public final void showFailView(boolean show) {
        if (show) {
            hideLoadingDialog();
            failView.setVisibility(View.VISIBLE);
        } else {
            failView.setVisibility(View.GONE);
        }
    }
}
