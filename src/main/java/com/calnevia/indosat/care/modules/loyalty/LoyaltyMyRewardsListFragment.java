/*
 * Shows one paged list of the user's loyalty rewards, active when type is 0 and past otherwise.
 * The rewards come from the lmsmyrewards request and appear in a RecyclerView, with a shimmer
 * while loading and an empty view when nothing comes back. onViewCreated reads the page size, sets
 * up the list and starts the first fetch. onFinish appends each page through appendRewards, and
 * scrolling to the last requested index asks for the next page. Counts go to the parent tab
 * fragment, and the fragment also handles voucher clicks, code copying, a retry dialog after
 * errors and a reset when the activity's view model signals a reward update.
 */
package com.calnevia.indosat.care.modules.loyalty;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.LoyaltyMyRewardsAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyMyrewardsListBinding;
import com.calnevia.indosat.care.dialogs.LoyaltyMyRewardsVoucherDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyMyRewardsListFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {

    public FragmentLoyaltyMyrewardsListBinding binding;
    public LoyaltyMyRewardsAdapter adapter;
    /**
     * Set by the parent before the fragment is shown. 0 selects ACTIVE and any other value PAST,
     * and the value also names the parent tab whose count is updated.
     */
    public int type;
    public LoyaltyMyRewardsFragment parentTabFragment;
    /**
     * Every loaded reward across all pages, each tagged with a type field. The adapter is given
     * this same array.
     */
    public JSONArray rewards = new JSONArray();
    public boolean isFirstResume = true;
    /**
     * Inclusive index range of the next request. With the default page size of 20, the first
     * request covers 0 to 19.
     */
    public int startIndex = 0;
    public int endIndex = 19;

    public int pageSize = 20;
    /**
     * Cleared when the loaded total falls below endIndex or the server answers with a non-zero
     * status. While it is false, scrolling requests no more pages.
     */
    public boolean hasMore = true;

    @Override
    public void onCancel(int i, Object obj) {
    }

    public LoyaltyMyRewardsListFragment() {
        // Required empty public constructor
    }

    public static LoyaltyMyRewardsListFragment newInstance() {
        LoyaltyMyRewardsListFragment fragment = new LoyaltyMyRewardsListFragment();
        return fragment;
    }

    /**
     * To show no data available
     */
    public final void refreshEmptyState() {

        //update tab
        if (parentTabFragment != null) {
            // The parent count is refreshed on every call, even when the list has data.
            parentTabFragment.updateTabListCount(type, rewards.length());
        }
        if (rewards.length() > 0) {         // Has data
            return;
        }
        // Detaching the adapter here is why appendRewards checks for it and reattaches it before
        // showing later data.
        binding.recyclerview.setAdapter(null);
        binding.recyclerview.setVisibility(View.GONE);
        binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Fetch data
     */
    public final void fetchRewards() {

        try {
            JSONObject jsonObject = new JSONObject();
            // Indices and status are sent as strings, and request id 1 is the one onFinish
            // handles.
            jsonObject.put("startindex", "" + startIndex);
            jsonObject.put("status", type == 0 ? "ACTIVE" : "PAST");
            jsonObject.put("endindex", "" + endIndex);
            HTTPPostTask httpTaskMyRewards = new HTTPPostTask(mActivity, this);
            // The shimmer takes the place of the progress indicator, so it starts here and is
            // hidden again in onFinish or stopped in onError.
            httpTaskMyRewards.disableProgress();
            httpTaskMyRewards.initRequest(1, "lmsmyrewards", jsonObject.toString());
            binding.shimmerView.startShimmer();
            binding.shimmerView.setVisibility(View.VISIBLE);
            binding.llEmpty.getRoot().setVisibility(View.GONE);
        } catch (Exception e2) {
            TraceUtils.logException(e2);
            binding.shimmerView.stopShimmer();
        }
    }

    public final void setupList() {

        adapter = new LoyaltyMyRewardsAdapter(mActivity);
        adapter.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i10, int i11) {
                // Paging trigger: with a page size of 20, reaching position 19 asks for 20 to 39,
                // and then reaching 39 asks for 40 to 59. Because endIndex moves before the
                // response arrives, further scrolling at the same position does not request the
                // page twice.
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                //Check Scrolling End or not
                if (lastVisibleItemPosition == endIndex && hasMore) {

                    //Increment counter and call api
                    startIndex = endIndex + 1;
                    endIndex = endIndex + pageSize;
                    fetchRewards();
                }
            }
        });
        binding.llEmpty.getRoot().setVisibility(View.GONE);
        // The empty view is configured once here, with a title only and no description.
        binding.llEmpty.tvEmptyTitle.setText(mActivity.getResources().getString(R.string.yhhry));
        binding.llEmpty.tvEmptyDesc.setVisibility(View.GONE);
        binding.llEmpty.ivEmptyIcon.setImageResource(R.drawable.ic__4_shopping_gift_gray);
    }

    @Override
    public void onError(int i, String str) {
        super.onError(i, str);
        binding.shimmerView.stopShimmer();
        // The retry dialog uses request id 2000, which onOK answers by fetching the same index
        // range again.
        mActivity.showRetryOopsDialog(2000, "", this);
    }

    /**
     * Data receive of api
     *
     * @param type1 request id
     * @param msg   response object
     */
    @Override
    public void onFinish(int type1, Object msg, boolean b) {

        //List by Type
        if (type1 == 1) {
            JSONObject resp = (JSONObject) msg;
            // Status "0" means success: the shimmer is hidden, the data array is appended and the
            // method returns early. A success without data, or data that fails to parse, falls
            // through to refreshEmptyState.
            if (resp.optString("status").equalsIgnoreCase("0")) {
                binding.shimmerView.stopShimmer();
                binding.shimmerView.setVisibility(View.GONE);

                String message = resp.optString("message");
                if (resp.optString("status").equalsIgnoreCase("0")) {
                    if (resp.has("data")) {
                        try {
                            JSONArray data = mActivity.getJSONArray(resp, "data");
                            appendRewards(data);
                            return;
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }
                    }
                }
            } else {
                // Any other status ends paging and shows the empty state if nothing has loaded
                // yet.
                hasMore = false;
                binding.shimmerView.stopShimmer();
                binding.shimmerView.setVisibility(View.GONE);
            }
            refreshEmptyState();
        }
    }

    public final void appendRewards(JSONArray data) throws JSONException {

        for (int j = 0; j < data.length(); j++) {
            JSONObject object = data.getJSONObject(j);
            // Each item is tagged with the list type, then added in order to the shared rewards
            // array.
            object.put("type", type == 0 ? "ACTIVE" : "PAST");
            rewards.put(object);
        }
        TraceUtils.logE("ARRAY_SIZE", data.length() + "----" + type);

        // Compares the total loaded so far with the inclusive end index. With a page size of 20,
        // getting 20 rewards back from the first request (end 19) keeps hasMore true, while
        // getting 15 clears it.
        if (rewards.length() < endIndex) {
            hasMore = false;
        }
        if (rewards.length() == 0) {
            refreshEmptyState();
            return;
        }
        // Otherwise the list is shown, the adapter is reattached if refreshEmptyState had removed
        // it, and the adapter is given the whole array before the tab count is updated.
        binding.recyclerview.setVisibility(View.VISIBLE);
        if (rewards.length() > 0) {
            if (binding.recyclerview.getAdapter() != adapter) {
                binding.recyclerview.setAdapter(adapter);
            }
            adapter.setItems(rewards);
            adapter.notifyDataSetChanged();
            if (parentTabFragment != null) {
                parentTabFragment.updateTabListCount(type, rewards.length());
            }
        }
    }

    public final void showVoucherDialog(JSONObject object) {

        try {
            Bundle args = new Bundle();
            args.putString("title", mActivity.getResources().getString(R.string.here_your_voucher_code));
            args.putString("data", object.toString());
            // Request id 1 makes the dialog's OK come back to onOK carrying a URL to open.
            args.putInt("requestId", 1);
            LoyaltyMyRewardsVoucherDialog loyaltyMyRewardsVoucherDialog = LoyaltyMyRewardsVoucherDialog.newInstance(args);
            loyaltyMyRewardsVoucherDialog.setIDialogListener(this);
            loyaltyMyRewardsVoucherDialog.setOnClickListener(this);
            loyaltyMyRewardsVoucherDialog.show(mActivity.getSupportFragmentManager(), loyaltyMyRewardsVoucherDialog.getClass().getName());

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onOK(int requestId, Object msg) {

        // Id 1 comes from the voucher dialog and carries a URL string, which is opened only when
        // non-empty. Id 2000 comes from the retry dialog and repeats the last fetch.
        if (requestId == 1) {
            if (msg instanceof String) {
                String url = (String) msg;
                if (!Utils.isNullOrEmpty(url)) {
                    mActivity.lauchExternalBrowser(url);
                }
            }
        } else if (requestId == 2000) {
            fetchRewards();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.tvGetUniqueCode) {    //Open voucher

                // The clicked view's tag carries the reward object. Web vouchers open their
                // voucher code as a link in the external browser, and all others show the code in
                // the voucher dialog.
                if (v.getTag() instanceof JSONObject) {
                    JSONObject object = (JSONObject) v.getTag();

                    if (object.optString("vouchertype").equalsIgnoreCase("web")) {
                        mActivity.lauchExternalBrowser(object.optString("vouchercode"));
                    } else {
                        showVoucherDialog(object);
                    }
                }

            } else if (v.getId() == R.id.tvCopy) {    //Copy code

                // The copy button's tag is copied as plain text. A missing clipboard service ends
                // the click without the confirmation alert.
                String text = "" + v.getTag();
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", text);
                if (clipboard == null) {
                    return;
                }
                clipboard.setPrimaryClip(clip);
                mActivity.showTopAlert("", mActivity.getResources().getString(R.string.copied));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The parent is only linked when this fragment is hosted under LoyaltyMyRewardsFragment.
        // Without that link, counts are never reported.
        if (getParentFragment() instanceof LoyaltyMyRewardsFragment) {
            parentTabFragment = (LoyaltyMyRewardsFragment) getParentFragment();
        }

        try {
            // A configured record count replaces the page size, and endIndex becomes one less
            // because the range is inclusive. A value that fails to parse is logged, and the
            // defaults of 20 and 19 stay.
            String maxRecords = GlobalSettings.getInstance().getStringProperty("LMS_MYVOUCHER_MAX_RECORDS_NEW").trim();
            if (!Utils.isNullOrEmpty(maxRecords)) {
                pageSize = Integer.parseInt(maxRecords);
                endIndex = pageSize - 1;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // The list and its adapter must exist before the first fetch, since the response is
        // appended into them.
        setupList();
        fetchRewards();

        // The observer is tied to this fragment's view lifecycle. A true value resets paging, hides
        // the list, fetches again and clears the activity's isRedeemLMSReward flag.
        mActivity.mViewModel.isUpdateMyReward.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                rewards = new JSONArray();
                startIndex = 0;
                endIndex = pageSize - 1;
                hasMore = true;
                binding.recyclerview.setVisibility(View.GONE);
                fetchRewards();
                mActivity.mViewModel.isRedeemLMSReward = false;
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_myrewards_list, container, false);
        return binding.getRoot();
    }


    public void setType(int type) {
        this.type = type;
    }
}
