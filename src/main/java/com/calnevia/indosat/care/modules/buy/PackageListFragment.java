/*
 * Shows a vertical list of packages that can be bought, built from a JSON array, and opens the
 * package details screen when a row is tapped. The host passes the array through setJSONArray
 * before the view is created. onViewCreated then reads the contract-renewal flags, category and
 * type from the arguments and swaps the array for the "commercial_package" array of its first
 * element before building the adapter. onClick reuses the same flags, category and array to build
 * the details arguments, so the fragment's array and the adapter's copy must match row for row.
 */
package com.calnevia.indosat.care.modules.buy;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyPackageAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageListFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public BuyPackageAdapter adapter;

    /**
     * Holds the wrapper array until onViewCreated; after that it holds the unwrapped package list,
     * whose indexes match the positions that rows carry as click tags.
     */
    public JSONArray items = new JSONArray();//Note: If you updating data in this object, please update in adapter as well
    public String category = "";
    public boolean isContractRenewalPackage;
    public boolean isContractRenewalNewPlan;
    /**
     * Stays -1 when the arguments have no "type"; it is passed to the adapter and checked again in
     * onClick.
     */
    public int type = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Package List Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.recyclerview, container, false);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is only created when the array had items, so it can still be null here.
        if (adapter != null)
            FavoriteUpdates.getInstance().removeObserver(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerview);
        // setupRecyclerView later turns nested scrolling back on, so it stays off only when the
        // list is never built.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);//disable scrolling in recyclerview
        }

        if (getArguments() != null) {
            try {

                // Each flag keeps its default of false when its key is absent.
                if (getArguments().containsKey("CONTRACT_RENEWAL_PACKAGE")) {
                    isContractRenewalPackage = getArguments().getBoolean("CONTRACT_RENEWAL_PACKAGE");
                }

                if (getArguments().containsKey("CONTRACT_RENEWAL_NEW_PLAN")) {
                    isContractRenewalNewPlan = getArguments().getBoolean("CONTRACT_RENEWAL_NEW_PLAN");
                }


                category = Utils.getBundleString("category", getArguments(), "");
                type = Utils.getBundleInt("type", getArguments(), -1);

                // Example: with [{"commercial_package":[a,b]}], items becomes [a,b] and two rows
                // are shown. An empty array leaves the RecyclerView without an adapter. Any
                // exception, such as a first element that is not an object, is logged and the list
                // stays unbuilt.
                if (items.length() > 0) {
                    JSONObject obj = items.getJSONObject(0);
                    items = mActivity.getJSONArray(obj, "commercial_package");

                    setupRecyclerView();
                }
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }


    }

    /**
     * Each call creates a new adapter. Type and renewal flags are set before setItems so rows are
     * bound with them, and this fragment is attached as the row click listener last.
     */
    public final void setupRecyclerView() {

        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            adapter = new BuyPackageAdapter(mActivity);
            adapter.setType(type);

            adapter.setContractRenewalPackage(isContractRenewalPackage);
            adapter.setContractRenewalNewPlan(isContractRenewalNewPlan);

            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(adapter);

            recyclerView.setNestedScrollingEnabled(true);

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            adapter.setOnClickListener(this);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Only has effect on the list when called before onViewCreated; a later call changes just the
     * array that onClick reads, not the adapter's rows.
     */
    public void setJSONArray(JSONArray arrPackages) {
        items = arrPackages;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {

            // Footer taps are ignored.
            if (v.getId() == R.id.ivFooter) {
                return;
            }

            if (isContractRenewalPackage) {
                // A failure while logging analytics is caught here, so the tap still goes on to
                // open details.
                try {
                    JSONObject props = new JSONObject();
                    props.put("category", "UI");
                    props.put("msisdn", mActivity.getProfileProperty("msisdn"));
                    props.put("screen_name", "Contract Renewal Plans List Page");
                    AppAnalytic.getInstance(mActivity).logEventView("cpp_choose_plan_click", props);
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            }

            Bundle args = new Bundle();
            // Rows carry their position as an Integer tag; views without one, or positions past
            // the end of the array, do nothing.
            if (v.getTag() instanceof Integer) {

                int pos = (Integer) v.getTag();
                if (pos < items.length()) {
                    args.putString("category", category);
                    if (type == 15) {//hot promo product
                        args.putBoolean("hideFav", true);
                        args.putBoolean("isHotPromo", true);
                    }
                    args.putBoolean("CONTRACT_RENEWAL_PACKAGE", isContractRenewalPackage);
                    args.putBoolean("CONTRACT_RENEWAL_NEW_PLAN", isContractRenewalNewPlan);
                    mActivity.showPackageDetailsFrag(args, items.optJSONObject(pos));
                }

            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
