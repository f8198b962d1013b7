/*
 * Shows the key and value rows of a transaction's details, from JSON objects with "key", "value"
 * and optional "icon" and "url" fields. Binding fills both texts, then rewrites the value by
 * comparing the key, case-insensitively, with localized string resources: discount gets a percent
 * sign, price gets a currency prefix and number formatting, and payment method gets an icon and
 * relabelled codes. The MyIM3 activity supplies resources, image loading and payment icons.
 */
package com.calnevia.indosat.care.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.ui.view.helper.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryDetailsAdapter extends RecyclerView.Adapter<HistoryDetailsAdapter.HistoryDetailsViewHolder> {
    public final MyIM3 activity;
    public JSONArray items = new JSONArray();

    public HistoryDetailsAdapter(final MyIM3 activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryDetailsViewHolder holder, final int position) {
        try {
            JSONObject object = items.getJSONObject(position);
            holder.keyView.setText(Utils.getString(object, "key"));

            holder.valueView.setText(Utils.getString(object, "value"));

            // A non-empty "icon" only switches the icon on; the image itself is loaded from "url".
            if (!object.optString("icon").equalsIgnoreCase("")) {
                holder.iconView.setVisibility(View.VISIBLE);
                if (activity != null) {
                    activity.loadImage(activity, holder.iconView, object.optString("url"));
                }
            }

            // For example a discount value "10" is shown as "10%".
            if (object.optString("key").equalsIgnoreCase(activity.getResources().getString(R.string.discount))) {
                holder.valueView.setText(String.format("%s%%", Utils.getString(object, "value")));
            } else if (object.optString("key").equalsIgnoreCase(activity.getResources().getString(R.string.price))) {

                // The value goes through Utils.fetchDecimalformatter and is prefixed by the rp
                // string and a space.
                holder.valueView.setText(String.format("%s %s", activity.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(object.optString("value"))));
            } else {
                // Only rows that are neither discount nor price set the colour; those two keep the
                // layout's or a recycled row's colour.
                holder.valueView.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }
            if (Utils.getString(object, "key").equalsIgnoreCase(activity.getResources().getString(R.string.paymentmethod))) {
                // The payment icon comes from the raw value and is shown whatever "icon" holds.
                holder.iconView.setImageResource(activity.getPaymentImage(object.optString("value"), true));
                holder.iconView.setVisibility(View.VISIBLE);

                // Checks the text already shown and swaps the codes "BALANCE" and "INDOSAT", in
                // any case, for localized labels.
                if (holder.valueView.getText().toString().equalsIgnoreCase("BALANCE")) {
                    holder.valueView.setText(activity.getResources().getString(R.string.pulsa));
                }
                if (holder.valueView.getText().toString().equalsIgnoreCase("INDOSAT")) {
                    holder.valueView.setText(activity.getResources().getString(R.string.balance1));
                }
            } else if (object.optString("icon").equalsIgnoreCase("")) {
                holder.iconView.setImageDrawable(null);
                holder.iconView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public HistoryDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppHelpers.inflate(parent, R.layout.row_transaction_history_details_list, parent, false);
        return new HistoryDetailsViewHolder(itemView);
    }

    public static class HistoryDetailsViewHolder extends RecyclerView.ViewHolder {
        public final TextView keyView;
        public final TextView valueView;
        public final ImageView iconView;

        public HistoryDetailsViewHolder(View view) {
            super(view);
            keyView = (TextView) view.findViewById(R.id.tvKey);
            valueView = (TextView) view.findViewById(R.id.tvValue);
            iconView = (ImageView) view.findViewById(R.id.ivIcon);
        }
    }
}
