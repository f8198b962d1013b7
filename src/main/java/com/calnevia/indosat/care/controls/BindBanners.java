/*
 * Turns server responses for page modules into rows of a vertical LinearLayout, building each row
 * with TemplatePackages or TemplatePromotions and sizing it through the host's viewport scaling.
 * parseModulesData is the entry point: it either handles a special position code itself or treats
 * the position as an index into pageDetails and hands that module entry to bindModule, which picks
 * the item array for the module id. Both addPackages and addPromotions give a new row a view id
 * equal to its position and insert it before the first child with a larger id, so rows stay in
 * ascending id order however late their responses arrive. An existing row with the same id is
 * updated, replaced or removed, and addPackages can show a failed-to-load state whose reload link
 * reports through OnFailedPageModuleListener. On the home page, applyRowBackgrounds shades
 * alternate rows after the module 40 row.
 */
package com.calnevia.indosat.care.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.CommonAdapter;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.home.HomeFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no list of rows of its own: the LinearLayout's children and their view ids are the only
 * record of which modules are on screen.
 */
public class BindBanners {
    /**
     * Compared case-insensitively against "Search Page", "Search Results Page" and "Home Page" to
     * enable search-specific parsing and row shading.
     */
    public final String screenName;
    /**
     * Used as the Context for templates, resources, colours and preferences, and as the source of
     * shared view-model data and of viewport sizing.
     */
    public final MyIM3New host;
    /**
     * Assigned only at the start of parseModulesData; addPackages reads it for module 20, so that
     * path relies on parseModulesData having run at least once.
     */
    public LinearLayout moduleContainer;
    /**
     * Position of the module 40 row, or -1 while none has been built; applyRowBackgrounds does
     * nothing while it is -1.
     */
    public int highlightedPosition = -1;
    /**
     * May stay null; the reload click handler checks for null before calling it.
     */
    public OnFailedPageModuleListener failedPageModuleListener;

    /**
     * pageName becomes screenName and selects page-specific behaviour in parsing and row shading.
     */
    public BindBanners(MyIM3New host, String pageName) {
        this.host = host;
        screenName = pageName;
    }

