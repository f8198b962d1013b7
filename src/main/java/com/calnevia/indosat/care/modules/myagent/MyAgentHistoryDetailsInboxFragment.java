/*
 * Shows one agent-history transaction opened from the inbox. onCreate reads the transaction id and
 * the inbox item JSON from the arguments, and onViewCreated fills the header from that item and
 * posts a "historydetails" request for the id. onFinish hands the first returned transaction to
 * bindTransaction, which copies response fields into the shared details object, fills the price,
 * discount and paid-amount texts, sets the action button label from the status, and builds
 * label/value rows for the adapter. onClick later reads the button's current label to decide where
 * to navigate, so the label set in bindTransaction is the state that drives the click.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentHistoryDetailsAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import common.helpers.ui.resources.AppHelpers;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAgentHistoryDetailsInboxFragment extends BaseFragment implements View.OnClickListener,
        IRequestHandler {

    /**
     * Host activity cast in onAttach and cleared in onDetach, so the toolbar calls in
     * onActivityCreated and onHiddenChanged need the fragment to be attached.
     */
    public OnFragmentInteractionListener listener;

    /**
     * Replaced in onCreate by the parsed "obj" argument; it starts as an empty object so the
     * header lookups in onViewCreated give empty values when no arguments were passed.
     */
    public JSONObject itemJson = new JSONObject();
    /**
     * Written by bindTransaction and read by the row builder and by the retry branch of onClick;
     * "amount" holds the response's "price", and "toomsisdn" holds the response's "tomsisdn" after
     * getMsisdnPlus62Appended.
     */
    public final JSONObject details = new JSONObject();
    public Button actionButton;
    public TextView priceText, discountText, paidAmountText, receiptNoText;
    /**
     * Insertion-ordered map from details key to label text, so its order is the row order in the
     * list; as a field it keeps its entries if bindTransaction runs more than once.
     */
    public final LinkedHashMap<String, String> detailLabels = new LinkedHashMap<>();
    /**
     * transactionId comes from the "transid" argument; typeCode is "0" for P2PTOPUPMOBO and "1"
     * for any other type; transactionType is the raw response value that onClick compares.
     */
    public String transactionId = "", typeCode = "", transactionType = "";
    public MyAgentHistoryDetailsAdapter adapter;
    /**
     * Set in onCreate when the item's "type" contains "_B"; it changes the completed-state button
     * label and which phone number row is shown.
     */
    public boolean isBoMode;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // OnFragmentInteractionListener.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same pair of toolbar calls is repeated in onHiddenChanged, so the toolbar is set
        // again whenever this fragment is shown after being hidden.
        listener.onFragmentInteraction(R.drawable.ic_basic_back,
                mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
        listener.onFragmentInteraction(0, 0,
                R.color.white, View.GONE);
        this.mActivity.setToolbarElevation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_history_details_inbox,
                container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionButton = view.findViewById(R.id.btSolid);
        actionButton.setOnClickListener(this);

        // The icon is loaded only for a non-blank "icon" value; the date that follows is
        // reformatted from "yyyy-MM-dd HH:mm:ss.SSS" to "dd-MMM-yyyy HH:mm:ss".
        if(itemJson.optString("icon").trim().length() > 0)
            mActivity.loadImage(mActivity, view.findViewById(R.id.ivIcon), itemJson.optString("icon"));

        ((TextView) view.findViewById(R.id.tvTitle)).setText(Utils.getString(itemJson, "title"));
        ((TextView) view.findViewById(R.id.tvDesc)).setText(Html.fromHtml(Utils.getString(itemJson,
                "summary")));
        ((TextView) view.findViewById(R.id.tvDate)).setText(DateTimeUtils.getParsedDate(Utils.getString(
                itemJson, "created_on"), "yyyy-MM-dd HH:mm:ss.SSS", "dd-MMM-yyyy HH:mm:ss"));

        // Kept in fields because they are filled later, when the details response reaches
        // bindTransaction.
        priceText = view.findViewById(R.id.tvPrice);
        discountText = view.findViewById(R.id.tvDiscount);
        paidAmountText = view.findViewById(R.id.tvPaidAmount);
        receiptNoText = view.findViewById(R.id.tvTransactionReceiptNo);

        // Tapping this link opens app web page 1 through onClick; its label is the string resource
        // with "  >" appended.
        view.findViewById(R.id.tvNeedHelp).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvNeedHelp)).setText(this.mActivity.getResources()
                .getString(R.string.need_help_with_this_transaction).concat("  >"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView rvDetails = view.findViewById(R.id.rvDetails);
        rvDetails.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list does not run its own nested scroll inside the
        // parent.
        rvDetails.setNestedScrollingEnabled(false);
        // The adapter starts empty and receives its rows from bindTransaction through setItems.
        adapter = new MyAgentHistoryDetailsAdapter(mActivity);
        rvDetails.setAdapter(adapter);

        // Sent with request code 1, which onFinish matches; if the arguments held no "transid",
        // transactionId is null and JSONObject.put drops the key, so the body is "{}".
        try {
            JSONObject object = new JSONObject();
            object.put("transid", transactionId);
            new HTTPPostTask(mActivity, this).initRequest(1, "historydetails", object.toString());
        } catch(Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs only when the fragment becomes visible again; unlike onActivityCreated it also adds
        // the root view's top margin.
        if(!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back,
                    mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
            listener.onFragmentInteraction(0, 0,
                    R.color.white, View.GONE);
            mActivity.addTopMarginToRootView();
            this.mActivity.setToolbarElevation();
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {

            case R.id.tvNeedHelp:
                mActivity.showAppWebPage(1);
                break;

            case R.id.btSolid:
                // The label is compared against three strings; if it matches none of them, such as
                // before the response has set it, the click does nothing.
                if(actionButton != null) {
                    String action = actionButton.getText().toString();
                    if(AppHelpers.matchesString(mActivity, R.string.goto_myaccount, action))
                        mActivity.showAccountFragment();
                    else if(AppHelpers.matchesString(mActivity, R.string.see_mobo_history, action)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("select_tab", 1);
                        // select_tab 1 is read by MyAgentHistoryFragment.onCreate and makes it
                        // post a selection of its second tab, the transaction history.
                        mActivity.clearFragStackAndDisplayFragment(MyAgentHistoryFragment.class.getName(),
                                bundle);
                    } else if(AppHelpers.matchesString(mActivity, R.string.retry, action)) {
                        Bundle bundle = new Bundle();
                        // P2PTOPUPMOBO retries into the top-up screen with just the amount; any
                        // other type goes to the sell screen, with the airtime flag set for
                        // P2PPULSA or P2PPULSA_B, the package flag for P2PPACKAGE or
                        // P2P_B_PACKAGE, and the number passed back through getMsisdnWithNoPrefix.
                        if (transactionType.equalsIgnoreCase("P2PTOPUPMOBO")){
                            bundle.putString("price", details.optString("amount"));
                            mActivity.clearFragStackAndDisplayFragment(MyAgentDenomsTopUpFragment.class.getName(),
                                    bundle);
                        } else {
                            bundle.putBoolean("MOBO SELL AIRTIME", transactionType.equalsIgnoreCase("P2PPULSA") || transactionType.equalsIgnoreCase("P2PPULSA_B"));
                            bundle.putBoolean("MOBO SELL PACKAGE", transactionType.equalsIgnoreCase("P2PPACKAGE") || transactionType.equalsIgnoreCase("P2P_B_PACKAGE"));
                            bundle.putString("price", details.optString("amount"));
                            bundle.putString("tomsisdn", Utils.getMsisdnWithNoPrefix(details.optString("toomsisdn")));
                            mActivity.clearFragStackAndDisplayFragment(MyAgentDenomsSellFragment.class.getName(),
                                    bundle);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean isSuccess) {
        super.onFinish(requestCode, response, isSuccess);
        switch(requestCode) {

            case 1:
                // Success is judged from the response's "status" string being "0"; only the first
                // transaction is bound, and an empty array leaves the screen without details.
                JSONObject jsonObject = (JSONObject) response;
                if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                    JSONArray transactions = mActivity.getJSONArray(mActivity.getJSONObject(jsonObject,
                            "data"), "transactions");
                    if(transactions.length() > 0) try {
                        bindTransaction(transactions.getJSONObject(0));
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                } else
                    mActivity.showTopAlert("", jsonObject.optString("message"));
                break;

        }
    }

    /**
     * Each response field is stored under the key the rest of the class reads; "transdate" first
     * takes the raw timestamp and is then overwritten with it reformatted from "yyyy-MM-dd
     * HH:mm:ss" to "dd MMM yyyy, HH:mm".
     */
    public final void bindTransaction(JSONObject jsonObject) throws Exception{
        transactionType = jsonObject.optString("transactiontype");
        typeCode = (transactionType.equalsIgnoreCase("P2PTOPUPMOBO") ? "0" : "1");
        details.put("tid", jsonObject.optString("tid"));
        details.put("amount", jsonObject.optString("price"));
        details.put("discountamount", jsonObject.optString("discountprice"));
        details.put("toomsisdn", Utils.getMsisdnPlus62Appended(jsonObject.optString("tomsisdn")));
        details.put("msisdn", Utils.getMsisdnPlus62Appended(jsonObject.optString("msisdn")));
        details.put("productname", jsonObject.optString("productname"));
        details.put("transdate", jsonObject.optString("timestamp"));
        details.put("status", jsonObject.optString("status"));
        details.put("transactiontype", jsonObject.optString("transactiontype"));
        details.put("transdate", DateTimeUtils.getParsedDate(Utils.getString(jsonObject, "timestamp"),
                "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm"));
        // The percentage from getDisCountPercentage is stored as "discount" and later shown in
        // parentheses after the discount amount.
        double discount = Utils.getDisCountPercentage(Utils.getDoubleValue(details, "amount"),
                Utils.getDoubleValue(details, "discountamount"));
        details.put("discount", discount);

        try {
            // For a completed status the transaction card and help link are shown, and the button
            // offers the account screen when isBoMode is set, or otherwise reveals the payment
            // card and offers the history; every other status gets the retry label, and the button
            // is made visible in both cases.
            if(getView() != null && details.optString("status").toLowerCase().equalsIgnoreCase("completed")) {
                if(this.isBoMode)
                    actionButton.setText(mActivity.getResources().getString(R.string.goto_myaccount));
                else {
                    getView().findViewById(R.id.cardPaymentDetail).setVisibility(View.VISIBLE);
                    actionButton.setText(mActivity.getResources().getString(R.string.see_mobo_history));
                }
                getView().findViewById(R.id.cardTransactionDetail).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tvNeedHelp).setVisibility(View.VISIBLE);
            }
            if(!details.optString("status").toLowerCase().equalsIgnoreCase("completed"))
                actionButton.setText(mActivity.getResources().getString(R.string.retry));
            actionButton.setVisibility(View.VISIBLE);

            receiptNoText.setText(Utils.getString(details, "tid"));
            priceText.setText(Utils.getAmountWithConversion(details.optString("amount"), mActivity));
            // The paid amount first shows the full price at size 1.6f and is replaced below only
            // when a discount is present.
            paidAmountText.setText(Utils.getAmountWithRPStyle(mActivity, details.optString("amount"), 1.6f));
            // Example: amount "10000" and discountamount "2000" give discountedValue 8000.0,
            // passed as "8000.0" with size 1.5f; a blank or zero discount keeps the full price.
            if(!details.optString("discountamount").trim().isEmpty() &&
                    Utils.getDoubleValue(details, "discountamount") > 0) {
                discountText.setText(Utils.getAmountWithConversion(details.optString("discountamount"),
                        mActivity).concat(" (" + details.optString("discount") + "%)"));
                double discountedValue = Utils.getDoubleValue(details, "amount") - Utils.getDoubleValue(
                        details, "discountamount");
                paidAmountText.setText(Utils.getAmountWithRPStyle(mActivity, discountedValue + "", 1.5f));
            }
        } catch(Exception ex) {
            TraceUtils.logException(ex);
        }


        // Rows are built for every status except "fail", so a pending transaction still lists its
        // details while a failed one leaves the adapter empty.
        if(!details.optString("status").toLowerCase().equalsIgnoreCase("fail")) {
            AppHelpers.putLabel(mActivity, R.string.date_and_time, detailLabels, "transdate");

            // A top-up lists date and amount; other types list date, the sender number when
            // isBoMode is set or else the recipient number, then product name and price. The loop
            // below looks each key up in details, so these keys must be details field names.
            if (typeCode.equalsIgnoreCase("0")) {
                AppHelpers.putLabel(mActivity, R.string.topup_amount, detailLabels, "amount");
            } else {
                if(this.isBoMode)
                    AppHelpers.putLabel(mActivity, R.string.sender_number, detailLabels, "msisdn");
                else
                    AppHelpers.putLabel(mActivity, R.string.recipient_number, detailLabels, "toomsisdn");
                AppHelpers.putLabel(mActivity, R.string.product_name, detailLabels, "productname");
                AppHelpers.putLabel(mActivity, R.string.price, detailLabels, "amount");

            }
            // Populate
            JSONArray details2Show = new JSONArray();
            try {

                // Each row is {key: label, value, color: black}, with "amount" values run through
                // getAmountWithConversion; the status row is appended last with its own color.
                for (String key : detailLabels.keySet()) {
                    JSONObject detailJSON = new JSONObject();
                    detailJSON.put("key", detailLabels.get(key));
                    detailJSON.put("value", Utils.getString(details, key));
                    if (key.equalsIgnoreCase("amount"))
                        detailJSON.put("value", Utils.getAmountWithConversion(
                                Utils.getString(details, key), mActivity));
                    detailJSON.put("color", ContextCompat.getColor(mActivity, R.color.black));
                    details2Show.put(detailJSON);
                }
                details2Show.put(this.buildStatusItem(details.optString("status")));
                adapter.setItems(details2Show);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    /**
     * Status matching ignores case; "completed" maps to the successful text in yellowish green,
     * "pending" to in-progress in orange-yellow, and anything else, including "fail" or an empty
     * string, to the unsuccessful text in pinkish red.
     */
    public final JSONObject buildStatusItem(String status) throws Exception {
        int statusColor;
        String statusString;

        switch(status.toLowerCase()){
            case "completed":
                statusString = this.mActivity.getResources().getString(R.string.successful_);
                statusColor = ContextCompat.getColor(this.mActivity, R.color.yellowish_green);
                break;
            case "pending":
                statusString = this.mActivity.getResources().getString(R.string.inprogress);
                statusColor = ContextCompat.getColor(this.mActivity, R.color.orange_yellow_two);
                break;
            default:
                statusString = this.mActivity.getResources().getString(R.string.unsuccess);
                statusColor = ContextCompat.getColor(this.mActivity, R.color.pinkish_red);
                break;
        }
        return new JSONObject()
                .put("key", this.mActivity.getResources().getString(R.string.status))
                .put("value", statusString)
                .put("color", statusColor);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment holds no link to the activity after it is
        // detached.
        listener = null;
    }

    /**
     * Returns the field itself, so changes the caller makes show up in this fragment.
     */
    public JSONObject getItemJSON() {
        return itemJson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If "obj" is not valid JSON, the exception is logged after transactionId is already set,
        // and itemJson stays the empty object with isBoMode false.
        if (getArguments() != null) {
            try {
                transactionId = getArguments().getString("transid");
                this.itemJson = new JSONObject(getArguments().getString("obj", "{}"));
                this.isBoMode = this.itemJson.optString("type").contains("_B");
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }
}
