/*
 * Shows one billing-history invoice as a detail screen: a status badge, the amount, labelled
 * detail rows and an optional pro tip, with a button to download the bill PDF. The invoice arrives
 * as a JSON string under the "obj" argument. onCreate parses it and rewrites discountprice as a
 * percentage of price. onViewCreated then fills the views, reformats duedate in place, builds the
 * label map and hands key/value rows to the adapter, with every step reading and writing the same
 * invoiceJson. A download starts at once or after a storage permission grant, and request code 101
 * ties the click to the permission callbacks.
 */
package com.calnevia.indosat.care.modules.billing.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HistoryDetailsAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.databinding.FragmentHistoryDetailsBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.PDFTools;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingHistoryDetailsFragment extends BaseFragment  implements View.OnClickListener, PermissionManager.PermissionAskListener {
    public FragmentHistoryDetailsBinding binding;
    /**
     * Starts empty so the view code always has an object to read when no arguments were given;
     * onCreate replaces it when they are.
     */
    public JSONObject invoiceJson = new JSONObject();
    public OnFragmentInteractionListener interactionListener;
    public HistoryDetailsAdapter adapter;
    public String title;
    /**
     * Set from the invoice on each download click, before any permission prompt, so the permission
     * callbacks start the same download.
     */
    public String downloadUrl;

    /**
     * Insertion order of this map is the order of the detail rows; keys are invoice fields and
     * values are their display labels.
     */
    public LinkedHashMap<String, String> detailKeys = new LinkedHashMap<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // title is assigned in onViewCreated, which the fragment lifecycle runs before this
        // callback, so the toolbar receives the bill history title here.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, title, View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener; any other host makes this
        // cast throw ClassCastException during attach.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnDowbloadBill:
                    downloadUrl = invoiceJson.optString("downloadbill");
                    // When the permission manager reports that a runtime request is needed, the
                    // download waits for onPermissionGranted or onRequestPermissionsResult with
                    // code 101; otherwise it starts now.
                    if (mActivity.getPermissionManager().shouldAskPermission())
                        mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, 101);
                    else
                        downloadBill();
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // If the "obj" string is absent or is not valid JSON, this throws and the catch
                // leaves the empty default in place.
                invoiceJson = new JSONObject(requireArguments().getString("obj"));

                double price = Utils.getDoubleValue(invoiceJson, "price");
                double discount = Utils.getDoubleValue(invoiceJson, "discountprice");
                // Turns the discount amount into a percentage of price: price 50000 with
                // discountprice 5000 gives 10.0. A zero price gives NaN or Infinity, which
                // JSONObject.put rejects with a JSONException, so the original discountprice
                // stays.
                double percentage = (discount / price) * 100;

                invoiceJson.put("discountprice", percentage);
            } catch (Exception e1) {
                TraceUtils.logException(e1);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to its former host.
        interactionListener = null;
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean toCache) {
        try {
            JSONObject responseObject = (JSONObject) response;
            // Only request code 101 is handled. A status of "0" with a data field counts as
            // success and shows nothing; any other reply shows its message as a top alert. A
            // response that is not a JSONObject fails the cast and is only logged.
            if (requestCode == 101) {
                if (responseObject.optString("status").equalsIgnoreCase("0") && responseObject.has("data")) {
                    return;
                }
                mActivity.showTopAlert("", responseObject.optString("message"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repeats the toolbar setup from onActivityCreated each time the fragment is shown again,
        // and restores the root view's top margin.
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, title, View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);
            mActivity.addTopMarginToRootView();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The permission manager calls this once code 101 is granted; onClick has already set
        // downloadUrl.
        if (requestCode == 101){
            downloadBill();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            try {
                boolean granted = false;
                // A single granted entry is enough. An empty result array, which Android delivers
                // when the request is interrupted, falls through to the permission alert.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                        break;
                    }
                }
                if (granted) {
                    downloadBill();
                } else {
                    mActivity.showTopAlert("", mActivity.getResources().getString(R.string.read_write_permissions_required));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnDowbloadBill.setOnClickListener(this);
        binding.customReportDownload.setInvoiceObj(invoiceJson);
        binding.customReportDownload.setInitialValues(invoiceJson.optBoolean("isInvoicegenerated"));
        // Hidden on this screen; updateStatus also disables it for unrecognised statuses.
        binding.btnContinue.setVisibility(View.GONE);

        LinearLayoutManager linearlayout = new LinearLayoutManager(mActivity);
        linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDetails.setLayoutManager(linearlayout);
        binding.rvDetails.setNestedScrollingEnabled(false);

        adapter = new HistoryDetailsAdapter(mActivity);
        binding.rvDetails.setAdapter(adapter);

        // Order matters in this block. The adapter exists before buildDetailItems runs, duedate is
        // rewritten in invoiceJson before the rows read it, and initDetailKeys fills the map the
        // rows iterate. An exception skips every remaining step, including title and the status
        // badge.
        try {
            binding.tvDate.setText(DateTimeUtils.getFormattedMonthDate(Utils.getString(invoiceJson, "invoicedate")));
            binding.tvTotalAmount.setText(String.format("%s %s", mActivity.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(invoiceJson.optString("amount"))));
            // Replaces the raw duedate in invoiceJson with its formatted month-date form, so the
            // due-date row shows the formatted text.
            invoiceJson.put("duedate", DateTimeUtils.getFormattedMonthDate(Utils.getString(invoiceJson, "duedate")));
            initDetailKeys();

            binding.tvBtnDowbloadBill.setText(mActivity.getResources().getString(R.string.sbs));
            binding.tvBtnDowbloadBill.setKeyText("sbs");
            title = mActivity.getResources().getString(R.string.bill_history);

            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Billing History Detail Page");

            // optInt returns 0 when status is missing or not numeric, and updateStatus shows that
            // as paid.
            updateStatus(invoiceJson.optInt("status"));
            buildDetailItems();

            binding.llProTip.tvProtip.setText(invoiceJson.optString("protip"));
            // The pro tip block is visible only when the protip text is non-empty; optString
            // yields an empty string for a missing field.
            binding.llProTip.getRoot().setVisibility(!TextUtils.isEmpty(invoiceJson.optString("protip")) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void downloadBill() {
        // A null or empty URL does nothing; download failures are logged.
        if (!TextUtils.isEmpty(downloadUrl)) {
            try {
                new PDFTools(mActivity, invoiceJson).downloadAndOpenPDF(downloadUrl);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Builds one object per detailKeys entry, in map order, holding the label under "key" and the
     * text under "value", then replaces the adapter's items with the array. The amount row goes
     * through the conversion helper instead of showing the raw field. A tomsisdn row with a
     * non-blank name shows the name and the number on two lines.
     */
    public final void buildDetailItems() {
        JSONArray itemAmounts = new JSONArray();
        try {
            for (String key : detailKeys.keySet()) {
                JSONObject item = new JSONObject();
                item.put("key", detailKeys.get(key));
                item.put("value", Utils.getString(invoiceJson, key));

                if (key.equalsIgnoreCase("amount"))
                    item.put("value", Utils.getAmountWithConversion(Utils.getString(invoiceJson, key), mActivity));

                if (key.equalsIgnoreCase("tomsisdn") && invoiceJson.optString("name").trim().length() > 0) {
                    item.put("value", invoiceJson.optString("name") + "\n" + invoiceJson.optString("tomsisdn"));
                }

                itemAmounts.put(item);
            }
            adapter.setItems(itemAmounts);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    // Maps each invoice field key to its localized label, in display order.
    public final void initDetailKeys() {
        // Repeat calls re-put the same keys, and LinkedHashMap keeps each in its first position,
        // so no row is duplicated.
        detailKeys.put("tid", mActivity.getString(R.string.transaction_id));
        detailKeys.put("invoicenumber", mActivity.getString(R.string.invoice_id));
        detailKeys.put("duedate", mActivity.getString(R.string.due_date));
        detailKeys.put("paymentmethod", mActivity.getString(R.string.payment_method));
        detailKeys.put("amount", mActivity.getString(R.string.billamount));
    }

    /**
     * Maps the status code to text, icon, badge colour, text colour and header tint. 0 is paid, 2
     * is overdue and 3 is in progress. Every other value, 1 included, shows as unsuccessful and
     * disables btnContinue.
     */
    public final void updateStatus(int status) {
        int drawable, color, bgTint;
        int textColor = 0;
        String statusText = "";

        switch (status) {
            case 0:
                statusText = mActivity.getResources().getString(R.string.paid);
                drawable = R.drawable.paid_light;
                color = ContextCompat.getColor(mActivity, R.color.yellowish_green);

                bgTint = ContextCompat.getColor(mActivity, R.color.green10);
                textColor = ContextCompat.getColor(mActivity, R.color.white);
                break;
            case 2:
                statusText = mActivity.getResources().getString(R.string.overdue);
                drawable = R.drawable.overdue;
                color = ContextCompat.getColor(mActivity, R.color.pinkish_red);

                bgTint = ContextCompat.getColor(mActivity, R.color.red10);
                textColor = ContextCompat.getColor(mActivity, R.color.white);
                break;
            case 3:
                statusText = mActivity.getResources().getString(R.string.inprogress);
                drawable = R.drawable.pending_light;
                color = ContextCompat.getColor(mActivity, R.color.orange_yellow_two);

                bgTint = ContextCompat.getColor(mActivity, R.color.yellow10);
                textColor = ContextCompat.getColor(mActivity, R.color.black80);
                break;
            default:
                statusText = mActivity.getResources().getString(R.string.unsuccess);
                drawable = R.drawable.failed_light;
                color = ContextCompat.getColor(mActivity, R.color.pinkish_red);

                textColor = ContextCompat.getColor(mActivity, R.color.white);
                bgTint = ContextCompat.getColor(mActivity, R.color.red10);
                binding.btnContinue.setEnabled(false);
                break;
        }

        binding.tvOperationType.setText(mActivity.getString(R.string.bill_payment));
        binding.tvOperationType.setKeyText("bill_payment");

        binding.tvStatus.setText(statusText);
        binding.tvStatus.setTextColor(textColor);
        binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity, drawable));
        // Uses the same Rp prefix and decimal formatter as tvTotalAmount in onViewCreated.
        binding.tvTransactionDetails.setText(String.format("%s %s", mActivity.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(invoiceJson.optString("amount"))));

        // SRC_ATOP keeps the badge background's shape and alpha while painting it in the status
        // colour.
        binding.llStatus.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        final View vTop = binding.clHeader;
        // The header is tinted only when it has a background drawable; without one, the status
        // leaves it unchanged.
        if (vTop.getBackground() != null) {
            Drawable background = vTop.getBackground();
            DrawableCompat.setTint(background, bgTint);
            vTop.setBackground(background);
        }
    }
}
