/*
 * Shows a JSON array of billing records as RecyclerView rows, one row per element, each with its
 * amount, invoice date and a layout that depends on the record's status code. The constructor
 * reads icons, colours and the credit and overdue labels once, and every bind reuses them.
 * onBindViewHolder first puts every row widget back to a default state, lets one status branch
 * change it, then tags the clickable views with the row position and gives them the one shared
 * click listener. Callers swap data through setItems and the listener through setOnClickListener.
 * A JSON or binding error is logged, and the row is left partly bound.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingHistoryAdapter extends RecyclerView.Adapter<BillingHistoryAdapter.AmountViewHolder> {

    public final MyIM3 activity;
    /**
     * Replaced as a whole by setItems and may be set to null. getItemCount reports 0 for null, so
     * RecyclerView then never asks for a bind.
     */
    public JSONArray items;

    /**
     * Null until setOnClickListener is called. Each bind attaches whatever listener is current, so
     * a listener set later reaches only rows bound after that.
     */
    public View.OnClickListener onItemClickListener;

    /**
     * One Drawable instance of each kind is resolved here and set on the status icon of every row
     * that needs it.
     */
    public final Drawable pendingIcon, paidIcon;
    /**
     * Resolved once to ARGB ints so binds never look up colour resources again.
     */
    public final int greenColor, redColor, yellowColor, blackColor, green10Color, yellow10Color;

    /**
     * The empty strings hold only until the constructor replaces them with the localized labels.
     */
    public String creditLabel = "", overdueLabel = "";

    public BillingHistoryAdapter(MyIM3 activity) {
        super();

        this.items = new JSONArray();
        this.activity = activity;
        this.pendingIcon = ContextCompat.getDrawable(activity, R.drawable.ic_bill_pending);
        this.paidIcon = ContextCompat.getDrawable(activity, R.drawable.ic_paid);
        ContextCompat.getDrawable(activity, R.drawable.bg_red_bh);
        ContextCompat.getDrawable(activity, R.drawable.bg_green_bh);
        this.greenColor = ContextCompat.getColor(activity, R.color.green_secondary);
        this.redColor = ContextCompat.getColor(activity, R.color.red_primary);
        ContextCompat.getColor(activity, R.color.white);
        this.yellowColor = ContextCompat.getColor(activity, R.color.yellow_primary);
        this.blackColor = ContextCompat.getColor(activity, R.color.black);
        this.green10Color = ContextCompat.getColor(activity, R.color.green10);
        ContextCompat.getColor(activity, R.color.red10);
        this.yellow10Color = ContextCompat.getColor(activity, R.color.yellow10);
        // These two labels are shown in typeText by the paid-credit and overdue branches.
        creditLabel = activity.getResources().getString(R.string.credit);
        overdueLabel = activity.getResources().getString(R.string.overdue);
    }


    public static class AmountViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView amountText;
        public final TextView transactionDetailsText;
        public final LinearLayout statusLayout;
        public final ImageView statusIcon;
        public final TextView statusText;
        public final ImageView nextIcon;

        public final TextView descriptionText;
        public final Button payNowButton;
        public final View separatorView;
        public final TextView typeText;

        /**
         * Child views are looked up once per holder, so later binds of a recycled row reuse the
         * references without calling findViewById again.
         */
        public AmountViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tvDate);
            amountText = itemView.findViewById(R.id.tvAmount);
            transactionDetailsText = itemView.findViewById(R.id.tvTransactionDetails);
            statusLayout = itemView.findViewById(R.id.llStatus);
            statusIcon = itemView.findViewById(R.id.ivStatus);
            statusText = itemView.findViewById(R.id.tvStatus);
            nextIcon = itemView.findViewById(R.id.ivNext);
            descriptionText = itemView.findViewById(R.id.tvDesc);
            payNowButton = itemView.findViewById(R.id.btPaynow);
            separatorView = itemView.findViewById(R.id.tvVS);
            typeText = itemView.findViewById(R.id.tvType);

        }
    }

    @Override
    @NonNull
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every status. The status branches in onBindViewHolder only change
        // visibility and content inside it.
        final View view = AppHelpers.inflate(parent, R.layout.row_billing_history_new, parent, false);
        return new AmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        try {

            // getJSONObject throws if the element is missing or is not an object. The catch below
            // then logs the error and the row keeps whatever the reset lines had set before the
            // throw.
            final JSONObject data = this.items.getJSONObject(position);
            // optString gives "" for a missing amount. Both amount views get the same converted
            // string.
            holder.amountText.setText(Utils.getAmountWithConversion(data.optString("amount"), activity));
            holder.transactionDetailsText.setText(Utils.getAmountWithConversion(data.optString("amount"), activity));
            holder.dateText.setText(DateTimeUtils.getFormattedDateHistory(Utils.getString(data, "invoicedate")));

            // The status is matched as text. For example, "2" selects the overdue branch, while
            // "", "02" or any other value falls to the final else and is shown as paid.
            final String status = Utils.getString(data, "status");

            // Status codes: 0 paid, 1 due, 2 overdue, 3 in progress
            holder.payNowButton.setVisibility(View.GONE);
            // Rows are recycled, so this default layout is restored on every bind. Each status
            // branch below only overrides what differs from it. typeText is hidden by this reset;
            // only the credit and overdue branches show it.
            holder.separatorView.setVisibility(View.GONE);
            holder.typeText.setVisibility(View.GONE);
            holder.typeText.setTextColor(blackColor);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.nextIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.descriptionText.setVisibility(View.GONE);
            holder.amountText.setTextColor(blackColor);
            holder.transactionDetailsText.setTextColor(blackColor);
            holder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Paid rows get a green pill and paid icon. Only here does isCredit turn the amount
            // green and show the credit label.
            if ((status.equalsIgnoreCase("0"))) {
                holder.statusText.setText(activity.getResources().getString(R.string.paid));
                holder.statusText.setTextColor(greenColor);
                holder.statusIcon.setImageDrawable(paidIcon);
                holder.statusLayout.getBackground().setColorFilter(green10Color, PorterDuff.Mode.SRC_ATOP);
                if (data.optBoolean("isCredit", false)) {
                    holder.amountText.setTextColor(greenColor);
                    holder.amountText.setText(Utils.getAmountWithConversion(data.optString("amount"), activity));
                    holder.transactionDetailsText.setText(Utils.getAmountWithConversion(data.optString("amount"), this.activity));
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.typeText.setText(creditLabel);
                    holder.typeText.setTextColor(greenColor);
                }
            } else if ((status.equalsIgnoreCase("1"))) {
                // A due row hides the whole status pill and the next arrow, and shows the pay-now
                // button and a due-date line instead.
                holder.nextIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.GONE);
                holder.payNowButton.setVisibility(View.VISIBLE);
                // The payment_due format string gets the formatted due date. A missing duedate
                // reaches the formatter as "".
                holder.descriptionText.setText(activity.getResources().getString(R.string.payment_due, DateTimeUtils.getFormattedMonthDate(data.optString("duedate"))));
                holder.descriptionText.setVisibility(View.VISIBLE);
                // The stored flag is read again on every bind, so a change to the preference shows
                // up as rows are rebound.
                holder.separatorView.setVisibility(AppPreferences.getInstance(this.activity).getBooleanFromStore("isInvoicegenerated") ? View.VISIBLE : View.GONE);  //separator should be shown if invoicegenerated true
                holder.typeText.setText(activity.getResources().getString(R.string.due));
                holder.typeText.setTextColor(blackColor);
            } else if ((status.equalsIgnoreCase("2"))) {
                // Overdue uses the same layout as due. It also shows the type label in red with
                // the overdue text.
                holder.nextIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.GONE);
                holder.payNowButton.setVisibility(View.VISIBLE);
                holder.descriptionText.setText(activity.getResources().getString(R.string.payment_due, DateTimeUtils.getFormattedMonthDate(data.optString("duedate"))));
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.amountText.setText(Utils.getAmountWithConversion(data.optString("amount"), activity));
                holder.separatorView.setVisibility(AppPreferences.getInstance(this.activity).getBooleanFromStore("isInvoicegenerated") ? View.VISIBLE : View.GONE);  //separator should be shown if invoicegenerated true
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(overdueLabel);
                holder.typeText.setTextColor(redColor);
            } else if ((status.equalsIgnoreCase("3"))) {
                // An in-progress row keeps the pill visible and changes only its text, colour,
                // icon and tint to the pending look.
                holder.statusText.setText(activity.getResources().getString(R.string.inprogress));
                holder.statusText.setTextColor(yellowColor);
                holder.statusIcon.setImageDrawable(pendingIcon);
                // SRC_ATOP paints the given colour over the background's own pixels, so its shape
                // and transparency stay as they were.
                holder.statusLayout.getBackground().setColorFilter(yellow10Color, PorterDuff.Mode.SRC_ATOP);
                holder.typeText.setText(activity.getResources().getString(R.string.bill_payment));
            } else {        // any other status is shown as paid
                holder.statusText.setText(activity.getResources().getString(R.string.paid));
                holder.statusText.setTextColor(greenColor);
                holder.statusIcon.setImageDrawable(paidIcon);
                holder.statusLayout.getBackground().setColorFilter(green10Color, PorterDuff.Mode.SRC_ATOP);
                holder.typeText.setText(activity.getResources().getString(R.string.bill_payment));
            }


            // Every clickable view carries the row position as an Integer tag. The one shared
            // listener reads the tag to find the record and can tell the target apart by view id.
            holder.nextIcon.setTag(Integer.valueOf(position));
            holder.nextIcon.setOnClickListener(onItemClickListener);
            holder.itemView.setTag(Integer.valueOf(position));
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.payNowButton.setTag(Integer.valueOf(position));
            holder.payNowButton.setOnClickListener(onItemClickListener);
            holder.separatorView.setTag(Integer.valueOf(position));
            holder.separatorView.setOnClickListener(onItemClickListener);

        } catch (final Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length();
    }


    public JSONArray getItems() {
        // Returns the live array, not a copy, so the caller can index the tapped record by its tag
        // position.
        return items;
    }

    public void setItems(JSONArray items) {
        // Doesn't notify the adapter, so the caller must trigger a refresh after replacing the
        // data.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
