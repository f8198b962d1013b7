/*
 * Renders loyalty-activity history rows through data binding: each JSON transaction becomes a date
 * and time, a category line, a product line and a signed, coloured points figure. onBindViewHolder
 * reads the row's fields and chooses sign and colour from the transaction category, then passes
 * the result to the static setAmountText, which bolds the number and appends the poin suffix.
 * Unlike LoyaltyMyActivityAdapter it sets no click handling, the sign has no trailing space, and
 * the amount joins the product name without a separating space.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.databinding.RowLoyaltyMyactivityNewBinding;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyMyActivityAdapterNew extends RecyclerView.Adapter<LoyaltyMyActivityAdapterNew.AmountViewHolder> {
    public final Context context;
    public JSONArray items = new JSONArray();

    public LoyaltyMyActivityAdapterNew(Context context) {
        this.context = context;
    }

    /**
     * Static, so the adapter is passed in to reach its context for the poin string and the font.
     * Only the first itemAmount.length() characters are bolded: for "+150" that is indices 0 to 4,
     * leaving the suffix regular. On any exception the plain itemAmount is set, without the
     * suffix.
     */
    public static void setAmountText(LoyaltyMyActivityAdapterNew adapter, TextView amount, String itemAmount) {
        try {
            SpannableString spannableString = new SpannableString(itemAmount + adapter.context.getResources().getString(R.string.poin));
            StyleSpan boldSpan = new StyleSpan(AppFonts.getInstance(adapter.context).getNotosanBold().getStyle());
            spannableString.setSpan(boldSpan, 0, itemAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            amount.setText(spannableString);
        } catch (Exception e) {
            TraceUtils.logException(e);
            amount.setText(itemAmount);
        }
    }

    @Override
    public int getItemCount() {
        // Null items, possible through setItems, count as zero rows.
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyMyActivityAdapterNew.AmountViewHolder holder, int position) {
        // Any exception in binding, including an out-of-range position or a malformed entry, is
        // logged and the rest of this row's binding is skipped.
        try {
            JSONObject itemObj = items.getJSONObject(position);
            String date = Utils.getString(itemObj, "date");
            // The date carries a bullet separator because the time goes into its own view, tvTime.
            holder.binding.tvDate.setText(date + " • ");
            holder.binding.tvTime.setText(Utils.getString(itemObj, "time"));
            String amount = Utils.getString(itemObj, "transactionamount");
            String productname = Utils.getString(itemObj, "productname");
            String category = Utils.getString(itemObj, "category");
            // The category field fills the activity line, while the product name goes to
            // tvPackName below.
            holder.binding.tvActivity.setText(category);
            // When transactionamount is non-empty, the rp string and the formatted amount are
            // appended directly to the product name with no space between.
            if (!amount.isEmpty()) {
                productname = productname
                        + context.getResources().getString(R.string.rp)
                        + Utils.fetchDecimalformatter(amount);
            }
            holder.binding.tvPackName.setText(productname);
            String itemAmount = Utils.getAmountWithConversion(itemObj.optString("transactionpoints"), context);
            String transactioncategory = Utils.getString(itemObj, "transactioncategory");
            // POINT, matched case-insensitively, means points earned: blue_secondary text and
            // every "Rp" replaced by "+"; other categories get red_primary and "-". A converted
            // "Rp150" would become "+150".
            if (transactioncategory.equalsIgnoreCase("POINT")) {
                holder.binding.tvPoints.setTextColor(ContextCompat.getColor(context, R.color.blue_secondary));
                itemAmount = itemAmount.replace("Rp", "+");
            } else {
                holder.binding.tvPoints.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
                itemAmount = itemAmount.replace("Rp", "-");
            }

            setAmountText(this, holder.binding.tvPoints, itemAmount);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates through DataBindingUtil, so the holder keeps the generated binding and reaches
        // row views as its fields instead of through findViewById.
        final RowLoyaltyMyactivityNewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_loyalty_myactivity_new,
                parent,
                false
        );
        return new AmountViewHolder(binding);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class AmountViewHolder extends RecyclerView.ViewHolder {
        public final RowLoyaltyMyactivityNewBinding binding;

        public AmountViewHolder(RowLoyaltyMyactivityNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
