/*
 * Shows the receipt for one advance-payment transaction opened from the inbox. onCreate reads the
 * transaction id and inbox item from the arguments. onViewCreated binds the inbox header, sets up
 * the details list and posts a "historydetails" request as request 1. onFinish passes the first
 * returned transaction to showTransactionDetails, which copies it into transactionData, fills the
 * amount views, labels the action button and builds the detail rows. Clicks later read that shared
 * state to share the receipt, open help, or navigate according to the button's current label.
 */
package com.calnevia.indosat.care.modules.advpayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentHistoryDetailsAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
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

public class AdvPaymentHistoryDetailsInboxFragment extends BaseFragment implements View.OnClickListener, IRequestHandler {
    /**
     * Set by casting the host in onAttach and cleared in onDetach; onHiddenChanged and
     * onActivityCreated call it without a null check, so they need the fragment attached.
     */
    public OnFragmentInteractionListener interactionListener;
    public TextView priceText;
    public TextView discountText;
    public TextView paidAmountText;
    public TextView receiptNoText;
    public ViewGroup detailsLayout;
    public MyAgentHistoryDetailsAdapter detailsAdapter;
    public Button actionButton;
    /**
     * Set in showTransactionDetails; true only when someone else paid for a transaction whose
     * recipient is this user.
     */
    public boolean isRecipientOther;
    /**
     * Insertion order fixes the order of detail rows. The map is never cleared, so a second
     * response reuses the same keys.
     */
    public final LinkedHashMap<String, String> detailLabels = new LinkedHashMap<>();
    /**
     * Flattened, renamed copy of the server transaction, read by the views and by the Retry
     * arguments; until a response arrives, optString on it yields "".
     */
    public final JSONObject transactionData = new JSONObject();
    public JSONObject inboxItem = new JSONObject();
    /**
     * Stays "" when the arguments carry no "transid".
     */
    public String transactionId = "";

    /**
     * Builds the status row: "pending" maps to the in-progress label in orange, "completed" to the
     * successful label in green, and anything else, including "", to the unsuccessful label in
     * red. Matching is case-insensitive because the status is lowercased first.
     */
    public final JSONObject getStatusItem(String status) throws Exception {
        String statusStr;
        int statusColor;
        switch (status.toLowerCase()) {
            case "pending":
                statusStr = mActivity.getResources().getString(R.string.inprogress);
                statusColor = ContextCompat.getColor(mActivity, R.color.orange_yellow_two);
                break;
            case "completed":
                statusStr = mActivity.getResources().getString(R.string.successful);
                statusColor = ContextCompat.getColor(mActivity, R.color.yellowish_green);
                break;
            default:
                statusStr = mActivity.getResources().getString(R.string.unsuccess);
                statusColor = ContextCompat.getColor(mActivity, R.color.pinkish_red);
                break;
        }
        // The color is stored as a resolved color int, the same form the other detail rows use.
        return new JSONObject()
                .put("key", mActivity.getResources().getString(R.string.status))
                .put("value", statusStr).put("color", statusColor);
    }

