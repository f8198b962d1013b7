/*
 * Shows a usage-history screen with four summary cards (data quota, calls, SMS and credit) above
 * one list of recent transactions. onViewCreated sets up the list and the card clicks, then posts
 * request 1 ("usageshistory"). onFinish receives the reply: it keeps the "data" object in
 * usageResponse, fills each card through bindSummary and bindUsageProgress, and merges the data,
 * voice and SMS transaction arrays into allTransactions through tagTransactions before
 * showTransactions displays them. A card click logs an analytics event and opens
 * UsageHistoryDetailsFragment for category 101, 102 or 103 from the stored usageResponse, so
 * details can only open after a successful reply. A tabId argument of 1 to 3 makes onFinish open
 * that category's details by itself.
 */
package com.calnevia.indosat.care.modules.history.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SimpleDividerItemDecoration;
import com.calnevia.indosat.care.adapters.UsageHistoryAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.ArcProgress;
import com.calnevia.indosat.care.databinding.FragmentUsageHistoryBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for the summary cards and the empty-state buy button, and as the
 * callback for the HTTPPostTask it starts.
 */
public class UsageHistoryListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onAttach from the host Context and cleared in onDetach; the toolbar updates in
     * onActivityCreated and onHiddenChanged rely on it between those two points.
     */
    public OnFragmentInteractionListener interactionListener;
    public FragmentUsageHistoryBinding binding;
    public UsageHistoryAdapter adapter;
    /**
     * Rebuilt empty in each successful onFinish before tagTransactions appends to it; if it is
     * still null, tagTransactions throws and only logs the error.
     */
    public JSONArray allTransactions;
    /**
     * Holds the "data" object of the last successful reply and stays null until then; openDetails
     * reads it, so a card click before that throws inside onClick's try and is only logged.
     */
    public JSONObject usageResponse;
    /**
     * A value of -1 opens no category by itself; 1, 2 and 3 make onFinish open the data, voice and
     * SMS details.
     */
    public int tabId = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two calls set up the host's toolbar: the first passes the back icon, the title string,
        // the number 8 and the help icon, and the second passes the background color;
        // onHiddenChanged repeats the same pair when the fragment is shown again.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.usagehistory1), 8, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white_two, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnFragmentInteractionListener.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Category codes are 101 for data, 102 for voice and 103 for SMS, the same tags
            // tagTransactions writes into each transaction's "status". The credit card is also
            // registered with this listener but has no case here, so its clicks do nothing.
            switch (v.getId()) {
                case R.id.layoutProgressCall:
                    logClickEvent("Voice");
                    openDetails(102);
                    break;
                case R.id.layoutProgressQuota:
                    logClickEvent("Data");
                    openDetails(101);
                    break;
                case R.id.layoutProgressSMS:
                    logClickEvent("SMS");
                    openDetails(103);
                    break;
                // The buy button inside a card's empty state; bindUsageProgress removes this
                // listener for the credit card.
                case R.id.tvBuyEmptyData:
                    mActivity.showBuyNewFragment();
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Usage History Page");
        if (getArguments() != null) {
            tabId = getArguments().getInt("tabId", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_usage_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onError(int requestId, String error) {
        super.onError(requestId, error);
        // A failed request shows the empty-state view in place of the list and leaves the summary
        // cards unbound.
        showTransactions(new JSONArray());
    }

    @Override
    public void onFinish(int requestID, Object responseObject, boolean logout) {
        try {
            // requestID is not checked because this fragment starts only request 1; a reply that
            // is not a JSONObject throws here and is logged.
            JSONObject response = (JSONObject) responseObject;
            // Status "0" together with a "data" key counts as success; any other reply shows the
            // server's message as a top alert.
            if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                usageResponse = mActivity.getJSONObject(response, "data");
                // usageResponse must be set before this call, because bindSummary reads it to
                // decide whether each card is present.
                bindSummary(mActivity.getJSONObject(usageResponse, "summary"));
                binding.tvLastTransactions.setText(mActivity.getResources().getString(R.string.lastupdated, DateTimeUtils.getFormattedUsageDate(Utils.getString(usageResponse, "last_update"))));
                binding.tvLastTransactions.setVisibility(View.VISIBLE);
                // Reset before the three tagTransactions calls so that a repeated reply does not
                // add to old rows; the merged list holds data first, then voice, then SMS.
                allTransactions = new JSONArray();
                JSONObject transactions = mActivity.getJSONObject(usageResponse, "transactions");
                tagTransactions(mActivity.getJSONArray(transactions, "data"), 101);
                tagTransactions(mActivity.getJSONArray(transactions, "voice"), 102);
                tagTransactions(mActivity.getJSONArray(transactions, "sms"), 103);
                showTransactions(allTransactions);
                // Open the requested tab's details directly
                if (tabId == 1) {
                    // performClick runs through onClick, so the automatic opening also logs the
                    // click event; tabId 1 maps to data (101), 2 to voice (102) and 3 to SMS
                    // (103).
                    binding.getRoot().findViewById(R.id.layoutProgressQuota).performClick();
                } else if (tabId == 2) {
                    binding.getRoot().findViewById(R.id.layoutProgressCall).performClick();
                } else if (tabId == 3) {
                    binding.getRoot().findViewById(R.id.layoutProgressSMS).performClick();
                }
            } else {
                mActivity.showTopAlert("", response.optString("message"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.usagehistory1), 8, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white_two, 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty-state texts are set only once here; showTransactions later just toggles the
        // view's visibility.
        binding.llEmpty.tvEmptyTitle.setText(mActivity.getString(R.string.nuhy));
        binding.llEmpty.tvEmptyTitle.setKeyText("nuhy");
        binding.llEmpty.ivEmptyIcon.setImageResource(R.drawable.ic_basic_bar_chart);
        binding.tvLastTransactions.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvUsageHistory.setLayoutManager(linearLayoutManager);
        adapter = new UsageHistoryAdapter(mActivity);
        binding.rvUsageHistory.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        binding.rvUsageHistory.setAdapter(adapter);
        // All four cards share onClick; its switch decides which clicks do anything.
        view.findViewById(R.id.layoutProgressQuota).setOnClickListener(this);
        view.findViewById(R.id.layoutProgressCall).setOnClickListener(this);
        view.findViewById(R.id.layoutProgressSMS).setOnClickListener(this);
        view.findViewById(R.id.layoutProgressCredit).setOnClickListener(this);
        try {
            // The reply comes back to this fragment through onFinish or onError; the request uses
            // id 1, the "usageshistory" action and an empty BillingAccountNumber.
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            JSONObject requestParams = new JSONObject();
            requestParams.put("BillingAccountNumber", "");
            httpPostTask.initRequest(1, "usageshistory", requestParams.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Stores the usage type in each item's "status" and collects it into allTransactions
    public final JSONArray tagTransactions(JSONArray transactions, int type) {
        // Each item is changed in place, so the same object sits in both the returned array and
        // allTransactions. A null array or an element that is not an object throws inside the try;
        // the error is logged and items already handled are kept.
        JSONArray tagged = new JSONArray();
        try {
            for (int j = 0; j < transactions.length(); j++) {
                JSONObject tagJson = transactions.optJSONObject(j);
                tagJson.put("status", type);
                tagged.put(tagJson);
                allTransactions.put(tagJson);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return tagged;
    }

    /**
     * Each card's present flag depends on whether usageResponse, not summary, has that key
     * ("data", "voice", "sms" or "credits"); the values shown come from summary's matching child
     * objects.
     */
    public final void bindSummary(JSONObject summary) {
        bindUsageProgress(Utils.getJSONObject(summary, "data"), usageResponse.has("data"), binding.layoutProgressQuota.cvDataProgress, "data");
        bindUsageProgress(Utils.getJSONObject(summary, "voice"), usageResponse.has("voice"), binding.layoutProgressCall.cvDataProgress, "voice");
        bindUsageProgress(Utils.getJSONObject(summary, "sms"), usageResponse.has("sms"), binding.layoutProgressSMS.cvDataProgress, "sms");
        bindUsageProgress(Utils.getJSONObject(summary, "credits"), usageResponse.has("credits"), binding.layoutProgressCredit.cvDataProgress, "credits");
    }

    /**
     * Styles one summary card by key: voice, sms and credits each have their own title, default
     * unit, color and icon, and any other key falls back to data quota with "GB". When present is
     * false the card shows its empty layout; otherwise it shows the value on the arc. Any
     * exception, such as a null summary or a value that is not a number, is logged and leaves the
     * card partly styled.
     */
    public final void bindUsageProgress(JSONObject summary, boolean present, ViewGroup vgProgress, String key) {
        try {
            ArcProgress progress = vgProgress.findViewById(R.id.progressData);
            progress.setVisibility(View.VISIBLE);
            TextView tvDataAmount = vgProgress.findViewById(R.id.tvDataAmount);
            ImageView ivData = vgProgress.findViewById(R.id.ivData);
            ViewGroup layoutUnlimited = vgProgress.findViewById(R.id.layoutUnlimited);
            ImageView ivUnlimited = vgProgress.findViewById(R.id.ivUnlimited);
            TextView tvUnlimited = vgProgress.findViewById(R.id.tvUnlimited);
            ViewGroup layoutEmpty = vgProgress.findViewById(R.id.layoutEmpty);
            ImageView ivEmptyData = layoutEmpty.findViewById(R.id.ivDataEmpty);
            TextView text = vgProgress.findViewById(R.id.tvDataEmptyTitle);
            layoutEmpty.findViewById(R.id.tvBuyEmptyData).setOnClickListener(this);
            boolean isCredits = key.equalsIgnoreCase("credits");
            boolean isVoice = key.equalsIgnoreCase("voice");
            boolean isSMS = key.equalsIgnoreCase("sms");
            // title starts empty, so every branch below uses the string resource.
            String title = "";
            // The server's unit takes priority; a branch default applies only when the unit is
            // missing or empty.
            String type = summary.optString("unit");
            int color = 0, drwbl = 0;
            if (isVoice) {
                title = Utils.isNullOrEmpty(title) ? getResources().getString(R.string.call) : title;
                type = Utils.isNullOrEmpty(type) ? "Min" : type;
                color = R.color.green_secondary;
                drwbl = R.drawable.ic__4_call_call_outcoming_gray;
            } else if (isSMS) {
                title = Utils.isNullOrEmpty(title) ? getResources().getString(R.string.sms) : title;
                type = Utils.isNullOrEmpty(type) ? "SMS" : type;
                color = R.color.yellow_primary;
                drwbl = R.drawable.ic__4_chatting_comment_text;
            } else if (isCredits) {
                title = Utils.isNullOrEmpty(title) ? getResources().getString(R.string.credit) : title;
                type = Utils.isNullOrEmpty(type) ? "" : type;
                // The credit card has no buy button: the button stays in the layout but is hidden
                // and detached from onClick.
                layoutEmpty.findViewById(R.id.tvBuyEmptyData).setVisibility(View.INVISIBLE);
                layoutEmpty.findViewById(R.id.tvBuyEmptyData).setOnClickListener(null);
                color = R.color.midnight_secondary;
                drwbl = R.drawable.ic__4_various_credit;
            } else {
                title = Utils.isNullOrEmpty(title) ? getResources().getString(R.string.quota) : title;
                type = Utils.isNullOrEmpty(type) ? "GB" : type;
                color = R.color.blue_secondary;
                drwbl = R.drawable.ic__4_basic_globe;
            }
            progress.setFinishedStrokeColor(ContextCompat.getColor(mActivity, color));
            ivData.setImageResource(drwbl);
            ivEmptyData.setImageResource(drwbl);
            ((TextView) vgProgress.findViewById(R.id.tvDataTitle)).setText(title);
            text.setText(title);
            if (!present) {
                layoutEmpty.setVisibility(View.VISIBLE);
                vgProgress.setElevation(0);
            } else {
                String dataValue = summary.optString("value");
                layoutEmpty.setVisibility(View.GONE);
                vgProgress.findViewById(R.id.layoutProgressData).setBackgroundColor(Color.TRANSPARENT);
                vgProgress.setElevation(1);
                layoutUnlimited.setVisibility(View.GONE);
                ivUnlimited.setVisibility(View.GONE);
                tvUnlimited.setVisibility(View.GONE);
                String dataText = dataValue;
                // A missing value comes through as an empty string, and parseDouble then throws
                // NumberFormatException, which is caught below.
                double doubleVal = Double.parseDouble(dataValue.trim());
                // Values above 1024 after truncation pass through convertBytesToReadableFormat
                // with the unit; for example 2048.7 truncates to 2048 and is converted, while 1024
                // or 900.5 are shown as received.
                if (((long) doubleVal > 1024)) {
                    dataText = Utils.convertBytesToReadableFormat((long) doubleVal, type);
                }
                // Zero or negative usage shows the error icon and a yellow outline with no
                // elevation, and sets the header's margins to 1sdp on three sides and 0 at the
                // bottom.
                if (doubleVal <= 0) {
                    vgProgress.findViewById(R.id.ivDataError).setVisibility(View.VISIBLE);
                    vgProgress.findViewById(R.id.layoutProgressData).setBackgroundResource(R.drawable.bg_outline_yellow_10sdp);
                    vgProgress.setElevation(0);
                    ViewGroup.LayoutParams layoutParams = vgProgress.findViewById(R.id.clHeader).getLayoutParams();
                    if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) layoutParams).setMargins((int) getResources().getDimension(R.dimen._1sdp),
                                (int) getResources().getDimension(R.dimen._1sdp),
                                (int) getResources().getDimension(R.dimen._1sdp),
                                0);
                    }
                    vgProgress.findViewById(R.id.clHeader).setLayoutParams(layoutParams);
                } else {
                    vgProgress.findViewById(R.id.ivDataError).setVisibility(View.GONE);
                    // Max and progress get the same value, so any amount of at least 1 draws a
                    // full arc; for example 5.9 gives max 5 and progress 5.
                    progress.setMax((int) (long) doubleVal);
                    progress.setProgress((long) doubleVal);
                    vgProgress.setElevation(getResources().getDimension(R.dimen._2sdp));
                }
                // Credits skip the conversion above and always show the raw value, with "Rp " in
                // front.
                if (isCredits) {
                    dataText = dataValue;
                }
                SpannableUtils.setCustomProgressTextSpan(mActivity, tvDataAmount, dataText, isCredits ? "Rp " : "", type);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Opens the details screen for one category with the whole usageResponse and its last_update;
     * throws if no successful reply has been stored yet.
     */
    public final void openDetails(int category) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", category);
        bundle.putString("lastUpdated", usageResponse.optString("last_update"));
        mActivity.swiftFragments(UsageHistoryDetailsFragment.newInstance(null, usageResponse, usageResponse.optString("last_update"), category),
                UsageHistoryDetailsFragment.class.getName());
    }

    public final void showTransactions(JSONArray transactions) {
        if (transactions.length() > 0) {
            // Only a non-empty array replaces the adapter's items; an empty one just hides the
            // list, so the adapter keeps whatever it held before.
            adapter.setItems(transactions);
            adapter.notifyDataSetChanged();
            binding.rvUsageHistory.setVisibility(View.VISIBLE);
            binding.llEmpty.getRoot().setVisibility(View.GONE);
        } else {
            binding.rvUsageHistory.setVisibility(View.GONE);
            binding.llEmpty.getRoot().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends a "ui_history" analytics event that names the clicked card; JSON errors are logged and
     * do not stop the click from being handled.
     */
    public final void logClickEvent(String click) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "UI");
            jsonObject.put("click", click);
            jsonObject.put("screen_name", "Usage History Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_history", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
