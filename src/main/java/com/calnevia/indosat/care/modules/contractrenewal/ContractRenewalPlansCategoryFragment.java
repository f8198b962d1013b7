/*
 * Loads the contract-renewal plan categories and shows them as a tappable list. When the view is
 * created it logs a screen-view event and posts a request with code 1. onFinish passes a
 * successful response to populateCategories, which stores the categories array and binds it to the
 * RecyclerView, with this fragment handling clicks. A tap reads the item's index from the view tag
 * and opens that category's details. The host toolbar is set up when the activity is created and
 * again each time the fragment is shown.
 */
package com.calnevia.indosat.care.modules.contractrenewal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyPackageCategoryAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractRenewalPlansCategoryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set from the host context in onAttach and cleared in onDetach, so any lifecycle call outside
     * that window would dereference null.
     */
    public OnFragmentInteractionListener interactionListener;
    public RecyclerView recyclerView;
    /**
     * Stays null until the first successful category response; onClick checks it before indexing.
     */
    public JSONArray categories;

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pushes the title and icons to the host toolbar; onHiddenChanged repeats these two calls
        // so the toolbar is restored when this fragment is shown again.
        interactionListener.onFragmentInteraction(
                R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.renew_package_plan), 8, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(R.color.dark, R.color.warm_grey_two, R.color.white, 8);
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws when the fragment is attached.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override public void onClick(View view) {
        // Only views tagged with an Integer position are handled; taps on anything else are
        // ignored.
        if (view.getTag() instanceof Integer) {
            int index = (int) view.getTag();
            // The tag must fall inside the current categories array, which also guards against
            // taps arriving before any data has loaded.
            if (categories != null && index < categories.length()) {
                switch (view.getId()) {
                    // Footer taps are deliberately consumed with no action.
                    case R.id.ivFooter:
                        break;
                    default:
                        JSONObject obj = categories.optJSONObject(index);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", true);
                        // The category's commercial_attribute.monthly_payment flag becomes
                        // CONTRACT_RENEWAL_NEW_PLAN; optBoolean yields false when the key is
                        // missing or not a boolean.
                        boolean payMon =
                                mActivity.getJSONObject(obj, "commercial_attribute").optBoolean("monthly_payment");
                        bundle.putBoolean("CONTRACT_RENEWAL_NEW_PLAN", payMon);
                        // Navigation happens before analytics, and any analytics failure is only
                        // logged, so it cannot stop the details screen from opening.
                        mActivity.showCategoryDetailsFrag(bundle, obj);
                        try {
                            JSONObject props = new JSONObject();
                            props.put("category", "UI");
                            props.put("msisdn", mActivity.getProfileProperty("msisdn"));
                            props.put("screen_name", "Contract Renewal Plans List Page");
                            AppAnalytic.getInstance(mActivity).logEventView("ui_available_plan_cpp", props);
                        }
                        catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        break;
                }
            }
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contractrenewal_plans_category, container, false);
    }

    @Override public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override public void onFinish(int reqCode, Object result, boolean isSuccess) {
        super.onFinish(reqCode, result, isSuccess);
        JSONObject jsonObject = (JSONObject)result;
        // Code 1 is the category request sent from onViewCreated; results for other codes are left
        // to the base class.
        if ((reqCode == 1)){
            try {
                // Success needs status "0" (case-insensitive) and a data key; otherwise the server
                // message, or "" if absent, is shown as a top alert.
                if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                    JSONObject data = mActivity.getJSONObject(jsonObject,"data");
                    populateCategories(data);
                    // getView() is null if the view was destroyed before the response arrived, so
                    // the title is only revealed while the view exists.
                    if(getView()!=null){
                        View view = getView().findViewById(R.id.tvTitle);
                        view.setVisibility(View.VISIBLE);
                    }
                }else{
                    String msg = jsonObject.optString("message");
                    mActivity.showTopAlert("",msg);
                }
            }catch (Exception e){
                // Exceptions thrown while parsing or binding the response are logged rather than
                // rethrown.
                TraceUtils.logException(e);
            }
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            interactionListener.onFragmentInteraction(
                    R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.renew_package_plan), 8, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(R.color.dark, R.color.warm_grey_two, R.color.white, 8);
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            JSONObject props = new JSONObject();
            props.put("category", "UI");
            props.put("msisdn", mActivity.getProfileProperty("msisdn"));
            props.put("screen_name", "Contract Renewal Plan Categories Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_cpp", props);
        }
        catch (Exception e) {
            TraceUtils.logException(e);
        }
        // recyclerView must be assigned before the request goes out, because populateCategories
        // uses it in the callback.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        JSONObject json = new JSONObject();
        try {
            json.put("servicename", "GET PACKAGE CATEGORY");
            json.put("category","renewal");
            // Request code 1 must match the check in onFinish.
            new HTTPPostTask(mActivity, this).initRequest(1, "getpackagecategory", json.toString());
        }catch (JSONException e){
            TraceUtils.logException(e);
        }

    }

    /**
     * Walks packages, then change_contract, then categories. Each call builds a fresh layout
     * manager and adapter, so a later call replaces the list instead of appending to it.
     */
    public final void populateCategories(@Nullable JSONObject responseObj) {
        try {
            JSONObject packages = mActivity.getJSONObject(responseObj, "packages");
            JSONObject renewal = mActivity.getJSONObject(packages,"change_contract");
            categories = mActivity.getJSONArray(renewal, "categories");

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            BuyPackageCategoryAdapter adapter = new BuyPackageCategoryAdapter(mActivity);
            // Prices are hidden in this list, and this fragment receives the adapter's item
            // clicks.
            adapter.setHidePrice(true);
            adapter.setOnClickListener(this);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Items are set after the adapter is attached and then refreshed with a full
            // notifyDataSetChanged.
            adapter.setItems(categories);
            adapter.notifyDataSetChanged();
        }
        catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
