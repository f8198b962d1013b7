/*
 * Shows the grid of agent top-up denominations and hands the chosen one to the payment flow.
 * onViewCreated wires the views and sends request 1 for the denomination list; onFinish passes the
 * returned array to populateDenoms. populateDenoms fills the adapter and tags the continue button
 * with a default item, and each row tap replaces that tag. proceedToPayment reads the tag and the
 * stored transId to build the payment payload. The back arrow belongs to the activity, so its
 * click listener moves between this fragment and the activity as the fragment is shown, hidden or
 * detached.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentDenomsSelectionAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.shared.ui.common.tour.runnables.ShowTourRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentDenomsTopUpFragment extends BaseFragment implements View.OnClickListener {

    public OnFragmentInteractionListener listener;
    public MyAgentDenomsSelectionAdapter adapter;
    public Button continueButton;
    public ImageView backArrow;
    public View rootView = null;
    /**
     * Set from the list response's top-level "transid" in onFinish and sent unchanged as "transid"
     * in the payment payload; it stays empty until a successful response arrives.
     */
    public String transId = "";
    /**
     * Price from the "price" argument, used only to preselect the denomination with the same price
     * string.
     */
    public String price = "";

    public static MyAgentDenomsTopUpFragment newInstance() {
        return new MyAgentDenomsTopUpFragment();
    }

    /**
     * Needs a JSONObject tag on the continue button. populateDenoms sets it to the preselected item,
     * or else the first item, when the list is non-empty. Without a tag, optString throws and
     * onClick logs and drops the tap.
     */
    public final void proceedToPayment() throws Exception
    {
        // The recipient number is stored without its leading zero, e.g. "0812345" becomes
        // "812345"; only the first "0" is removed because the check guarantees it is the first
        // character.
        String msisdn =  mActivity.getProfileProperty("msisdn");
        if(msisdn.startsWith("0"))
        {
            msisdn = msisdn.replaceFirst("0","");
        }
        JSONObject obtag = (JSONObject) continueButton.getTag();
        JSONObject payObj = new JSONObject();
        payObj.put("MOBO TOPUP", true);
        payObj.put("tomsisdn", msisdn);
        payObj.put("transtype", "p2ptopupmobo");
        payObj.put("operationtype", "BUY");
        payObj.put("transid", transId);
        payObj.put("current_package", obtag.optString("name"));
        payObj.put("offerid", obtag.optString("id"));
        payObj.put("normal_price", obtag.optString("price"));
        payObj.put("discount_price", obtag.optString("discountprice"));
        payObj.put("paymentchannels", obtag.optString("paymentchannels"));
        payObj.put("showNewPaymentScreen", true);
        payObj.put("product_name",obtag.optString("price"));
        Bundle bundle = new Bundle();
        bundle.putString("payObj", payObj.toString());
        // The whole payload travels to PaymentOptionsFragment as one JSON string under "payObj".
        mActivity.swiftFragments(PaymentOptionsFragment.class.getName(), bundle);
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // The back arrow is looked up on the activity, not in this fragment's layout, so this
        // fragment borrows its click handling while it is active.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        backArrow.setOnClickListener(this);
        RecyclerView selectionGrid = view.findViewById(R.id.rvAmounts);
        continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(this);
        // Two columns, scrolling vertically.
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(mActivity,2);
        ((GridLayoutManager)linearLayoutManager).setOrientation(RecyclerView.VERTICAL);
        selectionGrid.setLayoutManager(linearLayoutManager);
        // Row taps in the adapter are routed to this fragment's onClick, where they arrive as the
        // cvRow case.
        adapter = new MyAgentDenomsSelectionAdapter(mActivity);
        adapter.setOnClickListener(this);
        selectionGrid.setAdapter(adapter);
        try {
            JSONObject initParamObj = new JSONObject();
            initParamObj.put("type", "p2pdenom8051");
            HTTPPostTask postTask = new HTTPPostTask(mActivity,this);
            // Request code 1 is the one onFinish handles; the response comes back asynchronously
            // through onFinish.
            postTask.initRequest(1, "templatejson", initParamObj.toString());
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try{
            switch (v.getId())
            {
                case R.id.btnContinue:
                    proceedToPayment();
                    break;
                case R.id.ivBackArrow:
                {
                    // Before leaving, the arrow's listener goes back to the activity so it no
                    // longer calls into this fragment.
                    backArrow.setOnClickListener(mActivity);
                    mActivity.clearFragStackAndDisplayFragment(MyAgentAccountFragment.class.getName(),null);
                }
                break;
                case R.id.cvRow:
                {
                    // The cast expects the tapped row's tag to be an Integer position into
                    // adapter.getItems().
                    final int index = (int) v.getTag();
                    JSONObject obtag = adapter.getItems().getJSONObject(index);
                    continueButton.setTag(obtag);
                    // optBoolean gives false for a missing "isChecked", so such an item leaves the
                    // button enabled.
                    continueButton.setEnabled(!obtag.optBoolean("isChecked"));
                    // While the stored tour step is below 3, the next tour step is posted to the
                    // main thread 500 ms after the tap.
                    if(AppPreferences.getInstance(mActivity).getIntegerFromStore("P2P_TOUR_STEP")<3)
                    {
                        new Handler(Looper.getMainLooper()).postDelayed(new ShowTourRunnable(this), 500);
                    }
                    try {
                        JSONObject analyticsObj =new JSONObject();
                        analyticsObj.put("msisdn",mActivity.getProfileProperty("msisdn").trim());
                        analyticsObj.put("screen_name","P2P Agent Top Up Page");
                        analyticsObj.put("category","UI");
                        analyticsObj.put("content_type","Kios - TopUp");
                        analyticsObj.put("content_id",obtag.optString("product_id"));
                        analyticsObj.put("value", obtag.optString("price"));
                        AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_topup",analyticsObj);

                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
                break;
            }
        } catch (Exception e) {
            // Exceptions from every branch, including proceedToPayment and the tag casts, end here
            // and are only logged.
            TraceUtils.logException(e);

        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement
        // OnFragmentInteractionListener.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (backArrow != null) {
            // Gives the shared back arrow back to the activity so taps no longer reach a detached
            // fragment.
            backArrow.setOnClickListener(mActivity);
        }
        listener = null;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_denoms_topup, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Showing the fragment again reapplies the toolbar settings from onActivityCreated and
            // reclaims the back arrow.
            listener.onFragmentInteraction(R.drawable.close_dark,"", 8,R.drawable.ic_help);
            listener.onFragmentInteraction(0,0, R.color.white,8);
            mActivity.showPurchaseProgress(1);
            if (backArrow != null) {backArrow.setOnClickListener(this);}
        } else {
            if (backArrow != null) {backArrow.setOnClickListener(mActivity);}
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.close_dark,"", 8,R.drawable.ic_help);
        listener.onFragmentInteraction(0,0, R.color.white,8);
        mActivity.showPurchaseProgress(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Agent Top Up Page");
        try {
            JSONObject analyticsObj =new JSONObject();
            analyticsObj.put("msisdn",mActivity.getProfileProperty("msisdn").trim());
            analyticsObj.put("screen_name","P2P Agent Top Up Page");
            analyticsObj.put("category","UI");
            AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_topup",analyticsObj);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if(getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments.containsKey("price")) {
                // getString can return null here; populateDenoms uses TextUtils.isEmpty, which
                // treats null like empty.
                price = arguments.getString("price");
            }
        }
    }

    @Override
    public void onFinish(int requestCode, Object response,boolean served) {
        try {
            JSONObject responseObj = (JSONObject) response;
            switch (requestCode) {
                case 1:
                    // Success means a "status" equal to "0" plus a "data" key; anything else shows
                    // the response's "message" as a top alert and leaves the grid as it was.
                    if ((responseObj.optString("status").equalsIgnoreCase("0") ) && responseObj.has("data"))
                    {
                            transId = responseObj.optString("transid");
                            JSONObject data = mActivity.getJSONObject(responseObj,"data");
                            JSONArray topups = mActivity.getJSONArray(data,"topup");
                            populateDenoms(topups);
                    } else
                        mActivity.showTopAlert("", responseObj.optString("message"));
                break;
            }

        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }

    }

    /**
     * An empty array changes nothing, so the adapter keeps its old items and the button keeps its
     * old tag, or none at all.
     */
    public final void populateDenoms(JSONArray items) {
        int checkedIndex = -1;
        try{
        // preselect the denomination whose price was passed in the arguments
        if(!TextUtils.isEmpty(price))
        {
            for(int i=0;i<items.length();i++)
            {
                // The loop does not stop at a match, so the last match wins: prices "10000",
                // "20000", "10000" with price "10000" give checkedIndex 2. A non-object element
                // makes optJSONObject return null, and the resulting exception is caught below.
                if(items.optJSONObject(i).optString("price").equalsIgnoreCase(price))
                    checkedIndex = i;
            }
        }
            if(items.length()>0){
            adapter.setItems(items);
            // Passes -1 when no price matched.
            adapter.setcheckedPosition(checkedIndex);
            adapter.notifyDataSetChanged();
            // The button starts tagged with the preselected item, or the first item when none
            // matched, so proceedToPayment has a selection before any tap.
            JSONObject obtag = adapter.getItems().getJSONObject(checkedIndex >= 0 ? checkedIndex : 0);
            continueButton.setTag(obtag);
            if(AppPreferences.getInstance(mActivity).getIntegerFromStore("P2P_TOUR_STEP")<3)
            {
                // The tour highlights the amounts layout and is passed step 2.
                mActivity.onShowP2PTour(rootView.findViewById(R.id.layoutAmounts),mActivity.getResources().getString(R.string.p2p_tour_topup),"",this,2);
            }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
