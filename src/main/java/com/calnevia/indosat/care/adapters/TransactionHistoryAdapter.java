/*
 * Renders a JSONArray of transaction records as rows, each showing an amount, a date, a type
 * title, a details line and a coloured status chip. Icons and colours are resolved once in the
 * constructor and reused on every bind. Fields are read mostly with optString and optLong, so a
 * missing key yields an empty string or 0. The transaction type sets the title and details through
 * a chain of checks in which later checks overwrite text set earlier. Row and arrow clicks both
 * reach one listener, tagged with the Integer position, and any failure during bind is logged.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.ui.layout.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.AmountViewHolder> {

    /**
     * Starts empty so the count is 0 before setItems. setItems does not notify, so the caller must
     * refresh the list.
     */
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener;
    public final Context context;
    /**
     * Each of these drawables is a single instance shared by every row that shows it.
     */
    public final Drawable paidIcon;
    public final Drawable inProgressIcon;
    public final Drawable failedIcon;
    public final int greenColor;
    public final int redColor;
    public final int yellowColor;
    public final int green10Color;
    public final int red10Color;
    public final int yellow10Color;

    public TransactionHistoryAdapter(Context context) {
        this.context = context;
        this.paidIcon = ContextCompat.getDrawable(context, R.drawable.ic_paid);
        this.inProgressIcon = ContextCompat.getDrawable(context, R.drawable.ic_inprogress);
        this.failedIcon = ContextCompat.getDrawable(context, R.drawable.ic_failed);
        this.greenColor = ContextCompat.getColor(context, R.color.green_secondary);
        this.redColor = ContextCompat.getColor(context, R.color.red_primary);
        this.yellowColor = ContextCompat.getColor(context, R.color.yellow_primary);
        this.green10Color = ContextCompat.getColor(context, R.color.green10);
        this.red10Color = ContextCompat.getColor(context, R.color.red10);
        this.yellow10Color = ContextCompat.getColor(context, R.color.yellow10);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        try {
            // The tag is an autoboxed Integer position, so the listener reads it as (Integer)
            // getTag().
            holder.next.setTag(position);
            holder.next.setOnClickListener(clickListener);
            holder.row.setTag(position);
            holder.row.setOnClickListener(clickListener);

            JSONObject json = items.getJSONObject(position);

            // Starts as the currency label followed by the formatted price; the discount block
            // below may replace this text.
            holder.amount.setText(String.format("%s %s", context.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(json.optString("price"))));
            TextView tv = holder.amount;
            // show the price after discount when a discount is present
            try {
                // Missing keys default to 0, which skips the discount branch. With a price of
                // 50000 and a discountprice of 5000, "45000" is passed to getAmountWithConversion.
                // If that conversion throws, the inner catch keeps the undiscounted text.
                long price = json.optLong("price", 0L);
                long discountPrice = json.optLong("discountprice", 0L);
                if (discountPrice > 0L) {
                    tv.setText(Utils.getAmountWithConversion("" + (price - discountPrice), context));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            holder.date.setText(DateTimeUtils.getFormattedDateHistory(Utils.getString(json, "timestamp")));
            // This is the default title; RELOAD and imstore overwrite it below.
            holder.operationType.setText(Utils.capitalizeWords(json.optString("transactiontype_title")));

            String status = Utils.getString(json, "status"); //0 -> inprogress , 1/3 -> failed , 2-> paid
            if (json.optString("transactiontype").equalsIgnoreCase("RELOAD")) {
                holder.operationType.setText(context.getResources().getString(R.string.topup));
            }
            if (json.optString("transactiontype").equalsIgnoreCase("ADVPAYMENT")) {
                holder.details.setText(context.getResources().getString(R.string.add_advpayment));
            }
	    if (json.optString("transactiontype").equalsIgnoreCase("imstore")) {
                        holder.operationType.setText(context.getResources().getString(R.string.imstore));
            }
            // Details come from the first matching group. Contract types get fixed renewal text.
            // Package, content and imstore use the product name, prefixed by the operation title
            // when the operation is ACTIVATED. Every other type, ADVPAYMENT included, gets the
            // operation title and the product name passed through getBalanceWithThreeZeroSuffix.
            if (json.optString("transactiontype").equalsIgnoreCase("adv_renew")
                    || json.optString("transactiontype").equalsIgnoreCase("contract_monthly") || json.optString("transactiontype").equalsIgnoreCase("contract_renew")) {
                holder.details.setText(context.getResources().getString(R.string.contract_renewal));
            } else {
                if (json.optString("transactiontype").equalsIgnoreCase("package") ||
                        json.optString("transactiontype").equalsIgnoreCase("content") ||
			json.optString("transactiontype").equalsIgnoreCase("imstore")) {
                    if (json.optString("operationtype").equalsIgnoreCase("ACTIVATED")) {
                        holder.details.setText(Utils.capitalizeWords(String.format("%s - %s", json.optString("operationtype_title"), json.optString("productname"))));
                    } else {
			  // imstore product names are shown exactly as received, without capitalization.
			  if (json.optString("transactiontype").equalsIgnoreCase("imstore")) {
                                holder.details.setText(json.optString("productname"));
                            } else {
                                holder.details.setText(Utils.capitalizeWords(json.optString("productname")));
                            }
                    }
                } else {
                    holder.details.setText(Utils.capitalizeWords(String.format("%s - %s", json.optString("operationtype_title"), Utils.getBalanceWithThreeZeroSuffix(json.optString("productname")))));
                }
            }
            // This check runs after the chain above, so it overwrites the details for RELOAD. A
            // product name of exactly RELOAD shows the converted price. Any other product name is
            // shown as an amount behind the currency label.
            if (json.optString("transactiontype").equalsIgnoreCase("RELOAD")) {
                if (json.optString("productname").equalsIgnoreCase("RELOAD")) {
                    holder.details.setText(String.format("%s - %s", context.getResources().getString(R.string.topup), Utils.getAmountWithConversion(Utils.getString(json, "price"), context)));
                } else {
                    holder.details.setText(String.format("%s - %s", context.getResources().getString(R.string.topup), context.getResources().getString(R.string.rp) + " " + Utils.getString(json, "productname")));
                }
            }
            // Visibility depends only on productname, not on the final text. For example, a RELOAD
            // row with an empty product name gets details set above but hidden here.
            if (TextUtils.isEmpty(Utils.capitalizeWords(json.optString("productname")))) {
                holder.details.setVisibility(View.GONE);
            } else {
                holder.details.setVisibility(View.VISIBLE);
            }
            // These are re-shown on every bind because holders are recycled.
            holder.status.setVisibility(View.VISIBLE);
            holder.next.setVisibility(View.VISIBLE);

            // Codes other than 0 through 3 match no branch, so the chip keeps the text, colour,
            // icon and tint from the row this holder last showed.
            if (status.equalsIgnoreCase("0")) {
                holder.status.setText(context.getResources().getString(R.string.inprogress));
                holder.status.setTextColor(yellowColor);
                holder.statusIcon.setImageDrawable(inProgressIcon);
                holder.statusLayout.setBackgroundTintList(ColorStateList.valueOf(yellow10Color));
            } else if (status.equalsIgnoreCase("1") || status.equalsIgnoreCase("3")) {
                holder.status.setText(context.getResources().getString(R.string.failed));
                holder.status.setTextColor(redColor);
                holder.statusIcon.setImageDrawable(failedIcon);
                holder.statusLayout.setBackgroundTintList(ColorStateList.valueOf(red10Color));
            } else if (status.equalsIgnoreCase("2")) {
                holder.status.setText(context.getResources().getString(R.string.paid));
                holder.status.setTextColor(greenColor);
                holder.statusIcon.setImageDrawable(paidIcon);
                holder.statusLayout.setBackgroundTintList(ColorStateList.valueOf(green10Color));
            }

        } catch (Exception e) {
            // A failure, such as getJSONObject finding a non-object at this position, is logged
            // and leaves the row partly bound.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same history row layout is used for every view type.
        View itemView = AppHelpers.inflate((parent), R.layout.row_transaction_history_new, (parent), false);
        return new AmountViewHolder((itemView));
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder {

        public final ViewGroup row;
        public final TextView date;
        public final TextView amount;
        public final TextView status;
        public final ImageView next;
        public final TextView details;
        public final LinearLayout statusLayout;
        public final ImageView statusIcon;
        public final TextView operationType;

        public AmountViewHolder(View view) {
            super(view);
            row = view.findViewById(R.id.cvRow);
            date = view.findViewById(R.id.tvDate);
            amount = view.findViewById(R.id.tvAmount);
            status = view.findViewById(R.id.tvStatus);
            next = view.findViewById(R.id.ivNext);
            details = view.findViewById(R.id.tvTransactionDetails);
            statusLayout = view.findViewById(R.id.llStatus);
            statusIcon = view.findViewById(R.id.ivStatus);
            operationType = view.findViewById(R.id.tvOperationType);
        }
    }
}
