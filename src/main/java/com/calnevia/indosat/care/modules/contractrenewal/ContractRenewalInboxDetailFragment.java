/*
 * Shows the detail page for one contract-renewal inbox message. The message header comes from the
 * "obj" argument, and the transaction behind it is fetched by id. onViewCreated wires the views
 * and sends a "historydetails" request (id 1), and for STOP_RENEWAL items without a cached
 * template also a "templatejson" request (id 2); onFinish routes both replies. The first
 * transaction in the history reply goes through setTransactionData into updateDetailViews, which
 * sets the action button label, shows status-specific cards and fills the details list. onClick
 * later reads that button label back to decide where to navigate, and can also save the details
 * layout as a PNG and share it.
 */
package com.calnevia.indosat.care.modules.contractrenewal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentHistoryDetailsAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import helpers.AppHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host context must implement OnFragmentInteractionListener, since onAttach casts to it. The
 * fragment is also the click listener and the request callback for its own HTTP tasks.
 */
public class ContractRenewalInboxDetailFragment extends BaseFragment implements View.OnClickListener, IRequestHandler {

    /**
     * Toolbar callback taken from the host in onAttach and cleared in onDetach, so it can only be
     * used between those two calls.
     */
    public BaseFragment.OnFragmentInteractionListener listener;
    /**
     * Adapter for the details list; updateDetailViews hands it an array of rows, each holding
     * "key", "value" and "color".
     */
    public MyAgentHistoryDetailsAdapter detailsAdapter;
    public TextView transactionReceiptNoView;

    public ViewGroup transactionDetailsLayout, alertMsgLayout;

    /**
     * Transaction id read from the "transid" argument and sent as the body of the history request;
     * it stays empty when no arguments are given.
     */
    public String transId = "";

    /**
     * Inbox item from the "obj" argument; it supplies the title, summary, icon, creation time and
     * the "type" that decides whether the stop template is needed.
     */
    public JSONObject itemJson = new JSONObject();
    /**
     * Transaction returned by the history request; it starts empty so onFinish can tell by its
     * length whether data has arrived yet.
     */
    public JSONObject transactionJson = new JSONObject();
    /**
     * Template holding the "stop_service_yellow_card_msg" lines, taken from the shared cache or
     * from request id 2; it stays null for items that are not STOP_RENEWAL.
     */
    public JSONObject stopPostpaidTemplate;

    public Button actionButton;
    /**
     * Maps a transaction field name to its row label. Insertion order is the row order, and the
     * map is kept across calls rather than rebuilt.
     */
    public final LinkedHashMap<String, String> detailsMap = new LinkedHashMap<>();

    /**
     * Returns the field itself, so changes a caller makes to the object show up here too.
     */
    public JSONObject getItemJSON() {
        return itemJson;
    }

    /**
     * Maps a raw status to the status row. "completed" gives the successful text in green,
     * "pending" the in-progress text in orange, and every other value, including an empty string,
     * the unsuccessful text in red; lowercasing makes the match case-insensitive. The object has
     * the same key/value/color shape as the other rows, so the adapter shows it like any of them.
     */
    public final JSONObject buildStatusItem(String status) throws Exception {
        String value;
        int color;
        switch (status.toLowerCase()) {
            case "completed":
                value = mActivity.getResources().getString(R.string.successful);
                color = ContextCompat.getColor(mActivity, R.color.yellowish_green);
                break;
            case "pending":
                value = mActivity.getResources().getString(R.string.inprogress);
                color = ContextCompat.getColor(mActivity, R.color.orange_yellow_two);
                break;
            default:
                value = mActivity.getResources().getString(R.string.unsuccess);
                color = ContextCompat.getColor(mActivity, R.color.pinkish_red);
        }
        return new JSONObject()
                .put("key", mActivity.getResources().getString(R.string.status))
                .put("value", value)
                .put("color", color);
    }

