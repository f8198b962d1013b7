/*
 * Shows one category's transaction history as a paged list. requestTransactions posts a
 * "transactionhistory" request with request code 1, and onFinish or onError receive the outcome
 * for that code. A first-page response replaces the list, while any later response is appended to
 * it. Scrolling to the bottom asks for more while isLoading is false and fewer rows are shown than
 * totalRecords. Loading visuals are shared with the parent TransactionHistoryTabFragment through
 * its showShimmerLoading and hideShimmerLoading.
 */
package com.calnevia.indosat.care.modules.history.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.TransactionHistoryAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.databinding.FragmentTransactionHistoryListBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.ui.text.helpers.AppHelpers;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionHistoryListFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {
    public FragmentTransactionHistoryListBinding binding;
    public TransactionHistoryAdapter adapter;
    /**
     * Filter values that loadFirstPage and the scroll listener forward into each request; they all
     * start empty.
     */
    public String fromDate = "", toDate = "", status = "", category = "";

    /**
     * True from the moment a request is built until onFinish or onError handles request code 1; it
     * blocks scroll-triggered requests and decides the shimmer state in onResume.
     */
    public boolean isLoading;
    public static final int INITIAL_PAGE = 0;
    /**
     * Holds the "start" value of the last request rather than a page count: 0 for a first load,
     * then the row count at scroll time, so the second request after ten rows has page 10.
     */
    public int page = 0; // Pagination
    /**
     * Set by the tab fragment right after construction and sent with every request.
     */
    public String categoryId = "";
    public TransactionHistoryTabFragment tabFragment;
    /**
     * Taken from data.totalRecords of the last successful response; while it is 0, the scroll
     * listener never loads more.
     */
    private int totalRecords = 0;

    public static TransactionHistoryListFragment newInstance(Bundle args, JSONObject status) {
        TransactionHistoryListFragment fragment = new TransactionHistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by swipe refresh, by onResume in init mode and by the retry button of the failure
     * popup, so every reload restarts from offset 0.
     */
    public final void loadFirstPage() {
        page = INITIAL_PAGE;
        requestTransactions(fromDate, toDate, category, status, page);
    }

    /**
     * Any exception while building or sending is only logged, and in that case isLoading keeps its
     * previous value.
     */
    public final void requestTransactions(String fromDate, String toDate, String category, String status, int page) {
        try {
            // Stored before sending because onFinish and onError read page to tell a first load
            // from an appended one.
            this.page = page;
            JSONObject mObject = new JSONObject();
            mObject.put("fromdate", fromDate);
            mObject.put("todate", toDate);
            JSONObject paging = new JSONObject();
            // Carries the offset, so a request after ten rows sends start 10 with end 10.
            paging.put("start", this.page);
            paging.put("end", 10); // Data count per each page
            mObject.put("pagination", paging);
            mObject.put("status", status);
            mObject.put("category", category);
            mObject.put("status", categoryId);
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            // Request code 1 is the value that onFinish, onError, onOK and onCancel all match on.
            task.initRequest(1, "transactionhistory", mObject.toString());
            // A first load empties the adapter so rows from an earlier load do not stay visible
            // behind the shimmer.
            if (this.page == INITIAL_PAGE) {
                showShimmerLoading();
                adapter.setItems(new JSONArray());
                adapter.notifyDataSetChanged();
            }
            // Set only after the request is sent, which keeps the scroll listener from firing a
            // second request before a reply.
            isLoading = true;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void logClickEvent(String clickEventName) {
        try {
            JSONObject eventObj = new JSONObject();
            eventObj.put("category", "UI");
            eventObj.put("click", clickEventName);
            eventObj.put("screen_name", "Transaction History Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_history", eventObj);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the parent is the tab fragment, it receives the shimmer calls; otherwise
        // tabFragment stays null and only this fragment's views change.
        if (getParentFragment() instanceof TransactionHistoryTabFragment)
            tabFragment = (TransactionHistoryTabFragment) getParentFragment();
        binding.swipeRefresh.setOnRefreshListener(this::loadFirstPage);
        // The adapter is created here, so requestTransactions, which touches it, must not run
        // before onViewCreated.
        adapter = new TransactionHistoryAdapter(mActivity);
        adapter.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        AppHelpers.setTextFromResource(mActivity, R.string.tinthy, binding.layoutEmpty.tvEmptyTitle);
        binding.layoutEmpty.tvEmptyTitle.setKeyText("tinthy");
        binding.layoutEmpty.tvEmptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11sdp));
        AppHelpers.setTextFromResource(mActivity, R.string.bpcn, binding.layoutEmpty.tvOutline);
        binding.layoutEmpty.tvOutline.setKeyText("bpcn");
        binding.layoutEmpty.tvOutline.setVisibility(View.VISIBLE);
        // This empty-state button is matched as R.id.tvOutline in onClick and opens the buy
        // screen.
        binding.layoutEmpty.tvOutline.setOnClickListener(this);

        // add more data on scroll
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All four conditions must hold: no request in flight, the server reports more
                // records, the list cannot scroll further down, and scrolling has settled. For
                // example, 10 rows with totalRecords 25 leads to a request with start 10.
                if (!isLoading && adapter.getItemCount() < totalRecords && !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    requestTransactions(fromDate, toDate, category, status, adapter.getItemCount());
                }
            }
        });
    }

    @Override
    public void onError(int requestcode, String msg) {
        super.onError(requestcode, msg);
        // A failed request, also one reported with code 1000, ends loading.
        isLoading = false;
        // Only a failed first load stops the refresh spinner and shows the retry popup; a failed
        // load-more only clears isLoading, so a later scroll can try again.
        if (requestcode == 1 && page == INITIAL_PAGE) {
            binding.swipeRefresh.setRefreshing(false);
            showFailedToLoadPopup(mActivity, this);
        }
    }

    @Override
    public void onFinish(int requestcode, Object objResponse, boolean customerflag) {
        if (requestcode == 1) {
            try {
                // Cleared before parsing, so a malformed response does not leave loading stuck.
                isLoading = false;
                JSONObject response = ((JSONObject) objResponse);
                // Success needs status "0" and a data key; any other reply empties the list, shows
                // the empty state and shows the server message.
                if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                    JSONObject dataObj = mActivity.getJSONObject(response, "data");
                    totalRecords = dataObj.optInt("totalRecords");
                    JSONArray transactionsArray = mActivity.getJSONArray(dataObj, "transactions");
                    // A first load replaces the rows, while any later offset adds the new
                    // transactions after the existing ones and then shows the list.
                    if (page == INITIAL_PAGE)
                        showTransactions(transactionsArray);
                    else {
                        for (int i = 0; i < transactionsArray.length(); i++) {
                            adapter.getItems().put(transactionsArray.getJSONObject(i));
                        }
                        adapter.notifyDataSetChanged();
                        showList();
                    }
                } else {
                    showTransactions(new JSONArray());
                    mActivity.showTopAlert("", response.optString("message"));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Replaces all rows; an empty array hides the list and shows the empty-state layout instead.
     */
    public final void showTransactions(JSONArray transactions) {
        try {
            adapter.setItems(transactions);
            adapter.notifyDataSetChanged();
            if (transactions.length() > 0) {
                showList();
            } else {
                hideShimmerLoading();
                binding.recyclerView.setVisibility(View.GONE);
                binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showList() {
        hideShimmerLoading();
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isInitMode is cleared in hideShimmerLoading, so only resumes before the first load
        // finishes trigger a reload.
        if (isInitMode) {
            loadFirstPage();
        }
        // Restores the matching loading visuals when the fragment comes back while a request is
        // still pending.
        if (isLoading)
            showShimmerLoading();
        else
            hideShimmerLoading();
    }

    /**
     * The swipe spinner is turned off because the parent's shimmer acts as the loading indicator
     * while the content is hidden.
     */
    public final void showShimmerLoading() {
        if(tabFragment != null)
            tabFragment.showShimmerLoading();
        binding.swipeRefresh.setRefreshing(false);
        binding.contentLayout.setVisibility(View.GONE);
    }

    public final void hideShimmerLoading() {
        // Ending the first load here stops onResume from reloading on every later resume.
        isInitMode = false;
        if(tabFragment != null)
            tabFragment.hideShimmerLoading();
        binding.swipeRefresh.setRefreshing(false);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel(int requestcode, Object extra) {
        // Choosing return on the failure popup leaves the screen by sending a back key to the
        // activity.
        if (requestcode == 1)
            mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    public void onOK(int requestcode, Object extra) {
        // The retry button of the failure popup restarts from the first page.
        if (requestcode == 1)
            loadFirstPage();
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.cvRow:
                case R.id.ivNext:
                    logClickEvent("Details");
                    // The row index comes from the clicked view's Integer tag. The matching item
                    // gets type 107 and is passed to the details fragment as a JSON string under
                    // "obj".
                    JSONObject obj = adapter.getItems().getJSONObject((Integer) view.getTag());
                    obj.put("type", 107);
                    Bundle bundle = new Bundle();
                    bundle.putString("obj", obj.toString());
                    mActivity.swiftFragments(TransactionHistoryDetailsFragment.class.getName(), bundle);
                    break;
                case R.id.tvOutline:
                    mActivity.setShowVASContentBuy(true);
                    mActivity.showBuyNewFragment();
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void showFailedToLoadPopup(MyIM3 activity, IDialogCallbacks dialogCallbacks) {
        // Does nothing when Utils reports the activity as not valid.
        if (Utils.isInValidContext(activity)) return;
        // Request code 1 ties the two buttons to onOK and onCancel of the given callbacks.
        activity.showCustomPopUp(R.drawable.ic_dialog_info, activity.getResources().getString(R.string.oftlc), activity.getResources().getString(R.string.aeoltc), 1, activity.getResources().getString(R.string.tryagian), activity.getResources().getString(R.string.return1), dialogCallbacks, null);
    }

    /**
     * Only the id is kept, and every later request sends it.
     */
    public void setCategoryId(int selectedTabPosition, String categoryId) {
        this.categoryId = categoryId;
    }
}
