/*
 * Renders a loyalty-activity history from a JSON array, one row per transaction with its date, a
 * product description and a signed, coloured points figure. onBindViewHolder pulls each field from
 * the row's JSON object, decides earned versus spent from the transaction category, and hands the
 * signed figure to setAmountText, which bolds the number and appends the points suffix. One click
 * listener is shared by every row, and each row carries its position as a view tag.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyMyActivityAdapter extends RecyclerView.Adapter<LoyaltyMyActivityAdapter.AmountViewHolder> {
    public final Context context;
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener;

    public LoyaltyMyActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds itemAmount followed by the R.string.pts text and bolds only the leading itemAmount
     * characters; for itemAmount "+ 150" the span covers indices 0 to 5 and the suffix keeps the
     * regular style. If any step throws, the exception is logged and the plain amount is shown
     * without the suffix.
     */
    public final void setAmountText(TextView amount, String itemAmount) {
        try {
            SpannableString spannableString = new SpannableString(itemAmount + context.getResources().getString(R.string.pts));
            StyleSpan boldSpan = new StyleSpan(AppFonts.getInstance(context).getNotosanBold().getStyle());
            spannableString.setSpan(boldSpan, 0, itemAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            amount.setText(spannableString);
        } catch (Exception e) {
            TraceUtils.logException(e);
            amount.setText(itemAmount);
        }
    }

    @Override
    public int getItemCount() {
        // A null array, which setItems accepts, counts as zero rows.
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
    public void onBindViewHolder(@NonNull final AmountViewHolder holder, final int position) {
        try {
            // Storing the position as the tag gives the single shared listener, set on every row
            // just below, a way to tell rows apart.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(clickListener);

            // Any exception from here on, such as an out-of-range position or a malformed entry,
            // is logged and the rest of this row's binding is skipped.
            JSONObject object = items.getJSONObject(position);
            holder.dateView.setText(Utils.getString(object, "transactiondate"));
            String amount = Utils.getString(object, "transactionamount");
            String productname = Utils.getString(object, "productname");
            // A non-empty transactionamount appends a space, the rp string and the formatted
            // amount; with an empty one the product name stands alone.
            if (!amount.isEmpty()) {
                productname = productname + " "+ context.getResources().getString(R.string.rp) + Utils.fetchDecimalformatter(amount);
            }
            holder.activityView.setText(productname);
            String itemAmount = Utils.getAmountWithConversion(object.optString("transactionpoints"), context);
            String transactioncategory = Utils.getString(object, "transactioncategory");
            // Category POINT, matched case-insensitively, marks points earned: green text and
            // every "Rp" in the converted string becomes "+ "; any other category is shown in
            // pinkish red with "- ". If the converted text were "Rp150", it would read "+ 150"
            // here.
            if (transactioncategory.equalsIgnoreCase("POINT")) {
                holder.pointsView.setTextColor(ContextCompat.getColor(context, R.color.yellowish_green));
                itemAmount = itemAmount.replace("Rp", "+ ");
            } else {
                holder.pointsView.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
                itemAmount = itemAmount.replace("Rp", "- ");
            }

            setAmountText(holder.pointsView, itemAmount);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_loyalty_myactivity, parent, false);
        return new AmountViewHolder(view);
    }

    /**
     * Looks up the three text views of row_loyalty_myactivity once, so binding does not repeat
     * findViewById for each bind.
     */
    public static class AmountViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView, activityView, pointsView;

        public AmountViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.tvDate);
            activityView = view.findViewById(R.id.tvActivity);
            pointsView = view.findViewById(R.id.tvPoints);
        }
    }
}
