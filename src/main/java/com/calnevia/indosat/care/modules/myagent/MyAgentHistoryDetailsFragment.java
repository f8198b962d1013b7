/*
 * Shows the details of one agent history transaction passed in as a JSON string. onCreate parses
 * the "obj" argument and normalises it: it rewrites the recipient number and the date, and adds a
 * derived "discountamount". onViewCreated then fills the price, discount, paid-amount and receipt
 * views and builds the adapter rows. The rows come from detailRows, chosen by transtype, with a
 * status row from buildStatusRow added last. The fragment lifecycle runs onCreate before
 * onViewCreated, which this data flow depends on.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
import com.calnevia.indosat.care.adapters.MyAgentHistoryDetailsAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAgentHistoryDetailsFragment extends BaseFragment implements View.OnClickListener, IRequestHandler {

    public OnFragmentInteractionListener listener;
    public MyAgentHistoryDetailsAdapter adapter;
    /**
     * Stays an empty object when there is no "obj" argument or it fails to parse. If a later
     * normalisation step fails, the object is kept only partly normalised.
     */
    public JSONObject transaction = new JSONObject();
    public TextView priceView,discountView, paidAmountView,receiptNoView;
    public String transType = "";
    public String title = "";
    // JSON field name -> row label
    public final LinkedHashMap<String, String> detailRows =  new LinkedHashMap<>();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        priceView = view.findViewById(R.id.tvPrice);
        discountView = view.findViewById(R.id.tvDiscount);
        paidAmountView = view.findViewById(R.id.tvPaidAmount);
        receiptNoView = view.findViewById(R.id.tvTransactionReceiptNo);
        view.findViewById(R.id.tvNeedHelp).setOnClickListener(this);
        String content = mActivity.getResources().getString(R.string.need_help_with_this_transaction)+"  >";
        ((TextView)view.findViewById(R.id.tvNeedHelp)).setText(content);

        adapter = new MyAgentHistoryDetailsAdapter(mActivity);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        ((LinearLayoutManager)linearLayoutManager).setOrientation(RecyclerView.VERTICAL);
        RecyclerView rvDetails =view.findViewById(R.id.rvDetails);
        rvDetails.setLayoutManager(linearLayoutManager);
        rvDetails.setNestedScrollingEnabled(false);
        rvDetails.setAdapter(adapter);

        if (transaction != null) {
            try {
                receiptNoView.setText(Utils.getString(transaction,"tid"));
                priceView.setText(Utils.getAmountWithConversion(transaction.optString("amount"), mActivity));
                // The paid amount first shows the full amount and is overwritten below when a
                // discount applies.
                paidAmountView.setText(Utils.getAmountWithRPStyle(mActivity, transaction.optString("amount"),1.6f));
                // Example: amount 50000 and discount 10 give discountamount 5000, a discount line
                // of 5000 with " (10%)" appended, and a paid amount of 45000.
                if(!transaction.optString("discountamount").trim().isEmpty() && Utils.getDoubleValue(transaction,"discountamount") > 0) {
                    discountView.setText(Utils.getAmountWithConversion(transaction.optString("discountamount"), mActivity).concat(" (" + transaction.optString("discount") + "%)"));
                    double pamount = Utils.getDoubleValue(transaction,"amount") - Utils.getDoubleValue(transaction,"discountamount");
                    paidAmountView.setText(Utils.getAmountWithRPStyle(mActivity, pamount + "", 1.5f));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            // The map is a field, so when the view is recreated the same keys are put again; their
            // positions stay and no rows repeat.
            detailRows.put("transdate", mActivity.getResources().getString(R.string.date_and_time));
            // Transtype "0" gives two rows, date and top-up amount. Any other type gives date,
            // recipient, product name and price.
            if(transType.equalsIgnoreCase("0"))
            {
                detailRows.put("amount", mActivity.getResources().getString(R.string.topup_amount));
            } else {
                detailRows.put("toomsisdn", mActivity.getResources().getString(R.string.recipient_number));
                detailRows.put("productname", mActivity.getResources().getString(R.string.product_name));
                detailRows.put("amount", mActivity.getResources().getString(R.string.price));
            }
            JSONArray items = new JSONArray();

            try {
                for (String key : this.detailRows.keySet()) {
                    JSONObject item = new JSONObject();
                    item.put("key", detailRows.get(key));
                    item.put("value", Utils.getString(transaction,key));
                    // The amount row replaces the raw value with its converted display form.
                    if(key.equalsIgnoreCase("amount"))
                        item.put("value", Utils.getAmountWithConversion(Utils.getString(transaction,key), mActivity));
                    item.put("color", ContextCompat.getColor(mActivity,R.color.black));
                    items.put(item);
                }
                // The status row always comes after the detailRows rows.
                JSONObject statusObj =buildStatusRow(transaction.optString("status"));
                items.put(statusObj);
                adapter.setItems(items);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }




        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNeedHelp) {
            mActivity.showAppWebPage(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject analyticsObj = new JSONObject();
            analyticsObj.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            analyticsObj.put("screen_name", "P2P Agent History Detail Page");
            analyticsObj.put("category", "UI");
            // Analytics type defaults to "topup" and switches only when the title equals one of
            // the two history title strings, compared without case.
            if (getArguments() != null) title = getArguments().getString("title", title);
            String type = "topup";
            if(title.equalsIgnoreCase(mActivity.getResources().getString(R.string.transactionhistory)))
            {
                type = "transaction";
            }
            if(title.equalsIgnoreCase(mActivity.getResources().getString(R.string.earning_history)))
            {
                type = "earning";
            }
            analyticsObj.put("type", type);
            AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_transaction_detail", analyticsObj);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (getArguments() != null) {
                    try {
                        // Unlike the analytics read above, this read has no default, so title
                        // becomes null when the argument is absent.
                        title = getArguments().getString("title");
                        String transObj = getArguments().getString("obj");
                        // A missing "obj" throws here, the exception is logged, and transaction
                        // keeps its empty default.
                        Objects.requireNonNull(transObj);
                        transaction = new JSONObject(transObj);
                        transType = transaction.optString("transtype");
                        transaction.put("toomsisdn",Utils.getMsisdnPlus62Appended(transaction.optString("toomsisdn")));
                        // Converts the date from "yyyyMMddHHmmss" to "dd MMM yyyy, HH:mm" for the
                        // date row.
                        transaction.put("transdate",DateTimeUtils.getParsedDate(Utils.getString(transaction,"transdate"),"yyyyMMddHHmmss","dd MMM yyyy, HH:mm"));
                        double amount = Utils.getDoubleValue(transaction,"amount");
                        double discount = Utils.getDoubleValue(transaction,"discount");
                        // Discount is a percentage of amount, truncated to an int: 999 at 15
                        // percent gives 149.85, stored as 149.
                        double discountAmount = (amount * discount)/100;
                       transaction.put("discountamount", (int)discountAmount);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_history_details, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back, title,8, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white, 8);
        mActivity.setToolbarElevation();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            listener.onFragmentInteraction(R.drawable.ic_basic_back,title, 8, R.drawable.ic_help);
            listener.onFragmentInteraction(0,0,R.color.white, 8);
            mActivity.addTopMarginToRootView();
            mActivity.setToolbarElevation();
        }
    }

    /**
     * Maps status without regard to case: "completed" becomes successful (green) and "pending"
     * becomes in progress (orange-yellow). Any other value, including the empty string optString
     * returns for a missing field, becomes unsuccessful (red).
     */
    public final JSONObject buildStatusRow(String status) throws Exception
    {String statusTxt;int statusColor;
        switch (status.toLowerCase()){
            case "completed":
                statusTxt = mActivity.getResources().getString(R.string.successful_);
                statusColor= ContextCompat.getColor(mActivity,R.color.yellowish_green);
                break;
            case "pending":
                statusTxt = mActivity.getResources().getString(R.string.inprogress);
                statusColor= ContextCompat.getColor(mActivity,R.color.orange_yellow_two);
                break;
            default:
                statusTxt = mActivity.getResources().getString(R.string.unsuccess);
                statusColor= ContextCompat.getColor(mActivity,R.color.pinkish_red);
                break;
        }
        return new JSONObject().put("key",mActivity.getResources().getString(R.string.status)).put("value",statusTxt).put("color",statusColor);
    }

}