    /**
     * Chooses, by the module's "moduleid", where the item list lives (in data, or in response
     * under "data") and whether it renders as packages or promotions. count is the module's index
     * and becomes the row's view id. metaData is the module's "metadata" object and gets extra
     * keys here before being handed to the template.
     */
    public final void bindModule(int count, final LinearLayout itemsLayout, View.OnClickListener onHeaderClickListener, View.OnClickListener onChildClickListener, JSONObject response, JSONObject item, JSONObject data) throws JSONException {
        // A module with no data payload adds or changes no row at all.
        if (data == null) return;
        JSONObject metaData = host.getJSONObject(item, "metadata");
        // Copies the response's search flag into the metadata, defaulting to false when the key is
        // absent, so templates can tell search-page modules apart.
        metaData.put("isSearchPageModule", response.optBoolean("isSearchPageModule", false));
        final int moduleId = item.optInt("moduleid");
        if (moduleId == 15 || moduleId == 45 || moduleId == 58 || moduleId == 51) {
            // These package modules take their attributes from the data payload and their items
            // from "commercialPackages".
            metaData.put("attributes", Utils.getAttributes(data));
            JSONArray packages = host.getJSONArray(data, "commercialPackages");
            addPackages(packages, metaData, itemsLayout, count, moduleId, onChildClickListener);
        } else if (moduleId == 46) {
            // Only the first category is rendered; an empty category list leaves the layout
            // untouched.
            JSONArray commercialPackageCategory = host.getJSONArray(data, "commercial_package_category");
            if (commercialPackageCategory.length() > 0) {
                JSONObject commercialPackageCategoryChild = commercialPackageCategory.getJSONObject(0);
                // Attributes here come from the view model's flashSensaiObject, not from this
                // response, so that object must already hold a "data" object when this branch
                // runs.
                metaData.put("attributes", host.mViewModel.flashSensaiObject.getValue().getJSONObject("data").optJSONObject("commercial_attribute"));
                JSONArray commercialPackage = Utils.getJSONArray(commercialPackageCategoryChild, "commercial_package");
                addPackages(commercialPackage, metaData, itemsLayout, count, moduleId, onChildClickListener);
            }
        } else if (moduleId == 7) {
            // Modules 7 and 16 read their items from the top-level response "data" array rather
            // than from the data argument.
            addPackages(host.getJSONArray(response, "data"), metaData, itemsLayout, count, 7, onChildClickListener);
        } else if (moduleId == 16) {
            addPackages(host.getJSONArray(response, "data"), metaData, itemsLayout, count, 16, onChildClickListener);
        } else if (moduleId == 4) {
            // Module 4 renders its "banner_info" array as promotions.
            addPromotions(host.getJSONArray(data, "banner_info"), metaData, metaData.optString("title"), moduleId, count, itemsLayout);
        } else if (moduleId == 18 || moduleId == 48 || moduleId == 995) {
            metaData.put("attributes", Utils.getAttributes(data));
            // Items sit two levels down, at data.products.product; a missing "product" array
            // throws JSONException to the caller.
            JSONArray packages = host.getJSONObject(data, "products").getJSONArray("product");
            addPackages(packages, metaData, itemsLayout, count, moduleId, onChildClickListener);
        } else if (moduleId == 21 || moduleId == 22 || moduleId == 23) {
            // Modules 21 to 23 also read items from the top-level response "data".
            addPackages(host.getJSONArray(response, "data"), metaData, itemsLayout, count, moduleId, onChildClickListener);
        } else if (moduleId == 14 || moduleId == 34 || moduleId == 2 || moduleId == 42 || moduleId == 43 || moduleId == 44) {
            if (moduleId == 14) {
                // Module 14 is rendered with module type 7, so it takes module 7's layout, width
                // and placeholder in addPackages.
                addPackages(host.getJSONArray(response, "data"), metaData, itemsLayout, count, 7, onChildClickListener);
            } else if (moduleId == 2) {
                // Module 2 merges the CleverTap native display banners held in OoredooApp with
                // this response's "banner_info" entries into one promotion list.
                JSONArray jsonArray = new JSONArray();
                if (OoredooApp.cleverTapNativeDisplayBanner.length() != 0) {
                    for (int i = 0; i < OoredooApp.cleverTapNativeDisplayBanner.length(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject webviewObj = new JSONObject();
                        jsonObject.put("bannerid", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("bannerid"));
                        // Title, image and link fields are picked by language suffix, for example
                        // "title_" plus host.getLCode(); a missing key gives an empty string via
                        // optString.
                        jsonObject.put("title", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("title_" + host.getLCode()));
                        jsonObject.put("src", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("image_" + host.getLCode()));
                        jsonObject.put("url", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("url_" + host.getLCode()));
                        jsonObject.put("external", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optBoolean("external"));
                        // "order" is stored as a string here, and the sort below compares these
                        // strings.
                        jsonObject.put("order", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("order"));

                        webviewObj.put("title", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("webview_title_" + host.getLCode()));
                        webviewObj.put("description", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("webview_description_" + host.getLCode()));
                        webviewObj.put("color", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("webview_color_" + host.getLCode()));
                        webviewObj.put("bgcolor", OoredooApp.cleverTapNativeDisplayBanner.optJSONObject(i).optString("webview_bgcolor_" + host.getLCode()));

                        jsonObject.put("webview", webviewObj);
                        // Referral order ids count from 1 across the CleverTap banners in array
                        // order; the entries from "banner_info" continue after them.
                        jsonObject.put("referral_orderId", i + 1);
                        jsonObject.put("referral_moduleId", moduleId);
                        // Referral position is the one-based module position, count + 1.
                        jsonObject.put("referral_position", count + 1);
                        // The display unit id is read from the preference store under
                        // "CleverTapDisplayUnit" and attached to every banner built here.
                        jsonObject.put("unitID", (AppPreferences.getInstance(host).getFromStore("CleverTapDisplayUnit")));
                        jsonArray.put(jsonObject);

                        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(host);
                        Objects.requireNonNull(cleverTapAPI);
                        // A viewed event is pushed once per loop pass, each time with the same
                        // stored unit id, so n banners give n events.
                        cleverTapAPI.pushDisplayUnitViewedEventForID(AppPreferences.getInstance(host).getFromStore("CleverTapDisplayUnit"));
                    }
                }
                // Keeps this module's raw response in the view model as the top banner data.
                host.mViewModel.topBannerObject = response;

                //With Referral Orders
                jsonArray = addReferralInfo(data, jsonArray, OoredooApp.cleverTapNativeDisplayBanner.length(), moduleId, count);

                // Example: with 2 CleverTap banners and 3 "banner_info" entries, addReferralInfo
                // numbers the latter 3, 4 and 5. The merged list is then sorted by "order" and
                // renumbered 1..5, and sortedArray is what addPromotions receives; if JSON work
                // fails, sortedArray keeps whatever was added before the failure.
                JSONArray sortedArray = new JSONArray();
                try {
                    // Re-parsing the string gives a copy, so the renumbering below changes the
                    // copies and not the objects in jsonArray.
                    JSONArray jsonArrayNew = new JSONArray(jsonArray.toString());
                    ArrayList<JSONObject> asaList = new ArrayList<>();
                    for (int i = 0; i < jsonArrayNew.length(); i++) {
                        asaList.add(jsonArrayNew.getJSONObject(i));
                    }

                    TraceUtils.logE("WIth Out Order Sorting: ", "" + jsonArrayNew);

                    //Sort asa List
                    Collections.sort(asaList, new Comparator() {
                        // Compares "order" values as strings, so "10" sorts before "2": orders
                        // "1", "10", "2" stay in that order. An entry without "order" keeps an
                        // empty string and sorts first.
                        @Override
                        public int compare(Object a, Object b) {
                            String valA = new String();
                            String valB = new String();
                            try {
                                JSONObject strA = new JSONObject(a.toString());
                                JSONObject strB = new JSONObject(b.toString());

                                valA = (String) strA.get("order");
                                valB = (String) strB.get("order");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return valA.compareTo(valB);
                        }

                    });

                    //After sorting the List Rearrange the index POSITION
                    for (int k = 0; k < jsonArrayNew.length(); k++) {
                        // After sorting, referral_orderId is rewritten to the new one-based index,
                        // so it follows display order instead of source order.
                        JSONObject asaObject = asaList.get(k);
                        asaObject.put("referral_orderId", (k + 1));
                        sortedArray.put(asaObject);
                    }
                    TraceUtils.logE("Sorted JSON Array with POSITION: ", "" + sortedArray);

                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                //Call Promotions UI
                addPromotions(sortedArray, metaData, metaData.optString("title"), moduleId, count, itemsLayout);
            } else {
                // Modules 34, 42, 43 and 44 use only "banner_info"; addReferralInfo appends into
                // the array passed in, so its return value is not needed here.
                JSONArray jsonArray = new JSONArray();
                addReferralInfo(data, jsonArray, 0, moduleId, count);
                addPromotions(jsonArray, metaData, metaData.optString("title"), moduleId, count, itemsLayout);
            }
        } else if (moduleId == 1993) {
            // Module 1993 reads its promotions from "banners".
            addPromotions(host.getJSONArray(data, "banners"), metaData, metaData.optString("title"), moduleId, count, itemsLayout);
        } else if (moduleId == 59) {
            // Module 59 reads its promotions from "items".
            addPromotions(host.getJSONArray(data, "items"), metaData, metaData.optString("title"), moduleId, count, itemsLayout);
        } else if (moduleId == 56) {
            // Module 56 reads its items from the top-level response "data".
            addPackages(host.getJSONArray(response, "data"), metaData, itemsLayout, count, 56, onChildClickListener);
        } else if (moduleId == 60) {
            // Tips of the Day
            if (response.has("data") && (response.optJSONObject("data") == null || response.optJSONObject("data").length() > 0) && host.getJSONArray(response, "data").length() > 0) {
                // Reached only when the response has "data", that value is not an empty JSON
                // object, and the array read from it is non-empty; otherwise no row is added.
                addPackages(host.getJSONArray(response, "data"), metaData, itemsLayout, count, 60, onChildClickListener);
            }
        } else if (moduleId == 52) {
            // When host.isLowQuotamyIM3 is set, items come from the view model's favouriteObject
            // value instead of this response.
            addPackages(host.getJSONArray(host.isLowQuotamyIM3 ? host.mViewModel.favouriteObject.getValue() : response, "data"), metaData, itemsLayout, count, moduleId, onChildClickListener);
        } else if (moduleId == 53 || moduleId == 54 || moduleId == 55) {
            JSONArray commercialPackageCategory = host.getJSONArray(data, "commercial_package_category");
            // Each default is filled in only when the server metadata lacks that key, so server
            // values win.
            if (!metaData.has("more_title")) {
                metaData.put("more_title", host.getResources().getString(R.string.viewall));
            }
            if (!metaData.has("description")) {
                metaData.put("description", host.getResources().getString(R.string.recommended));
            }
            if (!metaData.has("title")) {
                metaData.put("title", host.getResources().getString(R.string.recommended));
            }
            if (commercialPackageCategory.length() > 0) {
                // As with module 46, only the first category's "commercial_package" array is
                // shown.
                JSONArray commercialPackage = host.getJSONArray(commercialPackageCategory.optJSONObject(0), "commercial_package");
                addPackages(commercialPackage, metaData, itemsLayout, count, moduleId, onChildClickListener);
            }
        } else {
            // Any other module id is treated as a package module whose items are under
            // "banner_info".
            addPackages(host.getJSONArray(data, "banner_info"), metaData, itemsLayout, count, moduleId, onChildClickListener);
        }
    }

    /**
     * Appends each "banner_info" entry to jsonArray after adding its referral fields. The entry at
     * index i gets order id i + length + 1, so the ids continue after length earlier items.
     * Example: length 2 gives 3, 4, 5 for three entries. position is zero-based and is stored plus
     * one.
     */
    public final JSONArray addReferralInfo(JSONObject response, JSONArray jsonArray, int length, int moduleId, int position) {
        // host.getJSONArray is called again on every pass, both for the bound and for the element.
        for (int i = 0; i < host.getJSONArray(response, "banner_info").length(); i++) {
            JSONObject jsonObj = null;
            try {
                jsonObj = host.getJSONArray(response, "banner_info").optJSONObject(i)
                        .put("referral_orderId", (i + length + 1))
                        .put("referral_moduleId", moduleId)
                        .put("referral_position", (position + 1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If put failed, jsonObj is still null and a null is appended in that slot.
            jsonArray.put(jsonObj);
        }
        return jsonArray;
    }

    /**
     * Entry point for each module result. position is either one of the special codes checked
     * below or the module's index in pageDetails. object is the parsed or raw result, so its type
     * depends on the code: a JSONObject, a String, a JSONArray string or a LinkedHashMap. Any
     * exception is caught at the end and logged, so a bad module never stops the others.
     */
    public void parseModulesData(int position, Object object, JSONArray pageDetails, LinearLayout itemsLayout, View.OnClickListener onHeaderClickListener, View.OnClickListener onChildClickListener) {

        try {
            // Stored for addPackages, which counts its children for module 20.
            moduleContainer = itemsLayout;
            if (object != null) {
                // Code 50: object carries its own "index" into pageDetails, and the whole object
                // is rendered as a one-item list under module type 50.
                if (position == 50) {
                    JSONObject data = new JSONObject(object.toString());
                    JSONObject item = pageDetails.getJSONObject(data.optInt("index"));
                    JSONObject metaData = host.getJSONObject(item, "metadata");
                    addPackages(new JSONArray().put(data), metaData, itemsLayout, data.optInt("index"), position, onChildClickListener);
                    return;
                }
                // On search pages a module 14 entry is handled here before the special codes
                // below, with items from the response "data" and module type 14.
                if ((pageDetails != null) && (screenName.equalsIgnoreCase("Search Page") || screenName.equalsIgnoreCase("Search Results Page"))) {
                    // An index past the end of pageDetails is ignored instead of throwing.
                    if (position >= pageDetails.length()) {
                        return;
                    }
                    JSONObject moduleObject = pageDetails.getJSONObject(position);
                    if (moduleObject.optInt("moduleid") == 14) {
                        JSONObject response = new JSONObject(object.toString());
                        JSONObject metaData = host.getJSONObject(moduleObject, "metadata");
                        addPackages(host.getJSONArray(response, "data"), metaData, itemsLayout, position, 14, onChildClickListener);
                        return;
                    }
                }
                // Any position equal to one of the codes below is handled by that branch and is
                // never read as an index into pageDetails.
                if (position == 1001) {
                    // Code 1001: pageDetails itself is the item list and object is the metadata;
                    // the row id is the object's "index", or 0 when object is not a JSONObject.
                    int index = object instanceof JSONObject ? ((JSONObject) object).optInt("index", 0) : 0;
                    addPackages(pageDetails, object instanceof JSONObject ? (JSONObject) object : null, itemsLayout, index, position, onChildClickListener);
                } else if (position == 998 || position == 996 || position == 997 || position == 999) {
                    // Codes 996 to 999 carry an "index" into pageDetails; the entry's moduleid is
                    // copied into its metadata before rendering.
                    JSONObject data = new JSONObject(object.toString());
                    JSONObject item = pageDetails.getJSONObject(data.optInt("index"));
                    JSONObject metaData = host.getJSONObject(item, "metadata");
                    metaData.put("moduleid", item.optInt("moduleid"));
                    if (data.get("data") instanceof JSONArray)
                        addPackages(data.getJSONArray("data"), metaData, itemsLayout, data.optInt("index"), position, onChildClickListener);
                    else {
                        // When "data" is an object, packages are looked for under four key
                        // spellings. The later checks win, so "commercial_packages" beats
                        // "commercialPackages", which beats "commercialpackages", with
                        // "commercial_package" as the default.
                        JSONObject jsonObject = Utils.getJSONObject(data, "data");
                        if (jsonObject.has("attributes"))
                            metaData.put("attributes", Utils.getJSONObject(jsonObject, "attributes"));
                        JSONArray packages = Utils.getJSONArray(jsonObject, "commercial_package");
                        if (jsonObject.has("commercial_packages"))
                            packages = Utils.getJSONArray(jsonObject, "commercial_packages");
                        else if (jsonObject.has("commercialPackages"))
                            packages = Utils.getJSONArray(jsonObject, "commercialPackages");
                        else if (jsonObject.has("commercialpackages"))
                            packages = Utils.getJSONArray(jsonObject, "commercialpackages");
                        // Here the row id is the inner object's "index", 0 if absent, not the
                        // outer one used in the array case.
                        addPackages(packages, metaData, itemsLayout, jsonObject.optInt("index"), position, onChildClickListener);
                    }
                } else if (position == 995) {
                    // Code 995 matches the 996 to 999 handling, but reads items from
                    // data.products.product.
                    JSONObject data = new JSONObject(object.toString());
                    JSONObject item = pageDetails.getJSONObject(data.optInt("index"));
                    JSONObject metaData = host.getJSONObject(item, "metadata");
                    metaData.put("moduleid", item.optInt("moduleid"));

                    JSONObject jsonObject = Utils.getJSONObject(data, "data");
                    if (jsonObject.has("attributes"))
                        metaData.put("attributes", Utils.getJSONObject(jsonObject, "attributes"));

                    JSONArray packages = host.getJSONObject(jsonObject, "products").getJSONArray("product");
                    addPackages(packages, metaData, itemsLayout, jsonObject.optInt("index"), position, onChildClickListener);
                } else if (position == 46) {
                    // Code 46 builds fresh metadata holding the tab name. When a category exists,
                    // its first category replaces jsonObject as the item source, and attributes
                    // come from the view model's flashSensaiObject. The row always gets id 0.
                    JSONObject jsonObject = new JSONObject(object.toString());
                    JSONObject metaData = new JSONObject();
                    metaData.put("tabName", jsonObject.optString("tabName"));
                    JSONArray commercialPackageCategory = host.getJSONArray(jsonObject, "commercial_package_category");
                    if (commercialPackageCategory.length() > 0) {
                        JSONObject commercialPackageCategoryChild = commercialPackageCategory.getJSONObject(0);
                        Utils.getAttributes(commercialPackageCategoryChild);
                        metaData.put("more_title", host.getResources().getString(R.string.osfs));
                        metaData.put("attributes", host.mViewModel.flashSensaiObject.getValue().getJSONObject("data").optJSONObject("commercial_attribute"));
                        metaData.put("data", commercialPackageCategoryChild);
                        jsonObject = commercialPackageCategoryChild;
                    }

                    JSONArray commercialPackage = Utils.getJSONArray(jsonObject, "commercial_package");
                    addPackages(commercialPackage, metaData, itemsLayout, 0, position, onChildClickListener);
                } else if (position == 53 || position == 54 || position == 55) {
                    // response is a parsed copy used for reading, while data is the caller's
                    // object itself. It receives more_title, attributes and data and then serves
                    // as the row metadata.
                    JSONObject response = new JSONObject(object.toString());
                    JSONObject data = (JSONObject) object;
                    JSONArray commercialPackageCategory = host.getJSONArray(response, "commercial_package_category");
                    if (commercialPackageCategory.length() > 0) {
                        JSONObject commercialPackageCategoryChild = commercialPackageCategory.getJSONObject(0);
                        Utils.getAttributes(commercialPackageCategoryChild);
                        data.put("more_title", host.getResources().getString(R.string.osfs));
                        data.put("attributes", host.mViewModel.flashSensaiObject.getValue().getJSONObject("data").optJSONObject("commercial_attribute"));
                        data.put("data", commercialPackageCategoryChild);
                        response = commercialPackageCategoryChild;
                    }
                    JSONArray commercialPackage = Utils.getJSONArray(response, "commercial_package");
                    addPackages(commercialPackage, data, itemsLayout, data.optInt("index"), position, onChildClickListener);
                } else if (position == 52) {
                    // Code 52 reads packages from the view model's favourites when
                    // host.isLowQuotamyIM3 is set, otherwise from object, and uses object as
                    // metadata.
                    JSONObject response = new JSONObject(host.isLowQuotamyIM3 ? host.mViewModel.favouriteObject.getValue().toString() : object.toString());
                    JSONObject data = (JSONObject) object;
                    JSONArray commercialPackage = Utils.getJSONArray(response, "commercial_package");
                    addPackages(commercialPackage, data, itemsLayout, data.optInt("index"), position, onChildClickListener);
                } else if (position == 35) {
                    // Codes 35, 28 and 29 use pageDetails as the item list and object as metadata,
                    // with the row id from its "index".
                    JSONObject response = (JSONObject) object;
                    addPackages(pageDetails, response, itemsLayout, response.optInt("index"), position, onChildClickListener);
                } else if (position == 28 || position == 29) {
                    JSONObject response = (JSONObject) object;
                    addPackages(pageDetails, response, itemsLayout, response.optInt("index"), position, onChildClickListener);
                } else if (position == 191 || position == 192 || position == 193 || position == 194) {
                    // Code 191 renders as promotions; 192 to 194 render as packages. All use
                    // pageDetails as items and object's "index" as the row id.
                    JSONObject response = (JSONObject) object;
                    if (position == 191)
                        addPromotions(pageDetails, response, response.optString("title"), position, response.optInt("index"), itemsLayout);
                    else
                        addPackages(pageDetails, response, itemsLayout, response.optInt("index"), position, onChildClickListener);
                } else {
                    // A load failure arrives as the string "api_failed". For the module ids
                    // listed, a null item list makes addPackages show the failed-to-load state.
                    // Other ids fall through to the JSON parsing below, which throws and is logged
                    // by the outer catch.
                    if (object instanceof String && ((String) object).trim().equalsIgnoreCase("api_failed")) {
                        JSONObject item = pageDetails.getJSONObject(position);
                        int moduleId = item.optInt("moduleid");
                        JSONObject metaData = host.getJSONObject(item, "metadata");
                        if (moduleId == 21 || moduleId == 22 || moduleId == 23 || moduleId == 7 || moduleId == 41 || moduleId == 33 || moduleId == 34 || moduleId == 56) {
                            addPackages(null, metaData, itemsLayout, position, moduleId, onChildClickListener);
                            return;
                        }
                    }
                    // Code 92 builds metadata from the response's "title" and "more_title" and
                    // renders its "producttypes" with row id -1.
                    if (position == 92) {
                        JSONObject data = new JSONObject(object.toString());
                        JSONObject metaData = new JSONObject();
                        metaData.put("title", data.optString("title"));
                        metaData.put("viewall", data.optString("more_title"));
                        JSONArray typeOfProduct = host.getJSONArray(data, "producttypes");
                        addPackages(typeOfProduct, metaData, itemsLayout, -1, position, onChildClickListener);
                    } else if (position == 90 || position == 91) {
                        // Codes 90 and 91 pass the title itself as object; the code is used as
                        // module type and as row id.
                        JSONObject data = new JSONObject();
                        data.put("title", object);
                        data.put("viewall", "");
                        addPromotions(pageDetails, data, data.optString("title"), position, position, itemsLayout);
                    } else if (position == 20) {
                        // Code 20 gets a JSON array string in low-quota mode, rendered as one
                        // untitled row; otherwise it gets a map from section title to package
                        // array.
                        if (host.isLowQuotamyIM3) {
                            JSONArray commercialPackage = new JSONArray(object.toString());
                            JSONObject metaData = new JSONObject();
                            metaData.put("title", "");
                            addPackages(commercialPackage, metaData, itemsLayout, -1, position, onChildClickListener);
                        } else {
                            // LinkedHashMap keeps insertion order, so sections are added in map
                            // order. Each has row id -1, so it lands after earlier -1 rows and
                            // before the first child with a non-negative id.
                            Map<String, JSONArray> map = (LinkedHashMap) object;
                            for (Map.Entry<String, JSONArray> entry : map.entrySet()) {
                                JSONObject metaData = new JSONObject();
                                metaData.put("title", entry.getKey());
                                metaData.put("id", entry.getKey());
                                JSONArray commercialPackage = (JSONArray) map.get(entry.getKey());
                                addPackages(commercialPackage, metaData, itemsLayout, -1, position, onChildClickListener);
                            }
                        }
                    } else {
                        // From here object must parse as a JSON object string.
                        JSONObject response = new JSONObject(object.toString());
                        // Code 19 adds one row per package category, each titled and identified by
                        // its "category_id" and all with row id -1.
                        if (position == 19) {
                            JSONArray commercialPackageCategory = host.getJSONArray(response, "commercial_package_category");

                            if (commercialPackageCategory != null) {
                                for (int i = 0; i < commercialPackageCategory.length(); i++) {
                                    JSONObject jsonObject = commercialPackageCategory.optJSONObject(i);
                                    JSONObject metaData = new JSONObject();
                                    metaData.put("title", jsonObject.optString("category_id"));
                                    metaData.put("id", jsonObject.optString("category_id"));
                                    // The view-all label text depends on host.isLowQuotamyIM3.
                                    metaData.put("viewall", host.isLowQuotamyIM3 ? host.getResources().getString(R.string.viewall) : host.getResources().getString(R.string.seecategory));
                                    JSONArray commercialPackage = host.getJSONArray(jsonObject, "commercial_package");
                                    addPackages(commercialPackage, metaData, itemsLayout, -1, position, onChildClickListener);
                                }
                            }
                        } else {
                            // Not a special code, so position indexes pageDetails and the entry
                            // there describes the module.
                            JSONObject item = pageDetails.getJSONObject(position);
                            // A response with status "0" and a "data" key is unwrapped to that
                            // data; otherwise object itself is passed as the data payload.
                            if (response.optString("status").equalsIgnoreCase("0") && response.has("data"))
                                bindModule(position, itemsLayout, onHeaderClickListener, onChildClickListener, response, item, host.getJSONObject(response, "data"));
                            else
                                bindModule(position, itemsLayout, onHeaderClickListener, onChildClickListener, response, item, (JSONObject) object);

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logging here keeps one module's failure from propagating to the caller.
            TraceUtils.logException(e);
        }
    }

    /**
     * Renders items as a promotion row. position is used as the view id, and module position
     * position + 1 goes to the template. An existing row with the same id is always removed first,
     * so each call replaces the row instead of stacking a second one.
     */
    public final void addPromotions(JSONArray items, JSONObject metaData, String title, int moduleId, int position, LinearLayout itemsLayout) {
        View view = itemsLayout.findViewById(position);
        if (view != null) {
            itemsLayout.removeView(view);
            applyRowBackgrounds(itemsLayout);
        }
        // A non-empty list is needed to rebuild the row, so an empty list leaves the module
        // removed; a null list still goes on to build a row.
        if (items != null && items.length() <= 0)
            return;
        TemplatePromotions template = new TemplatePromotions(host, title, screenName);
        template.setType(moduleId);
        // Default size is 320 by 187 viewport units; the checks below override it per module type.
        template.setWidth(getSizeByViewport(320));
        template.setHeight(getSizeByViewport(187));
        template.setMetaData(metaData);
        template.setModulePosition(position + 1);
        template.setModuleTyeId(moduleId);

        if (moduleId == 90 || moduleId == 91) {
            template.setWidth(getSizeByViewport(336));
            template.setHeight(getSizeByViewport(185));
        }
        if (moduleId == 191) {
            template.setWidth(getSizeByViewport(360));
            template.setHeight(getSizeByViewport(166));
        }
        if (moduleId == 34) {
            template.setWidth(getSizeByViewport(270));
            template.setHeight(getSizeByViewport(128));
        }
        if (moduleId == 4) {
            template.setWidth(getSizeByViewport(328));
            template.setHeight(getSizeByViewport(176));
        }
        if (moduleId == 2 || moduleId == 42 || moduleId == 43 || moduleId == 44) {
            template.setWidth(getSizeByViewport(328));
            template.setHeight(getSizeByViewport(120));
        }
        if (moduleId == 1993) {
            template.setWidth(getSizeByViewport(290));
            template.setHeight(getSizeByViewport(75));
        }
        if (moduleId == 59) {
            int width = 252;
            // Module 59 widens to 330 when there is a single item and otherwise uses 252.
            if (items.length() == 1) {
                width = 330;
            }
            template.setWidth(getSizeByViewport(width));
            template.setHeight(getSizeByViewport(55));
        }
        // init must run before setItems and before getView is read.
        template.init();
        template.setItems(items);
        // The view id equals the position; the insertion loop below and later findViewById lookups
        // both depend on this.
        template.getView().setId(position);

        // Inserts before the first child with a larger id, keeping rows in ascending id order.
        // Example: children with ids 1 and 4, position 3, goes in at index 1.
        if (itemsLayout.getChildCount() > 0) {
            for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                View childView = itemsLayout.getChildAt(i);
                int id = childView.getId();
                if (id > position) {
                    itemsLayout.addView(template.getView(), i);
                    applyRowBackgrounds(itemsLayout);
                    return;
                }
            }
        }
        // No child has a larger id, so the row is appended at the end.
        itemsLayout.addView(template.getView());

        applyRowBackgrounds(itemsLayout);
    }

    /**
     * where there is no item actual module view must be hide
     */
    public final void addPackages(JSONArray items, JSONObject metaData, LinearLayout itemsLayout, int position, final int moduleId, View.OnClickListener onChildClickListener) {
        // Renders items as a package row with view id position. A null list means a failed load
        // for the modules listed below. An empty list removes any existing row and adds none,
        // except for module 35. When the existing row has an adapter, its items are swapped in
        // place; otherwise a new TemplatePackages row is built and inserted in id order.
        // Exceptions are logged, and row backgrounds are reapplied afterwards.
        try {

            // Returns null when position is -1, since the platform treats that id as no id; such
            // calls never reuse an existing row.
            View view = itemsLayout.findViewById(position);
            // Only these module ids have a failed-to-load state; a null list for other ids skips
            // this block.
            if (moduleId == 21 || moduleId == 22 || moduleId == 23 || moduleId == 7 || moduleId == 41 || moduleId == 33 || moduleId == 34 || moduleId == 56 || moduleId == 60) {
                if (items == null) {
                    // An existing row is switched to the failed state by hiding its content, list
                    // and view-all parts and showing llFailedToLoad.
                    if (view != null) {
                        if (view.findViewById(R.id.flTemplate) != null)
                            view.findViewById(R.id.flTemplate).setVisibility(View.GONE);
                        if (view.findViewById(R.id.rvTemplate) != null)
                            view.findViewById(R.id.rvTemplate).setVisibility(View.GONE);
                        if (view.findViewById(R.id.llViewAll) != null)
                            view.findViewById(R.id.llViewAll).setVisibility(View.GONE);
                        if (view.findViewById(R.id.llFailedToLoad) != null)
                            view.findViewById(R.id.llFailedToLoad).setVisibility(View.VISIBLE);
                        applyRowBackgrounds(itemsLayout);
                        return;
                    } else {
                        // No row exists yet, so a template is built just to show the failed state,
                        // with the layout and size its module would use.
                        TemplatePackages template = new TemplatePackages(host, metaData, screenName);
                        template.showViewAll(false);
                        template.setOnChildClickListener(onChildClickListener);
                        template.setType(moduleId);
                        template.setModulePosition(position + 1);
                        if (moduleId == 7) {
                            template.setLayout(R.layout.template_pagemodules_common);
                            template.setWidth(getSizeByViewport(212));
                            template.setPlaceHolder(R.drawable.placeholder_top_banner);
                        } else if (moduleId == 23) {
                            template.showViewAll(true);
                            template.setLayout(R.layout.template_pagemodules_common);
                            template.setWidth(getSizeByViewport(330));
                            template.setPlaceHolder(R.drawable.placeholder_recommended_image);
                        } else if (moduleId == 33) {
                            template.showViewAll(false);
                            template.setLayout(R.layout.template_pagemodules_common);
                            template.setWidth(getSizeByViewport(65));
                            template.setHeight(getSizeByViewport(62));
                            template.setPlaceHolder(R.drawable.placeholder_recommended_image);
                        } else if (moduleId == 21) {
                            template.showViewAll(true);
                            template.setLayout(R.layout.template_pagemodules_common);
                            template.setWidth(getSizeByViewport(240));
                            template.setPlaceHolder(R.drawable.placeholder_news_highlight);
                        } else if (moduleId == 22) {
                            template.showViewAll(true);
                            template.setLayout(R.layout.template_pagemodules_common);
                            template.setWidth(getSizeByViewport(118));
                            template.setHeight(getSizeByViewport(134));
                            template.setPlaceHolder(R.drawable.placeholder_myim3_stream);
                        } else if (moduleId == 41) {
                            template.showViewAll(true);
                            template.setLayout(R.layout.template_pagemodules_gamesclub);
                            template.setWidth(getSizeByViewport(102));
                            template.setHeight(getSizeByViewport(102));
                            template.setPlaceHolder(R.drawable.placeholder_top_banner);
                        } else if (moduleId == 56) {
                            template.showViewAll(true);
                            template.setLayout(R.layout.template_pagemodules_imstore);
                            template.setWidth(getSizeByViewport(158));
                            template.setHeight(getSizeByViewport(128));
                            template.setPlaceHolder(R.drawable.placeholder_inbox);
                        } else if (moduleId == 34) {
                            template.showViewAll(true);
                            template.setLayout(R.layout.template_pagemodules_common);
                            template.setWidth(getSizeByViewport(270));
                            template.setHeight(getSizeByViewport(128));
                            template.setPlaceHolder(R.drawable.placeholder_inbox);
                        } else if (moduleId == 60) {
                            template.setLayout(R.layout.template_pagemodules_tips_of_the_day);
                            template.setWidth(getSizeByViewport(328));
                            template.setPlaceHolder(R.drawable.placeholder_myim3_stream);
                        }
                        template.init();
                        template.setItems(items);
                        template.getView().setId(position);
                        // The reload link reports this row's position to the listener so the
                        // caller can request the module again.
                        if (template.getView().findViewById(R.id.tvReload) != null) {
                            template.getView().findViewById(R.id.tvReload).setOnClickListener(v -> {
                                if (failedPageModuleListener != null)
                                    failedPageModuleListener.onFailedPageModuleReloadRequest(position);
                            });

                        }
                        if (itemsLayout.getChildCount() > 0) {
                            for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                                View childView = itemsLayout.getChildAt(i);
                                int id = childView.getId();
                                // Same id-ordered insert as a normal row, but the failed-state
                                // visibility is set before the view is added.
                                if (id > position) {

                                    if (template.getView().findViewById(R.id.flTemplate) != null)
                                        template.getView().findViewById(R.id.flTemplate).setVisibility(View.GONE);
                                    if (template.getView().findViewById(R.id.rvTemplate) != null)
                                        template.getView().findViewById(R.id.rvTemplate).setVisibility(View.GONE);
                                    if (template.getView().findViewById(R.id.llViewAll) != null)
                                        template.getView().findViewById(R.id.llViewAll).setVisibility(View.GONE);
                                    if (template.getView().findViewById(R.id.llFailedToLoad) != null)
                                        template.getView().findViewById(R.id.llFailedToLoad).setVisibility(View.VISIBLE);

                                    itemsLayout.addView(template.getView(), i);
                                    applyRowBackgrounds(itemsLayout);
                                    return;
                                }
                            }
                        }
                        if (template.getView().findViewById(R.id.flTemplate) != null)
                            template.getView().findViewById(R.id.flTemplate).setVisibility(View.GONE);
                        if (template.getView().findViewById(R.id.rvTemplate) != null)
                            template.getView().findViewById(R.id.rvTemplate).setVisibility(View.GONE);
                        if (template.getView().findViewById(R.id.llViewAll) != null)
                            template.getView().findViewById(R.id.llViewAll).setVisibility(View.GONE);
                        if (template.getView().findViewById(R.id.llFailedToLoad) != null)
                            template.getView().findViewById(R.id.llFailedToLoad).setVisibility(View.VISIBLE);
                        itemsLayout.addView(template.getView());
                        applyRowBackgrounds(itemsLayout);
                        return;
                    }
                } else if (view != null) {
                    // A non-null list for an existing row undoes an earlier failed state. Modules
                    // 33 and 34 keep their view-all part hidden.
                    if (view.findViewById(R.id.flTemplate) != null)
                        view.findViewById(R.id.flTemplate).setVisibility(View.VISIBLE);
                    if (view.findViewById(R.id.rvTemplate) != null)
                        view.findViewById(R.id.rvTemplate).setVisibility(View.VISIBLE);
                    if (moduleId != 34 && moduleId != 33)
                        if (view.findViewById(R.id.llViewAll) != null)
                            view.findViewById(R.id.llViewAll).setVisibility(View.VISIBLE);
                    if (view.findViewById(R.id.llFailedToLoad) != null)
                        view.findViewById(R.id.llFailedToLoad).setVisibility(View.GONE);
                }
            }


            // Module 35 is exempt, so an empty list still reaches its update path below.
            if (moduleId != 35 && view != null && items != null && items.length() <= 0) {
                itemsLayout.removeView(view);
                applyRowBackgrounds(itemsLayout);
                return;
            }

            // No row exists for an empty list, so nothing is added.
            if (moduleId != 35 && items != null && items.length() <= 0) {
                return;
            }

            // Reuses the existing row's CommonAdapter when it has one, giving a data swap with no
            // new view. The cast assumes any adapter there is a CommonAdapter.
            if (moduleId != 35 && view != null && view.findViewById(R.id.rvTemplate) != null) {
                RecyclerView rvTemplate = (RecyclerView) view.findViewById(R.id.rvTemplate);
                CommonAdapter adapter = (CommonAdapter) rvTemplate.getAdapter();
                if (adapter != null) {
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            // Module ids missing from the checks below use the final else, which configures a
            // template and returns without adding it.
            TemplatePackages template = new TemplatePackages(host, metaData, screenName);
            template.showViewAll(false);
            template.setOnChildClickListener(onChildClickListener);
            template.setType(moduleId);
            template.setModulePosition(position + 1);
            if (moduleId == 21) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(240));
                template.setPlaceHolder(R.drawable.placeholder_news_highlight);
            } else if (moduleId == 22) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(116));
                template.setHeight(getSizeByViewport(136));
            } else if (moduleId == 23) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(330));
                template.setPlaceHolder(R.drawable.placeholder_recommended_image);
            } else if (moduleId == 52) {
                template.setLayout(R.layout.template_pagemodules_low_quota);
                template.setWidth(getSizeByViewport(188));
                template.setPlaceHolder(R.drawable.placeholder_recommended_image);
            } else if (moduleId == 53 || moduleId == 54 || moduleId == 55) {
                template.setLayout(R.layout.template_pagemodules_low_quota);
                template.setWidth(getSizeByViewport(188));
                template.setPlaceHolder(R.drawable.placeholder_top_banner);
            } else if (moduleId == 18) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_packages_list);
                template.setWidth(getSizeByViewport(220));
                template.setHeight(getSizeByViewport(235));
                template.setPlaceHolder(R.drawable.placeholder_promotions_default);
            } else if (moduleId == 34) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(270));
                template.setHeight(getSizeByViewport(128));
                template.setPlaceHolder(R.drawable.placeholder_inbox);
            } else if (moduleId == 56) {
                template.setLayout(R.layout.template_pagemodules_imstore);
                template.setWidth(getSizeByViewport(156));
                template.setPlaceHolder(R.drawable.placeholder_top_banner);
            } else if (moduleId == 41) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_gamesclub);
                template.setWidth(getSizeByViewport(102));
                template.setHeight(getSizeByViewport(102));
                template.setPlaceHolder(R.drawable.placeholder_top_banner);
            } else if (moduleId == 40) {
                // Building a module 40 row records its position, which enables alternating row
                // backgrounds from then on.
                highlightedPosition = position;
                template.showViewAll(false);
                template.setLayout(R.layout.template_lifestyle);
                template.setWidth(getSizeByViewport(360));
                template.setHeight(getSizeByViewport(84));
                if (items != null && items.length() > 0) {
                    // The lifestyle separator image comes from the first item's "src".
                    template.setLifeStyleSeparatorImageUrl(items.getJSONObject(0).optString("src"));
                }
            } else if (moduleId == 6) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_packages_list);
                template.setWidth(getSizeByViewport(320));
                template.setHeight(getSizeByViewport(203));
                template.setPlaceHolder(R.drawable.placeholder_popular_videos_gray);
            } else if (moduleId == 16 || moduleId == 92) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_pagemodules_impoin);
                template.setWidth(getSizeByViewport(156));
                template.setPlaceHolder(R.drawable.placeholder_promotions_default);
            } else if (moduleId == 3) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_packages_list);
                template.setWidth(getSizeByViewport(220));
                template.setHeight(getSizeByViewport(235));
                template.setPlaceHolder(R.drawable.placeholder_promotions_default);
            } else if (moduleId == 10) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_packages_list);
                template.setWidth(getSizeByViewport(320));
                template.setHeight(getSizeByViewport(203));
                template.setPlaceHolder(R.drawable.best_near_by_gray);
            } else if (moduleId == 9) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_shopping_list);
                template.setWidth(getSizeByViewport(220));
                template.setHeight(getSizeByViewport(260));
                template.setPlaceHolder(R.drawable.essenherb_gray);
            } else if (moduleId == 20 || moduleId == 48) {
                template.showViewAll(false);
                // Module 48 uses the low-quota layout only in low-quota mode; module 20 always
                // uses the impoin layout, and the width is set only outside low-quota mode.
                template.setLayout(48 == moduleId && host.isLowQuotamyIM3 ? R.layout.template_pagemodules_low_quota : R.layout.template_pagemodules_impoin);
                if (!host.isLowQuotamyIM3) {
                    template.setWidth(getSizeByViewport(216));
                }
                template.setPlaceHolder(R.drawable.placeholder_promotions_default);
            } else if (moduleId == 35) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_pagemodules_telco);
            } else if (moduleId == 5) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_packages_list);
                template.setHeight(getSizeByViewport(134));
                template.setPlaceHolder(R.drawable.upgrade_gray);
            } else if (moduleId == 15 || moduleId == 45 || moduleId == 46 || moduleId == 51 || moduleId == 58) {
                template.setLayout(R.layout.template_pagemodules_packages);
                template.setWidth(getSizeByViewport(188));
                template.setHeight(getSizeByViewport(88));
                template.setPosition(position);
                template.setPlaceHolder(R.drawable.placeholder_recommended_image);
            } else if (moduleId == 42 || moduleId == 43 || moduleId == 44 || moduleId == 2) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(328));
                template.setHeight(getSizeByViewport(120));
                template.setPlaceHolder(R.drawable.placeholder_myim3_stream);
            } else if (moduleId == 14) {
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(188));
            } else if (moduleId == 1993 || moduleId == 59) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_pagemodules_common);
                // Module 1993 is 70 units high and module 59 is 55.
                int moduleHeight = moduleId == 1993 ? 70 : 55;
                template.setHeight(getSizeByViewport(moduleHeight));
                template.setPlaceHolder(R.drawable.placeholder_myim3_stream);
            } else if (moduleId == 60) {
                // Tips of the Day
                template.setLayout(R.layout.template_pagemodules_tips_of_the_day);
                template.setWidth(getSizeByViewport(328));
                template.setHeight(getSizeByViewport(120));
                template.setPlaceHolder(R.drawable.placeholder_myim3_stream);
            } else if (moduleId == 995) {
                template.setLayout(R.layout.template_pagemodules_search_bottom);
                template.setWidth(getSizeByViewport(216));
            } else if (moduleId == 996) {
                template.setLayout(R.layout.template_pagemodules_content);
                template.setWidth(getSizeByViewport(240));
            } else if (moduleId == 997) {
                template.setLayout(R.layout.template_pagemodules_search_top);
                template.setWidth(getSizeByViewport(156));
            } else if (moduleId == 998) {
                template.setLayout(R.layout.template_pagemodules_search_top);
                template.setWidth(getSizeByViewport(256));
                template.setHeight(getSizeByViewport(88));
            } else if (moduleId == 999) {
                template.setLayout(R.layout.template_pagemodules_search_bottom);
                template.setWidth(getSizeByViewport(188));
                template.setHeight(getSizeByViewport(88));
            } else if (moduleId == 1001) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(328));
                template.setHeight(getSizeByViewport(156));
                template.setPlaceHolder(R.drawable.placeholder_inbox);
            } else if (moduleId == 192 || moduleId == 194) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_packages_list);
                template.setPlaceHolder(R.drawable.placeholder_news_highlight);
            } else if (moduleId == 193) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_packages_list);
                template.setWidth(getSizeByViewport(240));
                template.setPlaceHolder(R.drawable.placeholder_inbox);
            } else if (moduleId == 7) {
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(212));
                template.setPlaceHolder(R.drawable.placeholder_top_banner);
            } else if (moduleId == 8) {
                template.setLayout(R.layout.template_nativecontent_news);
                template.setWidth(getSizeByViewport(336));
                template.setHeight(getSizeByViewport(147));
                template.setPlaceHolder(R.drawable.placeholder_news_highlight_gray);
            } else if (moduleId == 28) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_nativecontent_videos_partner);
                template.setWidth(getSizeByViewport(112));
                template.setHeight(getSizeByViewport(128));
                template.setPlaceHolder(R.drawable.placeholder_inbox);
            } else if (moduleId == 29) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_nativecontent_ecommerce_partner);
                template.setPlaceHolder(R.drawable.placeholder_recommended_image);
            } else if (moduleId == 19) {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_impoin);
                template.setWidth(getSizeByViewport(156));
                template.setPlaceHolder(R.drawable.placeholder_recommended_image);
            } else if (moduleId == 32) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_pagemodules_quicklinks);
                template.setWidth(getSizeByViewport(66));
                template.setPlaceHolder(R.drawable.placeholder_recommended_image);
            } else if (moduleId == 33) {
                template.showViewAll(false);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setPlaceHolder(R.drawable.placeholder_recommended_image);
            } else if (moduleId == 50) {
                template.setLayout(R.layout.template_pagemodules_impoin);
            } else {
                template.showViewAll(true);
                template.setLayout(R.layout.template_pagemodules_common);
                template.setWidth(getSizeByViewport(240));
                template.setHeight(getSizeByViewport(128));
                template.setPlaceHolder(R.drawable.placeholder_inbox);
                return;
            }
            template.init();
            template.setItems(items);
            template.getView().setId(position);
            // Module 20 tags its view-all text with the metadata plus "position". That value is
            // moduleContainer's child count plus one at this moment, for example 4 with three rows
            // already shown.
            if (moduleId == 20) {
                TextView tvViewAll = (TextView) template.getView().findViewById(R.id.tvViewAll);
                if (tvViewAll != null) {
                    int pos = moduleContainer.getChildCount() + 1;
                    metaData.put("position", pos);
                    tvViewAll.setTag(metaData);
                }
            }
            // Same ascending-id insert as addPromotions, with one extra case for module 35.
            if (itemsLayout.getChildCount() > 0) {
                for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                    View childView = itemsLayout.getChildAt(i);
                    int id = childView.getId();
                    // An existing module 35 row is handed to the home fragment to refresh in
                    // place, and the newly built template is discarded; a failed cast or lookup is
                    // logged.
                    if (moduleId == 35 && position == id) {
                        try {
                            HomeFragment fragment = (HomeFragment) host.getFragmentByTag(HomeFragment.class.getName());
                            fragment.updateTelcoModules(childView);
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        return;
                    } else if (id > position) {
                        itemsLayout.addView(template.getView(), i);
                        applyRowBackgrounds(itemsLayout);
                        return;
                    }
                }
            }

            // Appended when no child has a larger id, including when the layout is empty.
            itemsLayout.addView(template.getView());

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Runs after every path that reaches here, including a logged exception, but not after the
        // early returns above.
        applyRowBackgrounds(itemsLayout);
    }

    /**
     * Replaces any earlier listener; passing null turns off reload reporting.
     */
    public void setOnFailedPageModuleListener(OnFailedPageModuleListener failedPageModuleListener) {
        this.failedPageModuleListener = failedPageModuleListener;
    }

    /**
     * Shades rows on the home page after a module 40 row has been built. A child whose id is
     * greater than highlightedPosition by an even amount gets black10, and every other child gets
     * white. Example: highlightedPosition 3 makes ids 5 and 7 black10 and ids 3, 4 and 6 white.
     */
    public final void applyRowBackgrounds(ViewGroup parent) {

        try {
            // No highlighted row, or any page other than the home page, leaves backgrounds as they
            // are.
            if (highlightedPosition == -1 || !screenName.equalsIgnoreCase("Home Page"))
                return;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i);
                int id = childView.getId();
                // Ids below highlightedPosition give a negative difference, but the id >
                // highlightedPosition check keeps them white.
                int diff = id - highlightedPosition;
                if (id > highlightedPosition && diff % 2 == 0)
                    childView.setBackgroundColor(ContextCompat.getColor(host, R.color.black10));
                else
                    childView.setBackgroundColor(ContextCompat.getColor(host, R.color.white));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Delegates to the host's viewport scaling and returns 0 if that throws, so the template
     * receives a zero size instead of an exception.
     */
    public int getSizeByViewport(int pixel) {
        try {
            return host.getSizeByViewport(pixel);
        } catch (Exception e) {
            TraceUtils.logException(e);
            return 0;
        }
    }

    /**
     * Implemented by whoever can refetch a module; position is the row id whose reload link was
     * tapped.
     */
    public interface OnFailedPageModuleListener {
        void onFailedPageModuleReloadRequest(int position);
    }
}
