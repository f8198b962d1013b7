/*
 * Shows the same loyalty activity list using data binding: the binding is inflated in
 * onCreateView, and every other method reaches views through it. loadActivities posts request 1
 * without the task's progress indicator. It shows a shimmer placeholder while hiding the filter
 * row, list and empty layout. onFinish and onError bring back the filter row and stop the shimmer
 * before handleResponse or showEmptyState runs. onOK (request 108) updates startDate/endDate and
 * reloads without restyling the filter control. Error code 90013 is reported as a toast instead of
 * through the empty layout.
 */
package com.calnevia.indosat.care.modules.loyalty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.LoyaltyMyActivityAdapterNew;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyMyactivityNewBinding;
import com.calnevia.indosat.care.dialogs.LoyaltyMyActivityFilterDialogNew;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import shared.outline.view.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyMyActivityFragmentNew extends BaseFragment implements View
        .OnClickListener,
        IDialogCallbacks, AppBarLayout.OnOffsetChangedListener {
    public LoyaltyMyActivityAdapterNew adapter;
    public LoyaltyMyActivityFilterDialogNew filterDialog;
    public String startDate = "", endDate = "";
    /**
     * Assigned in onCreateView. All other view work uses it, so those methods must run after the
     * view is created.
     */
    public FragmentLoyaltyMyactivityNewBinding binding;

    public static LoyaltyMyActivityFragmentNew newInstance() {
        LoyaltyMyActivityFragmentNew fragment = new LoyaltyMyActivityFragmentNew();
        return fragment;
    }

    /**
     * Hides the list and shows the empty layout. The count label is set to "0" and ends up
     * visible, because the GONE is followed by VISIBLE.
     */
    public final void showEmptyState() {
        binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerview.setVisibility(View.GONE);
        binding.tvLastTransactions.setVisibility(View.GONE);
        binding.tvLastTransactions.setText(mActivity.getResources()
                .getString(R.string.showingactivity, "0"));
        binding.tvLastTransactions.setVisibility(View.VISIBLE);
    }

    /**
     * Empty dates become getOffsetDate offsets -7 and 0 in yyyyMMdd. The record window is fixed at
     * 1 to 10.
     */
    public final void loadActivities() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("startdate", startDate.isEmpty() ? DateTimeUtils
                    .getOffsetDate(null, "yyyyMMdd", -7) :
                    startDate);
            jsonObject.put("enddate", endDate.isEmpty() ? DateTimeUtils
                    .getOffsetDate(null, "yyyyMMdd", 0) :
                    endDate);
            jsonObject.put("start", 1);
            jsonObject.put("end", 10);
            jsonObject.put("requesttype", "ALL");
            HTTPPostTask postTask = new HTTPPostTask(mActivity,
                    LoyaltyMyActivityFragmentNew.this);
            // The task's progress indicator is disabled because the shimmer below serves as the
            // loading display.
            postTask.disableProgress();
            postTask.initRequest(1, "lmsactivities", jsonObject.toString());
            // These visibility changes come after initRequest. If building the request throws,
            // they are skipped, and no shimmer is left running.
            binding.layoutFilter.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.llEmpty.getRoot().setVisibility(View.GONE);
            binding.shimmerView.startShimmer();
            binding.shimmerView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Only status "0" with a non-empty data.lmssubtransactions.transaction array fills the list.
     * Any other shape, or an error code other than 90013, ends in showEmptyState.
     */
    public final void handleResponse(Object output) throws JSONException {
        JSONObject json = (JSONObject) output;
        String status = json.optString("status");
        String errorCode = json.optString("code");
        String errorMessage = json.optString("message");
        boolean valid = false;
        if (status.equalsIgnoreCase("0") && json.has("data")) {
            JSONObject dataObject = mActivity.getJSONObject(json, "data");
            if (dataObject.has("lmssubtransactions")) {
                JSONObject lmsTransactionObject = dataObject.getJSONObject(
                        "lmssubtransactions");
                if (lmsTransactionObject.has("transaction")) {
                    JSONArray transactions = lmsTransactionObject.getJSONArray(
                            "transaction");
                    if (transactions.length() > 0) {
                        binding.tvLastTransactions.setText(mActivity.getResources()
                                .getString(R.string.showingactivity, "" +
                                        transactions.length()));
                        binding.tvLastTransactions.setVisibility(View.VISIBLE);
                        binding.recyclerview.setVisibility(View.VISIBLE);
                        binding.llEmpty.getRoot().setVisibility(View.GONE);
                        adapter.setItems(transactions);
                        adapter.notifyDataSetChanged();
                        valid = true;
                    }
                }
            }
        } else if (errorCode.equalsIgnoreCase("90013")) {
            mActivity.showCustomToast(errorMessage.isEmpty() ? mActivity.getResources()
                    .getString(R.string.oops_msg_failure) :
                    errorMessage, -1, true);
            return;

        }
        if (!valid) {

            // Reached on non-"0" status without code 90013, or on any missing or empty level.
            showEmptyState();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the base class's mListener with the impoinhistory title and white colour. The same
        // pair runs again in onHiddenChanged.
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity
                .getResources().getString(R.string.impoinhistory), 8, R.drawable
                .ic_help);
        mListener.onFragmentInteraction(0, 0, R.color.white, 0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog is created lazily and reused. Request id 108 ties its result to onOK, and
            // the current dates, possibly empty, are handed to it.
            case R.id.rlFilter:
                try {
                    if (filterDialog == null) {
                        filterDialog = LoyaltyMyActivityFilterDialogNew
                                .newInstance(null);
                    }
                    filterDialog.setIDialogListener(this);
                    filterDialog.setRequestId(108);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("title", mActivity.getResources()
                            .getString(R.string.filter));
                    jsonObject.put("FROM_DATE", startDate);
                    jsonObject.put("TO_DATE", endDate);
                    filterDialog.setObject(jsonObject);
                    filterDialog.show(mActivity.getSupportFragmentManager(),
                            filterDialog.getClass().getName());
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once per creation; onCreateView adds a separate view event.
        AppAnalytic.getInstance(mActivity).
                logScreenView(mActivity, "Loyalty My Activity Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("category", "UI");
            properties.put("screen_name", "Loyalty My Activity Page");
            properties.put("msisdn", mActivity.getProfileProperty
                    ("msisdn").trim());
            AppAnalytic.getInstance(mActivity).logEventView("ui_loyalty_my_activity", properties);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        // The binding for fragment_loyalty_myactivity_new is kept, and its root becomes the
        // fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_myactivity_new,
                container, false);
        return binding.getRoot();
    }


    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        // For request 1, the loading display is undone first: the filter row comes back and the
        // shimmer stops, followed by the zero-count empty state.
        switch (requestCode) {
            case 1:
                try {
                    binding.layoutFilter.setVisibility(View.VISIBLE);
                    binding.shimmerView.stopShimmer();
                    binding.shimmerView.setVisibility(View.GONE);
                    showEmptyState();

                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;
        }
    }

    @Override
    public void onFinish(int requestCode, Object output, boolean isFresh) {
        switch (requestCode) {
            case 1:
                try {
                    // Clearing the loading display before parsing means it is removed even when
                    // handleResponse throws.
                    binding.layoutFilter.setVisibility(View.VISIBLE);
                    binding.shimmerView.stopShimmer();
                    binding.shimmerView.setVisibility(View.GONE);
                    handleResponse(output);

                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity
                    .getResources().getString(R.string.impoinhistory), 8, R
                    .drawable.ic_help);
            mListener.onFragmentInteraction(0, 0, R.color.white, 0);
        }
    }

    /**
     * Missing FROM_DATE or TO_DATE become "", which falls back to the default range. Reloading
     * shows the shimmer again.
     */
    @Override
    public void onOK(int requestCode, Object value) {
        switch (requestCode) {
            case 108:
                JSONObject selection = (JSONObject) value;
                startDate = selection.optString("FROM_DATE");
                endDate = selection.optString("TO_DATE");
                loadActivities();
                break;
        }
    }

    @Override
    public void onCancel(int requestCode, Object value) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        mActivity.onOffsetChanged(appBarLayout, verticalOffset, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.changeLanguage(AppHelpers.isPreferenceValue(mActivity, "language",
                "en") ? "en" : "id");
        // Sets the header title, description and image once per view creation.
        AppHelpers.setCustomStringText(mActivity, R.string.usagehistory, binding.headerLayout.tvHeaderTitle);
        AppHelpers.setCustomStringText(mActivity, R.string.myimpoin, binding.headerLayout.tvHeaderDiscription);
        binding.headerLayout.ivHeaderImage.setImageResource(R.drawable.ic_impoin_history);
        binding.rlFilter.setOnClickListener(this);

        binding.tvLastTransactions.setText(mActivity.getResources().getString(R.string.showingactivity, "0"));
        binding.tvLastTransactions.setVisibility(View.GONE);

        // The empty-state text and icon are set only here. showEmptyState just toggles visibility,
        // so these values persist across reloads.
        binding.llEmpty.tvEmptyTitle.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        AppHelpers.setCustomStringText(mActivity, R.string.tansia,
                binding.llEmpty.tvEmptyTitle);
        AppHelpers.setCustomStringText(mActivity, R.string.tttuobadpntgp,
                binding.llEmpty.tvEmptyDesc);
        binding.llEmpty.tvEmptyDesc.setVisibility(View.VISIBLE);
        binding.llEmpty.ivEmptyIcon.setImageResource(R.drawable.ic__4_notifications_question_circle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerview.setLayoutManager(layoutManager);
        adapter = new LoyaltyMyActivityAdapterNew(mActivity);
        binding.recyclerview.setAdapter(adapter);
        // A fresh request is sent on every view creation.
        loadActivities();
    }
}
