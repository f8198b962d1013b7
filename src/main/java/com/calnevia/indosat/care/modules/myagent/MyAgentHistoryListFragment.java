/*
 * Shows one day of an agent's transaction history as a list, or an empty state, a failed state, or
 * just a total earnings figure. On the first resume, loadHistory either replays the response
 * cached in the parent MyAgentHistoryFragment (today only) or posts a "mobohistory" request for
 * the selected day. The response reaches onFinish and then handleHistoryResponse, which picks
 * showTransactions, showNoRecords or showFailedState. The filter dialog reports back through onOK,
 * which updates isToday and selectedDate and reloads only when the date changed.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentHistoryListAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.dialogs.MyAgentHistoryFilterDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.text.helpers.AppHelpers;
import app.data.agent.history.sorting.comparators.TransactionComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener both for its own views and for adapter rows. It is also the
 * IDialogCallbacks target of the filter dialog, always under request id 1.
 */
public class MyAgentHistoryListFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {
    /**
     * Stays -1 unless the "title" argument is given; onClick then passes an empty title to the
     * details screen.
     */
    public int titleResId = -1;
    /**
     * Comes from the "type" argument and selects filtering, labels and visible sections; the
     * values 109, 110 and 111 get special handling below.
     */
    public int transactionType = -1;
    /**
     * Compared against the history array's length to detect an empty response.
     */
    public static final int NONE = 0;

    /**
     * While true, the view is for the current day and reads and writes the parent fragment's
     * cached response.
     */
    public boolean isToday = true;
    /**
     * Kept in yyyyMMdd form; used to build the request range and, reformatted to dd MMM yyyy, in
     * labels and the header row.
     */
    public String selectedDate;
    public MyAgentHistoryFilterDialog filterDialog;

    public ViewGroup layoutNoRecords, layoutTotalEarnings, llCheckTransactionHisotry, llFailedToLoad;
    public TextView tvNoRecordsTitle, tvNoRecordsMessage, tvMyAgentTopupNow, tvSellInternet, tvLastTransactions,
            tvTotalEarningsTitle, tvMyAgentTotalEarnings, tvFailedToLoad;

    public RecyclerView rvHistory;
    public MyAgentHistoryListAdapter adapterHistory;

    /**
     * Guards onResume so history loads only once per fragment instance; later resumes keep the
     * list as it is.
     */
    public boolean firstResume = true;

    public static MyAgentHistoryListFragment newInstance() {
        MyAgentHistoryListFragment fragment = new MyAgentHistoryListFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_history_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a filter dialog opened by showFilterDialog and drops the reference so it is not
        // kept past the fragment.
        if (filterDialog != null) {
            filterDialog.closeDialog();
            filterDialog = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional; without them titleResId and transactionType keep their -1
        // defaults.
        if (getArguments() != null) {
            titleResId = getArguments().getInt("title");
            transactionType = getArguments().getInt("type");
        }
        // Starts on today's date, matching the initial isToday of true.
        selectedDate = DateTimeUtils.getTodayDateString("yyyyMMdd", false);


        view.findViewById(R.id.tvFilter).setOnClickListener(this);
        tvLastTransactions = (TextView) view.findViewById(R.id.tvLastTransactions);
        AppHelpers.setStringResource(mActivity, R.string.showing_today_transactions, tvLastTransactions);
        tvLastTransactions.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));


        layoutNoRecords = (ViewGroup) view.findViewById(R.id.layoutNoRecords);

        tvNoRecordsTitle = (TextView) view.findViewById(R.id.tvNoRecordsTitle);
        tvNoRecordsMessage = (TextView) view.findViewById(R.id.tvNoRecordsMsg);
        tvMyAgentTopupNow = (TextView) view.findViewById(R.id.tvMyAgentTopupNow);
        tvMyAgentTopupNow.setOnClickListener(this);
        view.findViewById(R.id.tvSellPulsa).setOnClickListener(this);
        tvSellInternet = (TextView) view.findViewById(R.id.tvSellInternet);
        tvSellInternet.setOnClickListener(this);