    /**
     * Returns silently when the activity is gone or finishing, or when the path is empty, so
     * callers need no checks of their own.
     */
    public final void shareImage(String imagePath) {
        if (mActivity == null || mActivity.isFinishing() || TextUtils.isEmpty(imagePath)) {
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // Image storage location
        Uri screenshotUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", new File(imagePath));
        share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        // Receiving apps can only open the content URI because this grants them read access.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // title
        Intent shareChooser = Intent.createChooser(share, "Share Image");

        // With no app able to handle the share, a toast is shown instead of starting the chooser.
        if (shareChooser.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(shareChooser);
        } else {
            mActivity.showToast(mActivity.getResources().getString(R.string.no_apps_installed));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionButton = view.findViewById(R.id.btSolid);
        actionButton.setOnClickListener(this);
        // The icon is loaded only when the inbox item has a non-blank "icon" value.
        if (inboxItem.optString("icon").trim().length() > 0) {
            mActivity.loadImage(mActivity, (ImageView) view.findViewById(R.id.ivIcon), inboxItem.optString("icon"));
        }

        ((TextView) view.findViewById(R.id.tvTitle)).setText(Utils.getString(inboxItem, "title"));
        ((TextView) view.findViewById(R.id.tvDesc)).setText(Html.fromHtml(Utils.getString(inboxItem, "summary")));
        ((TextView) view.findViewById(R.id.tvDate)).setText(DateTimeUtils.getParsedDate(Utils.getString(inboxItem, "created_on"), "yyyy-MM-dd HH:mm:ss.SSS", "dd-MMM-yyyy HH:mm:ss"));

        // These views are bound before the request is sent, because the response handler writes
        // into them.
        priceText = view.findViewById(R.id.tvPrice);
        discountText = view.findViewById(R.id.tvDiscount);
        paidAmountText = view.findViewById(R.id.tvPaidAmount);
        receiptNoText = view.findViewById(R.id.tvTransactionReceiptNo);
        detailsLayout = view.findViewById(R.id.layoutTransactionDetails);

        view.findViewById(R.id.tvShareReceipt).setOnClickListener(this);
        view.findViewById(R.id.tvNeedHelp).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvNeedHelp)).setText(mActivity.getResources().getString(R.string.need_help_with_this_transaction).concat("  >"));

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = view.findViewById(R.id.rvDetails);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        detailsAdapter = new MyAgentHistoryDetailsAdapter(mActivity);
        recyclerView.setAdapter(detailsAdapter);

        // Request id 1 is the id onFinish checks, and the body is {"transid": transactionId}.
        try {
            JSONObject info = new JSONObject();
            info.put("transid", transactionId);
            new HTTPPostTask(mActivity, this).initRequest(1, "historydetails", info.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentInteractionListener makes this cast throw a
        // ClassCastException.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar is reset only when the fragment becomes visible again; only this path also
        // adds the top margin to the root view.
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            mActivity.addTopMarginToRootView();
            mActivity.setToolbarElevation();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advpayment_history_details_inbox, container, false);
    }

    /**
     * Called when a  view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Each of the three clickable views gets its own branch: the share link, the help link and
        // the action button.
        if (view.getId() == R.id.tvShareReceipt) {
            // take screenshot of view
            View view2 = detailsLayout;
            // detailsLayout must already be laid out with a non-zero size, because createBitmap
            // rejects a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view2.draw(canvas);

            //save bitmap to file
            if (bitmap != null) {
                try {
                    // A fixed file name is used, so each share replaces the previous receipt
                    // image.
                    File file = new File(FileUtils.getDownloadFolderPath(mActivity, null) + "/advpayment_receipt.png");
                    if (file.exists()) {
                        file.delete();
                    }

                    file.createNewFile();
                    FileOutputStream outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                    if (!Utils.isNullOrEmpty(file.getAbsolutePath())) {
                        shareImage(file.getAbsolutePath());
                        // After a successful share the method returns; any exception, or an empty
                        // path, falls through to the error toast.
                        return;
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                mActivity.showToast("Error occurred while saving the image");
            }
        } else if (view.getId() == R.id.tvNeedHelp) {
            mActivity.showAppWebPage(1);
        } else if (view.getId() == R.id.btSolid) {
            // The action is chosen by comparing the button's current label with resource strings,
            // so the label set in showTransactionDetails decides where the button goes.
            if (actionButton != null) {
                String buttonText = actionButton.getText().toString();
                if (AppHelpers.matchesResourceString(mActivity, R.string.see_transaction_history, buttonText)) {
                    mActivity.clearFragStackAndDisplayFragment(TransactionHistoryTabFragment.class.getName(), null);
                } else if(AppHelpers.matchesResourceString(mActivity, R.string.retry, buttonText)){
                    // openAdvPaymentDenomsScreen;
                    Bundle args = new Bundle();
                    // The denominations screen receives the product id under "price" and the
                    // recipient number with its prefix stripped; the number is stored in
                    // transactionData in +62 form.
                    args.putString("price", transactionData.optString("productid"));
                    args.putString("tomsisdn", Utils.getMsisdnWithNoPrefix(transactionData.optString("toomsisdn")));

                    mActivity.clearFragStackAndDisplayFragment(AdvPaymentDenomsFragment.class.getName(), args);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Advance Payment Inbox Details Page");
        // Both arguments are optional; defaults are "" and "{}". If parsing fails, inboxItem keeps
        // its empty object while transactionId may already be set.
        if (getArguments() != null) {
            try {
                transactionId = Utils.getBundleString("transid", getArguments(), "");
                inboxItem = new JSONObject(Utils.getBundleString("obj", getArguments(), "{}"));
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    @Override
    public void onFinish(int requestId, Object info, boolean succeeded) {
        super.onFinish(requestId, info, succeeded);
        JSONObject jsonResponse;
        JSONArray jsonArrTransactions;
        JSONObject jsonOData;
        JSONObject transaction;
        // Only request 1 is handled. A status of "0" counts as success, and only the first
        // transaction is shown; an empty list leaves the screen as it is.
        if (requestId == 1) // transaction details
        {
            jsonResponse = (JSONObject) info;
            if (jsonResponse.optString("status").equalsIgnoreCase("0")) {
                jsonOData = mActivity.getJSONObject(jsonResponse, "data");
                jsonArrTransactions = mActivity.getJSONArray(jsonOData, "transactions");
                if (jsonArrTransactions.length() > 0) {
                    try {
                        transaction = jsonArrTransactions.getJSONObject(0);
                        showTransactionDetails(transaction);
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                }
            } else {
                // Any other status shows the server's message in a top alert.
                mActivity.showTopAlert("", jsonResponse.optString("message"));
            }
        }
    }

    /**
     * Runs in four steps: send an analytics event, copy and normalise the transaction into
     * transactionData, fill the header views and button, then build the detail rows for the
     * adapter.
     */
    public final void showTransactionDetails(JSONObject transaction) throws Exception {
        try {
            // A JSON error while building the analytics event is only logged, so the receipt is
            // still shown.
            JSONObject eventValue = new JSONObject();
            eventValue.put("origin", "Advance Payment Inbox Details Page");
            eventValue.put("category", "UI"); // category
            eventValue.put("package_name", transaction.optString("productname"));
            eventValue.put("package_price", transaction.optString("price"));
            eventValue.put("discount", transaction.optString("discountprice"));
            eventValue.put("payment_method", transaction.optString("transactiontype"));
            eventValue.put("screen_name", "Advance Payment Inbox Details Page");
            AppAnalytic.getInstance(getActivity()).logEventView("ui_adv_payment_view_receipt", eventValue);
        } catch (JSONException ex) {
            TraceUtils.logException(ex);
        }

        // All three numbers go through the same prefix stripping so they compare in one form. For
        // example, sender X with recipient equal to your own number Y gives true, while sender and
        // recipient both Y gives false.
        String senderMsisdn = Utils.getMsisdnWithNoPrefix(transaction.optString("msisdn").trim());
        String recipientMsisdn = Utils.getMsisdnWithNoPrefix(transaction.optString("tomsisdn").trim());
        String myNumber = Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn").trim());
        // paid by another sender for this user: the action button is hidden
        isRecipientOther = (!senderMsisdn.equalsIgnoreCase(recipientMsisdn) &&
                !senderMsisdn.equalsIgnoreCase(myNumber) &&
                recipientMsisdn.equalsIgnoreCase(myNumber));

        // Server keys are renamed here: "tomsisdn" becomes "toomsisdn", "price" becomes "amount",
        // "discountprice" becomes "discountamount" and "timestamp" becomes "transdate". The rest
        // of the fragment reads only these new names.
        transactionData.put("productid", transaction.optString("productid"));
        transactionData.put("protip", transaction.optString("protip"));
        transactionData.put("tid", transaction.optString("tid"));
        transactionData.put("amount", transaction.optString("price"));
        transactionData.put("discountamount", transaction.optString("discountprice"));
        transactionData.put("toomsisdn", Utils.getMsisdnPlus62Appended(transaction.optString("tomsisdn")));
        transactionData.put("msisdn", Utils.getMsisdnPlus62Appended(transaction.optString("msisdn")));
        transactionData.put("productname", transaction.optString("productname"));
        transactionData.put("transdate", transaction.optString("timestamp"));
        transactionData.put("status", transaction.optString("status"));
        transactionData.put("transactiontype", transaction.optString("transactiontype"));

        String dateValue = Utils.getString(transaction, "timestamp");
        // date and time
        dateValue = DateTimeUtils.getParsedDate(dateValue, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm");
        // This replaces the raw timestamp stored above with the display form, so the detail rows
        // show the reformatted date.
        transactionData.put("transdate", dateValue);

        double amount = Utils.getDoubleValue(transactionData, "amount");
        double discAmount = Utils.getDoubleValue(transactionData, "discountamount");
        double discPer = Utils.getDisCountPercentage(amount, discAmount);
        // The discount percentage is stored as a number and later shown in parentheses after the
        // discount amount.
        transactionData.put("discount", discPer);
        try {
            if (isRecipientOther) {
                actionButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.VISIBLE);
            }

            // Any status other than "completed" (case-insensitive) sets the label to Retry. A
            // completed status changes the label only while the view exists; otherwise the button
            // keeps its earlier text.
            if (!transactionData.optString("status").toLowerCase().equalsIgnoreCase("completed")){
                actionButton.setText(mActivity.getResources().getString(R.string.retry));
            }
            if (getView() != null && transactionData.optString("status").toLowerCase().equalsIgnoreCase("completed")) {

                actionButton.setText(mActivity.getResources().getString(R.string.see_transaction_history));
                getView().findViewById(R.id.cardTransactionDetail).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tvShareReceipt).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tvInboxDesc).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.tvNeedHelp).setVisibility(View.VISIBLE);
                // The protip row appears only for completed transactions that have non-empty
                // protip text.
                if (!Utils.isNullOrEmpty(transactionData.optString("protip"))) {
                    (((TextView) (getView().findViewById(R.id.tvProtip)))).setText(Html.fromHtml(transactionData.optString("protip")));
                    getView().findViewById(R.id.tvProtip).setVisibility(View.VISIBLE);
                }
            }

