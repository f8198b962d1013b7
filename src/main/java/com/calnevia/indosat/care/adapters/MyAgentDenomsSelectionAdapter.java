/*
 * Lists denomination options from a JSONArray, lets one row be selected at a time, and disables
 * rows whose price is above an optional limit. checkedPosition holds the selection. A tap moves it
 * and asks RecyclerView to rebind the old and new rows. Each bind writes isChecked back into the
 * row's JSONObject, and enabled="false" for disabled rows, so callers reading getItems see that
 * state. Binding the selected row also calls the click listener with that row, so the listener
 * hears of the selection on every such bind.
 */
package com.calnevia.indosat.care.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAgentDenomsSelectionAdapter extends RecyclerView.Adapter<MyAgentDenomsSelectionAdapter.AmountViewHolder> {

    public JSONArray items = new JSONArray();
    /**
     * -1 means no row is selected. setcheckedPosition and clearPosition change it without
     * redrawing any row.
     */
    public int checkedPosition = -1;
    public View.OnClickListener itemClickListener;
    public final Context context;
    /**
     * Holds the position most recently tapped or bound as selected.
     */
    public int lastCheckedPosition;
    /**
     * -1 means no limit. Any other value disables rows whose price is above it.
     */
    public double amountLimit = -1;

    public MyAgentDenomsSelectionAdapter(Activity activity) {
        context = activity;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setcheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public JSONArray getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        try {

            JSONObject json = items.getJSONObject(position);
            holder.row.setTag(position);
            // A tap redraws this row and the row that was selected before.
            holder.row.setOnClickListener(v -> {
                try {
                    // The old position is read before checkedPosition is overwritten so that its
                    // row can be redrawn unselected. Tapping the selected row again redraws only
                    // that row.
                    int previous = checkedPosition;
                    lastCheckedPosition = position;
                    checkedPosition = position;
                    json.put("isChecked", true);
                    if (previous >= 0 && previous != position) {
                        notifyItemChanged(previous);
                    }
                    notifyItemChanged(position);
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            });
            String amount = json.optString("denom");
            Utils.setAmountStyle(context, holder.amount, amount, 1.0f);
            holder.amount.setTextColor(ContextCompat.getColor(context, R.color.dark));
            // Puts back the background captured when the holder was built, undoing the disabled
            // background a recycled holder may still carry.
            holder.amount.setBackground(holder.amountBackground);
            // With a limit of 50000, a row priced 75000 is disabled and returns before the
            // selection code runs. A row priced exactly 50000 stays enabled, because the test is
            // strictly greater.
            if (amountLimit != -1) {
                try {
                    double price = Utils.getDoubleValue(json, "price");
                    if (price > amountLimit) {
                        // Removing the listener makes a disabled row untappable. Its JSON gets
                        // enabled set to the string "false".
                        holder.row.setOnClickListener(null);
                        holder.tick.setVisibility(View.GONE);
                        holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.background_inner_row_top_up));
                        holder.amount.setTextColor(ContextCompat.getColor(context, R.color.greyish));
                        holder.amount.setBackground(ContextCompat.getDrawable(context, R.drawable.input_disable));
                        json.put("enabled", "false");
                        return;
                    }
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            }
            if (position == checkedPosition) {
                lastCheckedPosition = position;
                holder.tick.setVisibility(View.VISIBLE);
                holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_csat_emogi_selected_item));
                // itemClickListener must be set before a selected row binds. Otherwise the
                // exception is caught below and isChecked is not written for that row.
                itemClickListener.onClick(holder.row);
                json.put("isChecked", true);
            } else {
                holder.tick.setVisibility(View.GONE);
                holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.background_inner_row_top_up));
                json.put("isChecked", false);
            }

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_denom_new, parent, false);
        return new AmountViewHolder(row);
    }

    /**
     * A null or empty string leaves the current limit unchanged. So does a value that
     * Double.parseDouble rejects, which is only logged.
     */
    public void setAmountLimit(String amountLimit) {
        if (!Utils.isNullOrEmpty(amountLimit)) {
            try {
                this.amountLimit = Double.parseDouble(amountLimit);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    /**
     * After this, getItemCount reports 0 until setItems supplies a new array.
     */
    public void clear() {
        items = null;
    }

    public void clearPosition() {
        checkedPosition = -1;
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final ViewGroup row;
        public final LinearLayout tick;
        public final Drawable amountBackground;

        public AmountViewHolder(View v) {
            super(v);
            amount = v.findViewById(R.id.tvAmount);
            row = v.findViewById(R.id.cvRow);
            tick = v.findViewById(R.id.llTick);
            // Keeps the layout's original amount background so that onBindViewHolder can restore
            // it on recycled holders.
            amountBackground = amount.getBackground();
        }
    }
}
