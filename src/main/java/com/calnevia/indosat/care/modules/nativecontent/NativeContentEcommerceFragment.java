/*
 * Builds an e-commerce landing page. It asks the server for a list of page modules, requests each
 * module's data, and draws the results into a container as they arrive. The getmodules response
 * (request code 1) goes to handleModulesResponse, which splits the modules into RSS partner feeds
 * and other modules and records each one's position in moduleList. Each module's data returns
 * through postPageModuleData, an observer registered between onAttach and onDestroy. RSS lists are
 * drawn first, and other modules are held in otherModules until the RSS side has drawn or fully
 * answered. getPageModules resets the shared flags and maps on every load, and a shimmer
 * placeholder runs until something is drawn or the fail view appears.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentNativecontentEcommerceBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeContentEcommerceFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, PageModuleDataUpdates.OnDataRefresh {
    public View view;
    /**
     * Voucher counts from the latest RSS response; they stay -1 until one arrives, and fall back
     * to -1 when "total" or "used" is absent.
     */
    public int totalVouchers = -1, usedVouchers = -1;

    /**
     * Maximum items drawn per partner list, read in onViewCreated from the
     * ECOMMERCE_LANDING_PAGESIZE setting; 4 is used when that is zero or negative.
     */
    public int pageSize;
    public LinearLayout container;
    public ViewGroup failView;
    /**
     * Module descriptors from the getmodules response; the indexes stored in the maps below point
     * into this array.
     */
    public JSONArray moduleList;
    public BindBanners bannerBinder;

    /**
     * Both maps go from a module's "sourceid" to its index in moduleList. Only the first RSS
     * module of each source id is kept, while a repeated non-RSS source id overwrites the earlier
     * index.
     */
    public final TreeMap<Integer, Integer> rssIndexBySource = new TreeMap<>();
    public final TreeMap<Integer, Integer> moduleIndexBySource = new TreeMap<>();

    /**
     * pageModulesRendered turns true once an RSS list with items is drawn, and
     * otherModulesRendered once a non-RSS module is drawn; together they decide when buffered
     * modules are drawn and when the fail view appears.
     */
    public boolean pageModulesRendered, otherModulesRendered;
    /**
     * RSS items and non-RSS responses, both keyed by module index; because these are TreeMaps,
     * buffered modules are drawn in ascending moduleList order.
     */
    public final TreeMap<Integer, JSONArray> partnerItems = new TreeMap<>();
    public final TreeMap<Integer, JSONObject> otherModules = new TreeMap<>();

    public FragmentNativecontentEcommerceBinding binding;

    public OnFragmentInteractionListener listener;

    /**
     * Starts empty so getProgressArray has an array to return before any RSS response arrives.
     */
    public JSONArray progressItems = new JSONArray();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the toolbar through the host activity: the first call passes the back icon, page
        // title and help icon, and the second passes zeros and GONE.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws. The
        // observer stays registered until onDestroy, so data keeps arriving while the fragment is
        // hidden.
        listener = (OnFragmentInteractionListener) context;
        PageModuleDataUpdates.getInstance().addObserver(this);
    }

    @Override
    public void onClick(View v) {

        // The fail view's refresh button restarts the whole load.
        if (v.getId() == R.id.btRefresh) {
            getPageModules();
            return;
        }
        if (v.getId() == R.id.cvRow) {

            // Rows whose tag is not a String do nothing.
            if (v.getTag() instanceof String) {
                String url = (String) v.getTag();
                mActivity.openNativeContentNewsItemDeailPage(getTitle(), url);
                return;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Native Content Commerce All Partners Page");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nativecontent_ecommerce, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onError(int requestCode, String failureMessage) {
        super.onError(requestCode, failureMessage);
        // Only a failed getmodules request (code 1) shows the fail view.
        if (requestCode == 1) {
            showFailView(true);
        }
    }

    @Override
    public void onFinish(int requestCode, Object o, boolean fromCache) {
        super.onFinish(requestCode, o, fromCache);
        // The cast runs before the request code is checked, so a result that is not a JSONObject
        // throws here for any request code.
        JSONObject response = (JSONObject) o;

        if (requestCode == 1) {

            try {
                handleModulesResponse(response);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, 0, View.GONE);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            try {
                JSONObject properties = new JSONObject();
                properties.put("category", "UI");
                properties.put("msisdn", mActivity.getProfileProperty("msisdn"));
                properties.put("screen_name", "Native Content Commerce All Partners Page");
                AppAnalytic.getInstance(mActivity).logEventView("ui_nc_commerce", properties);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }


        this.view = view;
        // pageSize must be set before getPageModules runs, because handleRssResponse uses it to
        // cut long lists.
        pageSize = GlobalSettings.getInstance().getIntProperty("ECOMMERCE_LANDING_PAGESIZE");
        if (pageSize <= 0) pageSize = 4;

        try {
            // The fail view, container and banner binder are set up in one try block; if one
            // lookup throws, the later fields stay null and getPageModules still runs.
            failView = (ViewGroup) this.view.findViewById(R.id.templateFail);
            failView.findViewById(R.id.btRefresh).setOnClickListener(this);
            failView.setVisibility(View.GONE);

            container = this.view.findViewById(R.id.llContainer);
            bannerBinder = new BindBanners(mActivity, getClass().getName());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }


        getPageModules();
    }


    /**
     * The fail view is shown unless status is "0" and "data" is present. An empty list also shows
     * the fail view.
     */
    public final void handleModulesResponse(JSONObject response) throws Exception {
        if (response.optString("status").equalsIgnoreCase("0") &&
                response.has("data")) {

            moduleList = response.getJSONArray("data");

            if (moduleList.length() > 0) {

                // Each module's data is requested separately and returns asynchronously through
                // postPageModuleData, matched by the source id passed here.
                for (int index = 0; index < moduleList.length(); index++) {
                    JSONObject currentModule = moduleList.getJSONObject(index);

                    String method = currentModule.optString("method");
                    int sourceId = currentModule.optInt("sourceid");
                    // postPageModuleData checks this page name: "rss/ecommerce" goes to
                    // handleRssResponse, and this class's name goes to the otherModules path.
                    String pageName = NativeContentEcommerceFragment.this.getClass().getName();

                    // Only one RSS request per source id; other modules are fetched under this page's name
                    if (method.trim().contains("rss/ecommerce")) {

                        if (rssIndexBySource.containsKey(sourceId))
                            continue;

                        rssIndexBySource.put(sourceId, index);
                        pageName = "rss/ecommerce";
                    } else {
                        moduleIndexBySource.put(sourceId, index);
                    }

                    mActivity.getModulesData(pageName, currentModule.optInt("sourceid"), currentModule, this);

                }
            } else
                showFailView(true);
        } else {
            showFailView(true);
        }
    }

    /**
     * Draws one RSS partner list and, once the RSS side is settled, any buffered non-RSS modules;
     * it also decides when the page has nothing to show.
     */
    public final void handleRssResponse(JSONObject objResponse, int sourceId) throws Exception {

        if (objResponse.optString("status").equalsIgnoreCase("0") &&
                objResponse.has("data")) {


            // Unboxing throws if sourceId was never registered as an RSS source;
            // postPageModuleData catches it, logs it and stops the shimmer.
            int index = rssIndexBySource.get(sourceId);
            JSONObject data = mActivity.getJSONObject(objResponse, "data");

            // Voucher counts and progress come from the outer "data" object, so they are read
            // before "rssInfo" may replace it.
            totalVouchers = data.optInt("total", -1);
            usedVouchers = data.optInt("used", -1);

            JSONObject template = mActivity.getJSONObject(data, "tempalte");
            progressItems = mActivity.getJSONArray(template, "progress");


            // When "rssInfo" is present, the partner fields and items are read from it instead of
            // the outer object.
            if (data.has("rssInfo")) {
                data = mActivity.getJSONObject(data, "rssInfo");
            }

            // The module's own metadata object is extended in place with index, title and partner
            // fields before it goes to the binder.
            JSONObject module = moduleList.getJSONObject(index).getJSONObject("metadata");
            module.put("index", index);
            module.put("data_index", sourceId);
            module.put("title", getTitle());
            module.put("partner_image", data.optString("partner_image"));
            module.put("partner_promo", data.optString("partner_promo"));
            module.put("top_banner", data.optString("top_banner"));

            JSONArray items = mActivity.getJSONArray(data, "items");

            partnerItems.put(rssIndexBySource.get(sourceId), items);

            // Fails early only when this list is empty, nothing is drawn, nothing is buffered, and
            // every RSS source has now stored items. For example, with two RSS sources that both
            // return empty lists, the second response shows the fail view.
            if (items.length() == 0 && !pageModulesRendered && !otherModulesRendered && otherModules.size() == 0 &&
                    partnerItems.size() == rssIndexBySource.size()) {
                showFailView(true);
                return;
            }

            if (items.length() > 0) {
                module.put("partner", items.getJSONObject(0).optString("partner"));
                JSONArray limitedItems = new JSONArray();

                // Lists of pageSize or fewer items go through whole, because limitedItems stays
                // empty. Longer lists are cut to pageSize. With 7 items and pageSize 4, items 0–3
                // are shown.
                if (items.length() > pageSize) {
                    for (int i = 0; i < pageSize; i++)
                        limitedItems.put(items.getJSONObject(i));
                }

                bannerBinder.parseModulesData(29, module,
                        limitedItems.length() > 0 ? limitedItems : items, container, this, this);

                pageModulesRendered = true;
            }
        }


        // Render the buffered non-RSS modules once the RSS data is in place
        if ((pageModulesRendered || partnerItems.size() == rssIndexBySource.size()) && !otherModulesRendered && otherModules.size() > 0) {

            // Each call gets the module index, its buffered response and the whole moduleList.
            for (Map.Entry<Integer, JSONObject> entrySet : otherModules.entrySet()) {
                // Set inside the loop, but the outer test already requires at least one entry.
                otherModulesRendered = true;
                bannerBinder.parseModulesData(entrySet.getKey(), entrySet.getValue(), moduleList, container, this, this);
            }
        }

        // Covers responses that reach here without the early return, such as one whose status is
        // not "0"; the page fails only if every RSS source has stored items and nothing is drawn
        // or buffered.
        if (!pageModulesRendered && !otherModulesRendered && otherModules.size() == 0 &&
                partnerItems.size() == rssIndexBySource.size()) {
            showFailView(true);
        }


        // Reached after every handled RSS response, including one with a failed status, so the
        // loading indicators stop.
        hideLoadingDialog();

        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
    }


    /**
     * Showing the fail view also stops the loading dialog and shimmer; hiding it leaves them as
     * they are.
     */
    public final void showFailView(boolean show) {
        if (show) {
            hideLoadingDialog();
            failView.setVisibility(View.VISIBLE);
            binding.shimmerView.stopShimmer();
            binding.shimmerView.setVisibility(View.GONE);
        } else {
            failView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts getmodules (request code 1) for "ecommerce", and its response returns through onFinish
     * or onError. failView and binding must already exist, or the reset stops at showFailView and
     * the shimmer is not started.
     */
    public final void getPageModules() {
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("name", "ecommerce");

            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.disablePageModuleVersionCheck();
            task.setPageName(getClass().getName());
            task.initRequest(1, "getmodules", requestObject.toString());
            // Each load starts with cleared flags, maps and container.
            pageModulesRendered = false;
            otherModulesRendered = false;
            rssIndexBySource.clear();
            moduleIndexBySource.clear();
            partnerItems.clear();
            otherModules.clear();
            // container is null if setup in onViewCreated threw.
            if (container != null) container.removeAllViews();
            showFailView(false);
            binding.shimmerView.startShimmer();
            binding.shimmerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public TreeMap<Integer, JSONObject> getOtherModuels() {
        return otherModules;
    }

    /**
     * Two lookups: source id to module index, then index to items. An unknown source id gives a
     * null index, TreeMap.get(null) throws, and the empty array below is returned.
     */
    public JSONArray getPartnerItems(int sourceId) {
        try {
            return partnerItems.get(rssIndexBySource.get(sourceId));
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        return new JSONArray();
    }

    public JSONArray getmPageModules() {
        return moduleList;
    }

    @Override
    public void postPageModuleData(String dataType, int sourceId, Object object) {

        try {
            if (dataType.trim().contains("rss/ecommerce")) {
                handleRssResponse((JSONObject) object, sourceId);

            } else if (!TextUtils.isEmpty(dataType) && dataType.equalsIgnoreCase(getClass().getName())) {


                // Buffered by module index in every case; handleRssResponse uses this map in its
                // fail checks and draws it later if nothing was drawn here.
                otherModules.put(moduleIndexBySource.get(sourceId), (JSONObject) object);

                // Drawn at once only after an RSS list is drawn, or when every module is non-RSS
                // with distinct source ids; for example, three non-RSS modules give
                // moduleIndexBySource size 3, which matches moduleList.
                if (pageModulesRendered || moduleList.length() == moduleIndexBySource.size()) {

                    otherModulesRendered = true;
                    bannerBinder.parseModulesData(moduleIndexBySource.get(sourceId), object, moduleList, container, this, this);

                    // The shimmer stops only when the binder actually added views.
                    if (container.getChildCount() > 0) {
                        binding.shimmerView.stopShimmer();
                        binding.shimmerView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, including an unknown source id, still stops the shimmer so the page
            // does not stay in its loading state.
            TraceUtils.logException(ex);
            binding.shimmerView.stopShimmer();
            binding.shimmerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the "title" argument, or the commerce string resource when that is blank, or an
     * empty string when there are no arguments; the item fragment reuses this result.
     */
    public String getTitle() {
        if (getArguments() != null) {
            String data = Utils.getBundleString("title", getArguments(), "");
            return data.trim().isEmpty() ? mActivity.getResources().getString(R.string.myim3_commerce) : data;
        }

        return "";
    }

    public int getTotalVouchersCount() {
        return totalVouchers;
    }

    public int getUsedVouchersCount() {
        return usedVouchers;
    }

    public JSONArray getProgressArray() {
        return progressItems;
    }
}