    /**
     * Adds derived fields before rendering. "toomsisdn" is built from "tomsisdn", msisdn is
     * rewritten through the +62 prefix helper, "transdate" is reformatted from "timestamp" into
     * day, short month, year and time, and "discount" is computed from "amount" and
     * "discountamount". The passed object is changed in place and kept as transactionJson.
     */
    public final void setTransactionData(JSONObject jsonObject) throws Exception {
        transactionJson = jsonObject;
        transactionJson.put("toomsisdn", Utils.getMsisdnPlus62Appended(transactionJson.optString("tomsisdn")));
        transactionJson.put("msisdn", Utils.getMsisdnPlus62Appended(transactionJson.optString("msisdn")));
        transactionJson.put("transdate", DateTimeUtils.getParsedDate(Utils.getString(jsonObject, "timestamp"), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm"));
        transactionJson.put("discount", Utils.getDisCountPercentage(Utils.getDoubleValue(transactionJson, "amount"), Utils.getDoubleValue(transactionJson, "discountamount")));
        updateDetailViews();
    }

    /**
     * Runs after the history reply and again when the template arrives, so every step must
     * tolerate a second call. The view part sits in its own try block, so a failure there is
     * logged and the details list below is still built.
     */
    public final void updateDetailViews() {
        try {
            actionButton.setVisibility(View.VISIBLE);

            // Any status other than completed (pending, fail or anything else) turns the button
            // into a retry button, which onClick maps to a retry flow.
            if (!transactionJson.optString("status").toLowerCase().equalsIgnoreCase("completed")) {
                actionButton.setText(mActivity.getResources().getString(R.string.retry));
            }

            // A completed stop-renewal shows only the yellow card messages. It returns before the
            // receipt number and the details list are set.
            if (transactionJson.optString("transactiontype").equalsIgnoreCase("STOP_RENEWAL") && transactionJson.optString("status").toLowerCase().equalsIgnoreCase("completed")) {
                actionButton.setText(mActivity.getResources().getString(R.string.goto_myaccount_1));

                //stop_service_yellow_card_msg
                if (alertMsgLayout.getChildCount() == 0) {
                    JSONArray stop_service_yellow_card_msgArr = mActivity.getJSONArray(stopPostpaidTemplate, "stop_service_yellow_card_msg");

                    if (stop_service_yellow_card_msgArr.length() > 0) {
                        // Each array entry becomes one bullet row, so an array of three strings
                        // yields three rows.
                        for (int index = 0; index < stop_service_yellow_card_msgArr.length(); index++) {
                            View cardLayout = View.inflate(mActivity, R.layout.row_benefits_frag, null);

                            AppCompatImageView benefitDot = cardLayout.findViewById(R.id.tv_dot);
                            benefitDot.setColorFilter(ContextCompat.getColor(mActivity, R.color.dark), PorterDuff.Mode.MULTIPLY);

                            String text = stop_service_yellow_card_msgArr.optString(index);
                            // Html.fromHtml folds plain newlines into spaces, so line breaks are
                            // turned into <br> tags first.
                            String formattedText = text.replaceAll("\n", "<br>");

                            ((TextView) cardLayout.findViewById(R.id.tvBenefit)).setText(Html.fromHtml(formattedText));
                            ((TextView) cardLayout.findViewById(R.id.tvBenefit)).setTextColor(mActivity.getResources().getColor(R.color.dark));
                            alertMsgLayout.addView(cardLayout);
                        }
                        // The layout is made visible only when at least one row was added.
                        if (alertMsgLayout.getChildCount() > 0) {
                            alertMsgLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            }

            // Completed transactions of other types show the detail card, the share link, the help
            // link and a tip with the activation date. getView() is checked because this can run
            // while the view is gone.
            if (getView() != null && transactionJson.optString("status").toLowerCase().equalsIgnoreCase("completed")) {
                actionButton.setText(mActivity.getResources().getString(R.string.goto_myaccount));

                getView().findViewById(R.id.cardTransactionDetail).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tvShareReceipt).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tvNeedHelp).setVisibility(View.VISIBLE);

                // "contract" is a pipe-separated string: "A|B|C" gives A, B and C, and the tip
                // uses B. With fewer than two segments, or an empty second one, the tip gets an
                // empty date.
                final String raw = Utils.getString(transactionJson, "contract");
                final String[] values = raw.split("[|]");
                final String activation_date = values.length > 1 && !Utils.isNullOrEmpty(values[1]) ? values[1] : "";

                TextView tvProtip = (TextView)getView().findViewById(R.id.tvProtip);
                tvProtip.setText(Html.fromHtml(mActivity.getResources().getString(R.string.your_new_plan_will_be_activated, activation_date)));
                tvProtip.setVisibility(View.VISIBLE);

                // Only monthly contracts offer an advance payment, and the click listener for it
                // is attached here rather than in onViewCreated.
                if (transactionJson.optString("transactiontype").trim().equalsIgnoreCase("contract_monthly")) {
                    getView().findViewById(R.id.tvAdvPaymentInfoMsg).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.tvAddAdvancePayment).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.tvAddAdvancePayment).setOnClickListener(this);
                }
            }
            transactionReceiptNoView.setText(Utils.getString(transactionJson, "tid"));
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }

        // Failed transactions get no details rows at all; every other status fills the map and
        // rebuilds the list.
        if (!transactionJson.optString("status").toLowerCase().equalsIgnoreCase("fail")) {
            AppHelpers.putLabel(mActivity, R.string.date_and_time, detailsMap, "transdate");

            // Advance renewals and monthly contracts take plan name and price from different
            // fields. Monthly uses "productname" and "price", while advance renewal uses
            // "contract2" and "finalprice", which the loop below derives; advance renewal also
            // adds its product name as the advance payment row.
            if (AppHelpers.optStringEquals(transactionJson, "transactiontype", "adv_renew") || AppHelpers.optStringEquals(transactionJson, "transactiontype", "contract_monthly")) {
                if (AppHelpers.optStringEquals(transactionJson, "transactiontype", "contract_monthly")) {
                    AppHelpers.putLabel(mActivity, R.string.plan_name, detailsMap, "productname");
                    AppHelpers.putLabel(mActivity, R.string.plan_price, detailsMap, "price");
                } else {
                    AppHelpers.putLabel(mActivity, R.string.plan_name, detailsMap, "contract2");
                    AppHelpers.putLabel(mActivity, R.string.plan_price, detailsMap, "finalprice");
                }

                if (AppHelpers.optStringEquals(transactionJson, "transactiontype", "adv_renew"))
                    AppHelpers.putLabel(mActivity, R.string.advanced_payment, detailsMap, "productname");

            } else {
                // Other transaction types show the subscription name, the contract duration from
                // "contract0" and the price.
                AppHelpers.putLabel(mActivity, R.string.subscription_name, detailsMap, "productname");
                AppHelpers.putLabel(mActivity, R.string.contract_duration, detailsMap, "contract0");
                AppHelpers.putLabel(mActivity, R.string.price, detailsMap, "price");
            }

            // The same "contract1" key is used under two labels; in the loop it becomes the second
            // pipe segment of "contract" moved forward by one day.
            if (AppHelpers.optStringEquals(transactionJson, "transactiontype", "adv_renew") || AppHelpers.optStringEquals(transactionJson, "transactiontype", "contract_monthly"))
                AppHelpers.putLabel(mActivity, R.string.new_plan_activation_date, detailsMap, "contract1");
            else
                AppHelpers.putLabel(mActivity, R.string.contract_activation_date, detailsMap, "contract1");

            JSONArray detailsArr = new JSONArray();
            try {
                // Each map key names where the row value comes from; keys without a special case
                // are read directly from transactionJson.
                Iterator it = detailsMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("key", detailsMap.get(key));

                    // Prices go through the amount formatter, and monthly contracts get the
                    // per-month suffix appended.
                    if (key.equalsIgnoreCase("price")) {
                        jsonObject.put("value", transactionJson.optString("transactiontype").trim().equalsIgnoreCase("contract_monthly") ? Utils.getAmountWithConversion(Utils.getString(transactionJson, key), mActivity).concat(mActivity.getResources().getString(R.string.permonth)) : Utils.getAmountWithConversion(Utils.getString(transactionJson, key), mActivity));
                    } else if (key.equalsIgnoreCase("finalprice")) {
                        // For example, price 100000 and discountprice 15000 give 85000.0, which is
                        // passed to the formatter as the string "85000.0".
                        double final_price = Utils.getDoubleValue(transactionJson, "price") - Utils.getDoubleValue(transactionJson, "discountprice");
                        jsonObject.put("value", Utils.getAmountWithConversion(final_price + "", mActivity));
                    } else if (key.equalsIgnoreCase("contract0")) {
                        String raw = Utils.getString(transactionJson, "contract");
                        String[] values = raw.split("[|]");

                        // First pipe segment, the contract duration; a "contract" value with no
                        // pipe yields the whole string.
                        jsonObject.put("value", values[0]);
                    } else if (key.equalsIgnoreCase("contract1")) {
                        String raw = Utils.getString(transactionJson, "contract");
                        String[] values = raw.split("[|]");

                        // The second segment is parsed and printed as day, full month name and
                        // year, with one day added; the value is empty when there is no second
                        // segment.
                        jsonObject.put("value", values.length > 1 ? DateTimeUtils.getParsedDateByAddingDays(values[1], "dd MMMM yyyy", "dd MMMM yyyy", 1) : "");
                    } else if (key.equalsIgnoreCase("contract2")) {
                        String raw = Utils.getString(transactionJson, "contract");
                        String[] values = raw.split("[|]");

                        // Third pipe segment, the plan name for advance renewals; empty when it is
                        // missing or blank.
                        String plan_name = values.length > 2 && !Utils.isNullOrEmpty(values[2]) ? values[2] : "";

                        jsonObject.put("value", plan_name);
                    } else {
                        jsonObject.put("value", Utils.getString(transactionJson, key));
                    }

                    jsonObject.put("color", ContextCompat.getColor(mActivity, R.color.black));
                    detailsArr.put(jsonObject);
                }
                // The status row goes just before the last row
                JSONObject lastJson = detailsArr.getJSONObject(detailsArr.length() - 1);
                // Overwrites the last slot with the status row and appends the saved last row
                // after it, so rows [date, name, price, activation] become [date, name, price,
                // status, activation]. An empty array makes the index -1 and throws; the exception
                // is caught and logged, and the adapter is left untouched.
                detailsArr.put(detailsArr.length() - 1, buildStatusItem(transactionJson.optString("status")));
                detailsArr.put(lastJson);

                // Rows reach the adapter only if every step above succeeded.
                detailsAdapter.setItems(detailsArr);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

    }

    /**
     * Shares a saved image file through a chooser. It does nothing if the activity is missing or
     * finishing, or if the path is empty.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public final void shareImage(String path) {
        if (mActivity == null || mActivity.isFinishing() || TextUtils.isEmpty(path))
            return;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The file is exposed as a content URI under the authority "<package>.provider";
        // FileProvider throws IllegalArgumentException for files outside its configured paths, and
        // the surrounding try in onClick logs that.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", new File(path)));
        // Gives the receiving app temporary read access to that URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(shareIntent, "Share Image");
        // When no app can handle the chooser, a toast is shown instead of starting it.
        if (chooserIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(chooserIntent);
        } else {
            mActivity.showToast(mActivity.getResources().getString(R.string.no_apps_installed));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once per fragment creation.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Contract Renewal Inbox Details Page");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host does not implement the listener.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the toolbar to the back icon, the inbox title and the trash icon; the second call
        // applies the white color.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().
                getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
        listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reapplies the toolbar settings from onActivityCreated, plus the root top margin,
        // whenever the page is shown again after being hidden.
        if (!hidden) {
            // show again
            listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().
                    getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
            listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

            mActivity.addTopMarginToRootView();
            mActivity.setToolbarElevation();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contractrenewal_history_details_inbox, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, transId stays empty and itemJson stays an empty object, yet the
        // history request below is still sent.
        if (getArguments() != null) {
            try {
                transId = Utils.getBundleString("transid", getArguments(), "");
                // Malformed "obj" JSON is logged, and itemJson keeps its previous value.
                itemJson = new JSONObject(Utils.getBundleString("obj", getArguments(), "{}"));
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        alertMsgLayout = view.findViewById(R.id.layoutAlertMsg);

        actionButton = view.findViewById(R.id.btSolid);
        actionButton.setOnClickListener(this);

        // Only STOP_RENEWAL items need the card template. The shared cache is tried first, and the
        // template is requested only when the cache is missing or empty.
        if (AppHelpers.optStringEquals(itemJson, "type", "STOP_RENEWAL")) {
            if (Constants.StopPostpaidTemplateObj.getStopPostpaidTemplateObj() != null) {
                this.stopPostpaidTemplate = Constants.StopPostpaidTemplateObj.getStopPostpaidTemplateObj();
            }


            if (stopPostpaidTemplate == null || stopPostpaidTemplate.length() == 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "STOP_CONTRACT");
                    // Request id 2; onFinish handles its reply, stores the template and may
                    // re-render.
                    new HTTPPostTask(mActivity, this).initRequest(2, "templatejson", jsonObject.toString());
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }

            }
        }


        // The icon is loaded only when the item has a non-blank icon value.
        if (itemJson.optString("icon").trim().length() > 0) {
            mActivity.loadImage(mActivity, ((ImageView) view.findViewById(R.id.ivIcon)), itemJson.optString("icon"));
        }

        ((TextView) view.findViewById(R.id.tvTitle)).setText(Utils.getString(itemJson, "title"));

        ((TextView) view.findViewById(R.id.tvDesc)).setText(Html.fromHtml(Utils.getString(itemJson, "summary")));

        // The creation time is read with milliseconds and shown as day-month-year with seconds.
        String pushNotifDate = DateTimeUtils.getParsedDate(Utils.getString(itemJson, "created_on"), "yyyy-MM-dd HH:mm:ss.SSS", "dd-MMM-yyyy HH:mm:ss");

        ((TextView) view.findViewById(R.id.tvDate)).setText(pushNotifDate);

        transactionReceiptNoView = (TextView) view.findViewById(R.id.tvTransactionReceiptNo);

        transactionDetailsLayout = (ViewGroup) view.findViewById(R.id.layoutTransactionDetails);

        view.findViewById(R.id.tvShareReceipt).setOnClickListener(this);
        view.findViewById(R.id.tvNeedHelp).setOnClickListener(this);

        ((TextView) view.findViewById(R.id.tvNeedHelp)).setText(mActivity.getResources().getString(R.string.need_help_with_this_transaction).concat("  >"));

        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(mActivity);
        // Vertical list with nested scrolling off, so it scrolls together with the surrounding
        // page.
        horizontalLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView rvHistory = (RecyclerView) view.findViewById(R.id.rvDetails);
        rvHistory.setLayoutManager(horizontalLayoutManager);
        rvHistory.setNestedScrollingEnabled(false);
        detailsAdapter = new MyAgentHistoryDetailsAdapter(mActivity);
        rvHistory.setAdapter(detailsAdapter);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transid", transId);
            // Request id 1 fetches the transaction; the details list stays empty until its reply
            // arrives.
            new HTTPPostTask(mActivity, this).initRequest(1, "historydetails", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvShareReceipt) {
            // Draws the details layout into a bitmap of its current on-screen size, which is then
            // saved and shared as a PNG.
            Bitmap resultBitmap = Bitmap.createBitmap(transactionDetailsLayout.getWidth(), transactionDetailsLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            transactionDetailsLayout.draw(canvas);
            if (resultBitmap != null) {
                try {
                    // Uses a fixed file name in the download folder, so each share replaces the
                    // previous receipt.
                    File file = new File(FileUtils.getDownloadFolderPath(mActivity, null) + "/advpayment_receipt.png");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 has no effect.
                    resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    if (!Utils.isNullOrEmpty(file.getAbsolutePath())) {
                        shareImage(file.getAbsolutePath());
                        return;
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                // Reached when writing or sharing throws; a successful share returns before this
                // line.
                mActivity.showToast("Error occurred while saving the image");
            }
        } else if (v.getId() == R.id.tvNeedHelp) {
            mActivity.showAppWebPage(1);
        } else if (v.getId() == R.id.btSolid) {
            if (actionButton == null) return;
            // The action is chosen by the button's current text, which updateDetailViews sets, so
            // changing those labels changes the routing here.
            String actionName = actionButton.getText().toString();

            if (AppHelpers.matchesString(mActivity, R.string.see_transaction_history, actionName)) {
                mActivity.swiftFragments(TransactionHistoryTabFragment.class.getName(), null);
            } else if (AppHelpers.equalsString(mActivity, R.string.goto_myaccount, actionName) || AppHelpers.equalsString(mActivity, R.string.goto_myaccount_1, actionName)) {
                mActivity.showAccountFragment();
            } else if (AppHelpers.matchesString(mActivity, R.string.retry, actionName)) {

                // Retries of a stop-renewal go back to plan type selection.
                if (transactionJson.optString("transactiontype").equalsIgnoreCase("STOP_RENEWAL")) {
                    mActivity.swiftFragments(ContractRenewalSelectPlanTypeFragment.class.getName(), null);
                } else {

                    String screenName = "Contract Renewal Inbox Details Page";
                    // The analytics event depends on type: contract_renew logs the renewal retry
                    // event, contract_monthly the monthly one, and anything else the advance
                    // payment one.
                    String eventName = transactionJson.optString("transactiontype").equalsIgnoreCase("contract_monthly") ? "cpp_retry_failed_monthly_payment_click" : "cpp_retry_failed_adv_payment_click";
                    if (transactionJson.optString("transactiontype").equalsIgnoreCase("contract_renew")) {
                        eventName = "renew_unsuccess_retry_click";
                    }
                    try {
                        JSONObject attributes = new JSONObject();
                        attributes.put("category", "UI");
                        attributes.put("msisdn", mActivity.getProfileProperty("msisdn"));
                        attributes.put("screen_name", screenName);
                        AppAnalytic.getInstance(mActivity).logEventView(eventName, attributes);
                    } catch (Exception e1) {
                        TraceUtils.logException(e1);
                    }

                    Bundle contractPackageBundle = new Bundle();
                    contractPackageBundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", true);

                    // adv_renew retries open the advance payment denominations, with productid
                    // passed as "price". contract_monthly and contract_renew open package details,
                    // with the new-plan flag true only for monthly. Other types log the event but
                    // navigate nowhere.
                    if (transactionJson.optString("transactiontype").equalsIgnoreCase("adv_renew")) {
                        contractPackageBundle.putString("price", transactionJson.optString("productid"));
                        contractPackageBundle.putString("packagename", transactionJson.optString("productname"));
                        mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), contractPackageBundle);
                    } else if (transactionJson.optString("transactiontype").equalsIgnoreCase("contract_monthly") || transactionJson.optString("transactiontype").equalsIgnoreCase("contract_renew")) {
                        contractPackageBundle.putString("pvr_code", transactionJson.optString("productid"));
                        contractPackageBundle.putBoolean("CONTRACT_RENEWAL_NEW_PLAN", transactionJson.optString("transactiontype").equalsIgnoreCase("contract_monthly"));
                        mActivity.showPackageDetailsFrag(contractPackageBundle, null);
                    }

                }
            }
        } else if (v.getId() == R.id.tvAddAdvancePayment) {
            // This view gets its listener only for completed monthly contracts, in
            // updateDetailViews.
            Bundle bundle = new Bundle();
            bundle.putString("packagename", transactionJson.optString("productname"));
            bundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", true);
            mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), bundle);
        }
    }

    @Override
    public void onFinish(int reqId, Object resp, boolean success) {
        super.onFinish(reqId, resp, success);

        // Both replies are cast to JSONObject, and a status of "0" means success.
        JSONObject jsonObject = (JSONObject) resp;

        // Template reply: it is stored in the shared holder for later pages. The details are
        // re-rendered only if the transaction has already arrived; otherwise the later history
        // reply renders with the stored template.
        if (reqId == 2) {
            if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                JSONObject dataObj = mActivity.getJSONObject(jsonObject, "data");

                if (dataObj != null && dataObj.length() > 0) {
                    stopPostpaidTemplate = dataObj;
                    Constants.StopPostpaidTemplateObj.setStopPostpaidTemplateObj(dataObj);
                    if (transactionJson != null && transactionJson.length() > 0)
                        updateDetailViews();
                }

            }
        } else if (reqId == 1) {
            // History reply: only the first transaction is used, and an empty list leaves the page
            // as it is. A non-zero status shows the server message as a top alert.
            if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                JSONObject dataObj = mActivity.getJSONObject(jsonObject, "data");

                JSONArray jsonArray = mActivity.getJSONArray(dataObj, "transactions");

                if (jsonArray.length() > 0) {
                    try {
                        setTransactionData(jsonArray.getJSONObject(0));
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

            } else {
                mActivity.showTopAlert("", jsonObject.optString("message"));
            }
        }
    }
}