        layoutTotalEarnings = (ViewGroup) view.findViewById(R.id.llTotalEarnings);
        tvTotalEarningsTitle = view.findViewById(R.id.tvTotalEarningsTitle);
        tvTotalEarningsTitle.setOnClickListener(this);
        tvMyAgentTotalEarnings = (TextView) view.findViewById(R.id.tvMyAgentTotalEarnings);

        llCheckTransactionHisotry = (ViewGroup) view.findViewById(R.id.llCheckTransactionHisotry);

        llFailedToLoad = view.findViewById(R.id.llFailedToLoad);
        tvFailedToLoad = (TextView) view.findViewById(R.id.tvFailedToLoad);

        // The adapter calls back into onClick for row clicks (R.id.cvRow) and receives the same
        // transactionType as this fragment.
        adapterHistory = new MyAgentHistoryListAdapter(mActivity);
        adapterHistory.setOnClickListener(this);
        adapterHistory.setType(transactionType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory = view.findViewById(R.id.rvHistory);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(adapterHistory);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume triggers a load; the flag is cleared after the call.
        if (firstResume) {
            loadHistory();
            firstResume = false;
        }
    }

    public final void loadHistory() {
        try {
            if (isToday) {
                // For today, reuses the pendingJson that onFinish stored on the parent history
                // fragment, so a response already fetched is not requested again.
                MyAgentHistoryFragment fragment = (MyAgentHistoryFragment) mActivity.getFragmentByTag(MyAgentHistoryFragment.class.getName());
                JSONObject history = fragment.pendingJson;
                if (history != null) {
                    handleHistoryResponse(history);
                    return;
                }
            }

            JSONObject data = new JSONObject();
            // Appending "000000" and "235959" to the yyyyMMdd date gives yyyyMMddHHmmss bounds
            // covering the whole selected day.
            data.put("startdate", selectedDate + "000000");
            data.put("enddate", selectedDate + "235959");
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            // Request id 1 is the only id handled in onFinish; the response arrives there with
            // this fragment as the callback.
            task.initRequest(1, "mobohistory", data.toString());
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onFinish(int requestId, Object response, boolean isSuccessMessage) {
        switch (requestId) {
            case 1:
                try {
                    // The total earnings row belongs only to type 111 and is hidden for every
                    // other type.
                    if (transactionType == 111) {
                        layoutTotalEarnings.setVisibility(View.VISIBLE);
                    } else {
                        layoutTotalEarnings.setVisibility(View.GONE);
                    }
                    JSONObject object = (JSONObject) response;
                    // The response is cached for today whatever its status. A later load for today
                    // passes it to handleHistoryResponse, which repeats the same status check.
                    if (isToday) {
                        MyAgentHistoryFragment fragment = (MyAgentHistoryFragment) mActivity.getFragmentByTag(MyAgentHistoryFragment.class.getName());
                        fragment.pendingJson = object;
                    }

                    // A status of "0" is treated as success. Any other status shows the failed
                    // state and the server's "message" as a top alert.
                    if (object.optString("status").equalsIgnoreCase("0")) {
                        handleHistoryResponse(object);
                    } else {
                        showFailedState();
                        mActivity.showTopAlert("", object.optString("message"));
                    }
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }

                break;
        }
    }

    @Override
    public void onError(int requestId, String errorMsg) {
        // A request failure shows the error text as a top alert and switches to the failed state.
        super.onError(requestId, errorMsg);
        mActivity.showTopAlert("", errorMsg);
        showFailedState();
    }

    public final void handleHistoryResponse(JSONObject response) {
        // The status is checked again here because the cached path in loadHistory reaches this
        // method without going through onFinish.
        if (response.optString("status").equalsIgnoreCase("0")) {
            if (response.has("data")) {
                try {
                    JSONArray historyArray = mActivity.getJSONArray(response, "data");
                    showTransactions(historyArray);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                    showNoRecords();
                }
            } else {
                showNoRecords();
            }
        } else {
            showFailedState();
        }
    }

    /**
     * Hides the list, the empty state and the check-history section. For type 111, the earnings
     * row stays visible with the failure text in place of the amount.
     */
    public final void showFailedState() {
        rvHistory.setVisibility(View.GONE);
        layoutNoRecords.setVisibility(View.GONE);
        llFailedToLoad.setVisibility(View.VISIBLE);
        llCheckTransactionHisotry.setVisibility(View.GONE);
        if (transactionType == 111) {
            tvMyAgentTotalEarnings.setVisibility(View.GONE);
            tvFailedToLoad.setVisibility(View.VISIBLE);
            layoutTotalEarnings.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOK(int requestId, Object obj) {
        switch (requestId) {
            case 1:
                // The previous date is kept so a reload happens only when the filter actually
                // moves to another day.
                String oldSelectedDate = selectedDate;

                JSONObject params = (JSONObject) obj;
                isToday = params.optBoolean("isToday");
                selectedDate = params.optString("date");

                if (isToday) {
                    // When "today" is chosen, the date is recomputed locally and any date sent by
                    // the dialog is ignored.
                    selectedDate = DateTimeUtils.getTodayDateString("yyyyMMdd", false);
                    AppHelpers.setStringResource(mActivity, R.string.todays_earnings, tvTotalEarningsTitle);
                    AppHelpers.setStringResource(mActivity, R.string.showing_today_transactions, tvLastTransactions);
                    tvLastTransactions.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                } else {
                    // For a past day, the earnings title shows the date reformatted from yyyyMMdd
                    // to dd MMM yyyy, and the subtitle turns pinkish red to signal an active
                    // filter.
                    AppHelpers.setFormattedString(mActivity.getResources(), R.string.date_earnings, new Object[]{DateTimeUtils.getParsedDate(selectedDate, "yyyyMMdd", "dd MMM yyyy")}, tvTotalEarningsTitle);
                    AppHelpers.setStringResource(mActivity, R.string.filter_applied, tvLastTransactions);
                    tvLastTransactions.setTextColor(ContextCompat.getColor(mActivity, R.color.pinkish_red));
                }

                // Labels are updated on every OK, but history is fetched only on a date change.
                // Going back to today calls loadHistory with isToday set, so a cached response may
                // be used.
                if (!selectedDate.equalsIgnoreCase(oldSelectedDate)) {
                    loadHistory();
                }
                break;
        }

    }

    @Override
    public void onCancel(int requestId, Object obj) {

    }

    @Override
    public void onClick(View v) {
        try {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.cvRow:
                    // Each row's tag holds its history JSON. A transtype of "2" shows a reversal
                    // alert instead of opening the details screen.
                    JSONObject historyJson = (JSONObject) v.getTag();
                    String transType = historyJson.optString("transtype");
                    if (transType.equalsIgnoreCase("2")) {
                        mActivity.showTopAlert(mActivity.getResources().getString(R.string.reversal_completed), mActivity.getResources().getString(R.string.reversal_message));
                        return;
                    }
                    // The details screen receives the row JSON as a string, plus the type and the
                    // resolved title.
                    bundle.putString("obj", historyJson.toString());
                    bundle.putInt("type", transactionType);
                    bundle.putString("title", titleResId != -1 ? mActivity.getResources().getString(titleResId) : "");
                    mActivity.swiftFragments(MyAgentHistoryDetailsFragment.class.getName(), bundle);
                    break;
                case R.id.tvFilter:
                    showFilterDialog();
                    break;
                case R.id.tvMyAgentTopupNow:
                    mActivity.swiftFragments(MyAgentDenomsTopUpFragment.class.getName(), null);
                    break;
                case R.id.tvSellPulsa:
                    // The two flags are mutually exclusive; this button opens the sell screen in
                    // airtime mode, and tvSellInternet below opens it in package mode.
                    bundle.putBoolean("MOBO SELL AIRTIME", true);
                    bundle.putBoolean("MOBO SELL PACKAGE", false);
                    mActivity.swiftFragments(MyAgentDenomsSellFragment.class.getName(), bundle);
                    break;
                case R.id.tvSellInternet:
                    bundle.putBoolean("MOBO SELL AIRTIME", false);
                    bundle.putBoolean("MOBO SELL PACKAGE", true);
                    mActivity.swiftFragments(MyAgentDenomsSellFragment.class.getName(), bundle);
                    break;
                case R.id.tvTotalEarningsTitle:
                    // The popup body is built from two strings joined by an HTML "<br><br>" so
                    // they show as separate paragraphs.
                    mActivity.showCustomPopUp(R.drawable.info_grey_small, mActivity.getResources().getString(R.string.this_amount_reflects), mActivity.getResources().getString(R.string.this_amount_reflects_msg1) + "<br><br>" + mActivity.getResources().getString(R.string.this_amount_reflects_msg2), 99, mActivity.getResources().getString(R.string.gotit), "", null, null);
                    break;
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Fills and shows the empty state. The title uses "today" wording when isToday is true, and
     * otherwise names the selected date in dd MMM yyyy form.
     */
    public final void showNoRecords() {
        String title;
        String message;
        if (transactionType == 109) {
            title = isToday ? mActivity.getResources().getString(R.string.no_topup_today) : mActivity.getResources().getString(R.string.no_topup_record_on, DateTimeUtils.getParsedDate(selectedDate, "yyyyMMdd", "dd MMM yyyy"));
            message = mActivity.getResources().getString(R.string.topupnow_start_selling);
            // Type 109 shows the top-up button and hides the container of the sell buttons; every
            // other type does the reverse.
            tvMyAgentTopupNow.setVisibility(View.VISIBLE);
            ((ViewGroup) tvSellInternet.getParent()).setVisibility(View.GONE);
        } else {
            if (transactionType == 111) {
                title = isToday ? mActivity.getResources().getString(R.string.no_earning_today) : mActivity.getResources().getString(R.string.no_transaction_record_on, DateTimeUtils.getParsedDate(selectedDate, "yyyyMMdd", "dd MMM yyyy"));
                message = mActivity.getResources().getString(R.string.you_haven_start_selling_now);
            } else {
                title = isToday ? mActivity.getResources().getString(R.string.no_transaction_today) : mActivity.getResources().getString(R.string.no_transaction_record_on, DateTimeUtils.getParsedDate(selectedDate, "yyyyMMdd", "dd MMM yyyy"));
                message = mActivity.getResources().getString(R.string.start_selling_and_generate_income);
            }
            tvMyAgentTopupNow.setVisibility(View.GONE);
            ((ViewGroup) tvSellInternet.getParent()).setVisibility(View.VISIBLE);
        }

        // For type 111, the empty state also shows an earnings amount of "0" and hides the failure
        // text.
        if (transactionType == 111) {
            tvMyAgentTotalEarnings.setText(Utils.getAmountWithRPStyle(mActivity, "0", 2f));
            tvFailedToLoad.setVisibility(View.GONE);
            layoutTotalEarnings.setVisibility(View.VISIBLE);
            tvMyAgentTotalEarnings.setVisibility(View.VISIBLE);
        }
        // Html.fromHtml is used so any markup in the string resources is rendered.
        tvNoRecordsTitle.setText(Html.fromHtml(title));
        tvNoRecordsMessage.setText(Html.fromHtml(message));
        rvHistory.setVisibility(View.GONE);
        llFailedToLoad.setVisibility(View.GONE);
        llCheckTransactionHisotry.setVisibility(View.GONE);
        layoutNoRecords.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the history entries, sums total_earnings and gathers the nested transactions of
     * entries whose transtype matches. It then shows either the total alone (type 111), a header
     * plus sorted rows, or the empty state.
     */
    public final void showTransactions(JSONArray historyArray) throws JSONException {
        if (historyArray.length() == NONE) {
            showNoRecords();
        } else {
            double totalEarnings = 0;
            JSONObject totalEarningsItem = null;
            JSONObject dateItem = null;
            // Types 110 and 111 use transtype "1" and every other type uses "0". Type 110 actually
            // bypasses this filter in the loop and accepts both "1" and "2".
            String transTypeFilter = "0";
            if (transactionType == 110 || transactionType == 111) {
                transTypeFilter = "1";
            }
            JSONArray transactions = new JSONArray();
            try {
                String sectionDate = DateTimeUtils.getParsedDate(selectedDate, "yyyyMMdd", "dd MMM yyyy");
                // A header row of type 2 carrying the formatted date is placed at index 0, ahead
                // of any transactions.
                transactions.put(new JSONObject().put("type", 2).put("date", sectionDate));
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            for (int i = 0; i < historyArray.length(); i++) {
                JSONObject jObj = historyArray.getJSONObject(i);
                String transType = jObj.optString("transtype");
                if (transactionType == 110) {
                    if (transType.equalsIgnoreCase("2") || transType.equalsIgnoreCase("1")) {
                        // Earnings are added for every matching entry, including entries that have
                        // no "transactions" array.
                        totalEarnings += Utils.getDoubleValue(jObj, "total_earnings");
                        if (jObj.has("transactions")) {
                            for (int j = 0; j < mActivity.getJSONArray(jObj, "transactions").length(); j++) {
                                transactions.put(mActivity.getJSONArray(jObj, "transactions").getJSONObject(j));
                            }
                            // totalEarningsItem only records that at least one matching entry had
                            // a "transactions" array; its contents are not read afterwards.
                            totalEarningsItem = jObj;
                        }
                    }
                } else {
                    if (transType.equalsIgnoreCase(transTypeFilter)) {
                        totalEarnings += Utils.getDoubleValue(jObj, "total_earnings");
                        if (jObj.has("transactions")) {
                            for (int j = 0; j < mActivity.getJSONArray(jObj, "transactions").length(); j++) {
                                transactions.put(mActivity.getJSONArray(jObj, "transactions").getJSONObject(j));
                            }
                            totalEarningsItem = jObj;
                        }
                    }
                }
            }
            llFailedToLoad.setVisibility(View.GONE);
            // The length must exceed 1 because index 0 is the header. For example, one matching
            // entry with an empty transactions array leaves a length of 1, which leads to
            // showNoRecords.
            if (totalEarningsItem != null && transactions.length() > 1) {
                layoutNoRecords.setVisibility(View.GONE);
                // Type 111 never fills the list; it shows the check-history section and the summed
                // amount, then returns.
                if (transactionType == 111) {
                    rvHistory.setVisibility(View.GONE);
                    tvFailedToLoad.setVisibility(View.GONE);
                    llCheckTransactionHisotry.setVisibility(View.VISIBLE);
                    tvMyAgentTotalEarnings.setVisibility(View.VISIBLE);
                    layoutTotalEarnings.setVisibility(View.VISIBLE);
                    // The cast to int drops the fraction, so a total of 1500.75 is formatted from
                    // "1500".
                    tvMyAgentTotalEarnings.setText(Utils.getAmountWithRPStyle(mActivity, AppHelpers.newStringBuilder("").append((int) totalEarnings).toString(), 2f));
                    return;
                }
                // The first entry stays on top; the remaining rows are sorted below it.
                ArrayList<JSONObject> items = new ArrayList<>();
                for (int i = 0; i < transactions.length(); i++) {
                    try {
                        JSONObject item = transactions.getJSONObject(i);
                        // Index 0 is set aside as the header so it is not sorted with the
                        // transaction rows.
                        if (i == 0) {
                            dateItem = item;
                        } else {
                            items.add(item);
                        }
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }
                }
                try {
                    // If the comparator throws, the exception is logged and the rows keep the
                    // order they are in.
                    Collections.sort(items, TransactionComparator.INSTANCE);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                if (dateItem != null) {
                    // The header is put back at position 0 so it stays above the sorted rows.
                    items.add(0, dateItem);
                }
                adapterHistory.setItems(items);
                rvHistory.setVisibility(View.VISIBLE);
            } else {
                showNoRecords();
            }
        }
    }

    /**
     * Opens the filter dialog preset with the current title, isToday and date. It uses request id
     * 1 so onOK handles the result, and a tag built from the title text.
     */
    public final void showFilterDialog() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("title", mActivity.getResources().getString(titleResId));
            bundle.putBoolean("isToday", isToday);
            bundle.putString("date", selectedDate);

            filterDialog = MyAgentHistoryFilterDialog.newInstance(bundle);
            filterDialog.setIDialogListener(this);
            filterDialog.setRequestId(1);
            filterDialog.show(mActivity.getSupportFragmentManager(), mActivity.getResources().getString(titleResId) + " FILTER DIALOG");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
