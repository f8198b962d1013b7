/*
 * Lists billing-history invoices for one tab. When its category is not "all", it filters the array
 * it was built with by status. Row taps start a bill inquiry, open the detail fragment, or
 * download a PDF. onViewCreated sets up the adapter and shows the initial list, onFinish replaces
 * it with invoiceslist from a server reply, and onError falls back to the empty state.
 * selectedInvoice and downloadUrl are set together before a download, so the permission callbacks,
 * keyed by request code 101, open the chosen bill.
 */
package com.calnevia.indosat.care.modules.billing.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BillingHistoryAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.databinding.FragmentBillingHistoryListBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.PDFTools;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class BillingHistoryListFragment extends BaseFragment implements
        View.OnClickListener, PermissionManager.PermissionAskListener {

    public BillingHistoryAdapter adapter;
    /**
     * Compared case-insensitively with each invoice's status string; the value "all" turns
     * filtering off.
     */
    public String categoryId = "";
    public JSONArray invoiceList;
    public FragmentBillingHistoryListBinding binding;
    /**
     * Set only when the parent is a BillingHistoryTabFragment; its shimmer is hidden once a
     * non-empty list is shown.
     */
    public BillingHistoryTabFragment tabFragment;
    public String downloadUrl = "";
    public JSONObject selectedInvoice;

    /**
     * Keeps the given array reference, which onViewCreated shows when the view is created.
     */
    public BillingHistoryListFragment(JSONArray jsonArray, String categoryId) {
        super();
        this.invoiceList = jsonArray;
        this.categoryId = categoryId;
    }

    public final void downloadBill() {
        if (!TextUtils.isEmpty(downloadUrl)) {
            new PDFTools(mActivity, selectedInvoice).downloadAndOpenPDF(downloadUrl);
        }
    }

    public final void trackClick(String label) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("category", "UI");
            properties.put("click", label);
            properties.put("screen_name", "Billing History Page");

            AppAnalytic.getInstance(mActivity).logEventView("ui_history", properties);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Unless categoryId is "all", keeps only the invoices whose status matches it: categoryId "2"
     * over statuses "0", "2", "2" keeps the last two. Unreadable entries are logged and skipped. A
     * non-empty result shows the list and ends the loading state; an empty or null result switches
     * to the empty layout.
     */
    public final void showInvoices(JSONArray subscriptions) {
        JSONArray invoices = new JSONArray();
        if(!categoryId.equalsIgnoreCase("all")) {
            for (int i = 0; i < subscriptions.length(); ++i) {
                try {
                    if (subscriptions.getJSONObject(i).optString("status").equalsIgnoreCase(categoryId))
                        invoices.put(subscriptions.getJSONObject(i));

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }

            subscriptions = invoices;
        }
        adapter.setItems(subscriptions);

        if (subscriptions != null && subscriptions.length() > 0) {
            adapter.notifyDataSetChanged();
            // isInitMode is inherited from BaseFragment and is cleared only once real rows are
            // shown.
            isInitMode = false;
            if (tabFragment != null)
                tabFragment.hideShimmerLoading();

            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        } else
            showEmpty();
    }

    /**
     * Only toggles the empty layout and the list; contentLayout visibility and the parent's
     * shimmer stay as they are.
     */
    public final void showEmpty() {
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * The clicked view's tag must be the Integer index of its row in the adapter's items; a
     * missing or non-Integer tag throws, and onClick logs it.
     */
    public final void viewBill(View v) throws Exception {
        trackClick("view bill");
        JSONObject invoiceJson = adapter.getItems().getJSONObject((Integer) v.getTag());
        // getJSONObject returns the stored object, so type 105 is written into the adapter's own
        // item.
        invoiceJson.put("type", 105);

        downloadUrl = invoiceJson.optString("downloadbill");
        selectedInvoice = invoiceJson;

        if (mActivity.getPermissionManager().shouldAskPermission())
            mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, 101);
        else
            downloadBill();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btPaynow:
                case R.id.cvRow:
                case R.id.ivNext:
                    trackClick("bill detail");

                    JSONObject invoiceJson = adapter.getItems().getJSONObject((Integer) v.getTag());
                    invoiceJson.put("type", 105);

                    // Invoices with status "1" or "2" start a bill inquiry through the activity's
                    // view model instead of opening details. Other statuses open
                    // BillingHistoryDetailsFragment with the invoice serialized under "obj", which
                    // that fragment parses in onCreate.
                    if (invoiceJson.optString("status").equalsIgnoreCase("1") ||
                            invoiceJson.optString("status").equalsIgnoreCase("2")) {
                        mActivity.mViewModel.inquiryBill(mActivity);
                    } else {
                        Bundle subscriptionBundle = new Bundle();
                        subscriptionBundle.putString("obj", invoiceJson.toString());
                        mActivity.swiftFragments(BillingHistoryDetailsFragment.class.getName(), subscriptionBundle);
                    }
                    break;

                case R.id.tvVS:
                    viewBill(v);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_billing_history_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        mActivity.showTopAlert("", message);
        showEmpty();
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean fromCache) {
        try {
            JSONObject responseObject = (JSONObject) response;
            // Only a reply with status "0", a data object and an invoiceslist array refreshes the
            // list; any other shape shows the empty state. Filtering uses the current categoryId,
            // so a setCategoryId call made before the reply applies here.
            if (responseObject.optString("status").equalsIgnoreCase("0") && responseObject.has("data")) {
                JSONObject data = mActivity.getJSONObject(responseObject, "data");

                if (data.has("invoiceslist")) {
                    JSONArray subscriptions = data.getJSONArray("invoiceslist");
                    showInvoices(subscriptions);
                    return;
                }
            }
            showEmpty();

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 101)
            downloadBill();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            try {
                boolean granted = false;
                // A single granted entry is enough; an empty result array leads to the permission
                // alert.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                        break;
                    }
                }

                if (granted) {
                    downloadBill();
                } else {
                    mActivity.showTopAlert("", mActivity.getResources().getString(R.string.read_write_permissions_required));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolved before showInvoices below, so the first non-empty list can hide the parent's
        // shimmer.
        if(getParentFragment() instanceof BillingHistoryTabFragment)
            tabFragment = (BillingHistoryTabFragment) getParentFragment();

        // The adapter must exist before showInvoices runs, because showInvoices calls setItems on
        // it.
        adapter = new BillingHistoryAdapter(mActivity);
        adapter.setOnClickListener(this);

        LinearLayoutManager linearlayout = new LinearLayoutManager(mActivity);
        linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearlayout);
        binding.recyclerView.setAdapter(adapter);
        binding.layoutEmpty.ivEmptyIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_file_note_text));
        binding.layoutEmpty.tvEmptyTitle.setText(mActivity.getString(R.string.nbhy));
        binding.layoutEmpty.tvEmptyTitle.setKeyText("nbhy");
        binding.layoutEmpty.tvEmptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11sdp));

        binding.layoutEmpty.tvOutline.setText(mActivity.getString(R.string.bpcn));
        binding.layoutEmpty.tvOutline.setKeyText("bpcn");
        binding.layoutEmpty.tvOutline.setVisibility(View.GONE);
        binding.layoutEmpty.tvOutline.setOnClickListener(this);
        showInvoices(invoiceList);
    }

    /**
     * Changes the filter only for later showInvoices calls; the list already shown is not
     * re-filtered.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