            ((TextView) receiptNoText).setText(Utils.getString(transactionData, "tid"));
            ((TextView) priceText).setText(Utils.getAmountWithConversion(transactionData.optString("amount"), mActivity));
            paidAmountText.setText(Utils.getAmountWithRPStyle(mActivity, transactionData.optString("amount"), 1.6f));
            // The discount line appears only for a non-blank, positive discount. The paid amount
            // is then recomputed; for example, amount 50000 and discount 5000 give 45000.0, which
            // is passed as the string "45000.0" at the smaller 1.5 scale.
            if (!transactionData.optString("discountamount").trim().isEmpty() && Utils.getDoubleValue(transactionData, "discountamount") > 0) {
                discountText.setText(Utils.getAmountWithConversion(transactionData.optString("discountamount"), mActivity).concat(" (" + transactionData.optString("discount") + "%)"));

                double amount2 = Utils.getDoubleValue(transactionData, "amount");
                double discAmount2 = Utils.getDoubleValue(transactionData, "discountamount");
                double subPrice = amount2 - discAmount2;
                paidAmountText.setText(Utils.getAmountWithRPStyle(mActivity, subPrice + "", 1.5f));
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }

        JSONArray jsonArrDetails;
        // Rows are built for every status except "fail". Other unsuccessful statuses still get
        // rows, with a red unsuccessful status row from getStatusItem.
        if (!transactionData.optString("status").toLowerCase().equalsIgnoreCase("fail")) {
            AppHelpers.putResourceLabel(mActivity, R.string.date_and_time, detailLabels, "transdate");
            AppHelpers.putResourceLabel(mActivity, R.string.sender_number, detailLabels, "msisdn");
            AppHelpers.putResourceLabel(mActivity, R.string.recipient_number, detailLabels, "toomsisdn");
            AppHelpers.putResourceLabel(mActivity, R.string.product_name, detailLabels, "productname");
            // The price label is put directly into the map, while the other labels go through
            // AppHelpers.putResourceLabel.
            detailLabels.put("amount", mActivity.getResources().getString(R.string.price));
            jsonArrDetails = new JSONArray();
            Iterator<String> keyIt;
            JSONObject item;
            String key;
            try {
                // Each row pairs a label with the transactionData value under the same key. The
                // amount is formatted as currency, the product name gets the advance-payment
                // suffix, and all these rows are black.
                keyIt = detailLabels.keySet().iterator();
                while (keyIt.hasNext()) {
                    key = keyIt.next();
                    item = new JSONObject();
                    item.put("key", detailLabels.get(key));
                    item.put("value", Utils.getString(transactionData, key));
                    if (key.equalsIgnoreCase("amount")) {
                        item.put("value", Utils.getAmountWithConversion(Utils.getString(transactionData, key), mActivity));
                    }
                    if (key.equalsIgnoreCase("productname")) {
                        item.put("value", Utils.getString(transactionData, "productname").concat(" ").concat(mActivity.getResources().getString(R.string.advanced_payment)));
                    }
                    item.put("color", ContextCompat.getColor(mActivity, R.color.black));
                    jsonArrDetails.put(item);
                }

                // The status row is always appended last, after the labelled rows.
                jsonArrDetails.put(getStatusItem(transactionData.optString("status")));

                detailsAdapter.setItems(jsonArrDetails);

            } catch (Exception exc) {
                TraceUtils.logException(exc);
            }
        }
    }
}
