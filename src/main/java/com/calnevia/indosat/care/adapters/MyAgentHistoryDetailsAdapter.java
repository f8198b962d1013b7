/*
 * Lists key/value pairs from a JSONArray, where each object holds a key, a value and an optional
 * color. The value view uses that colour when one is given. Otherwise it goes back to the text
 * colours it had when the holder was created, so a recycled row does not keep another row's
 * colour. The Activity passed to the constructor is not kept.
 */
package com.calnevia.indosat.care.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAgentHistoryDetailsAdapter extends RecyclerView.Adapter<MyAgentHistoryDetailsAdapter.HistoryDetailsViewHolder> {

    public JSONArray items = new JSONArray();

    public MyAgentHistoryDetailsAdapter(Activity activity) {

    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public JSONArray getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryDetailsViewHolder holder, int position) {
        try {
            JSONObject json = items.getJSONObject(position);
            holder.key.setText(Utils.getString(json, "key"));
            holder.value.setText(Utils.getString(json, "value"));
            // color is read with optInt, so it must be a numeric colour int. A non-numeric string
            // yields 0, which is fully transparent.
            if (!Utils.getString(json, "color").trim().isEmpty())
                holder.value.setTextColor(json.optInt("color"));
            else
                holder.value.setTextColor(holder.defaultValueColors);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public HistoryDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history_details, parent, false);
        return new HistoryDetailsViewHolder(row);
    }

    public static class HistoryDetailsViewHolder extends RecyclerView.ViewHolder {
        public final TextView key;
        public final TextView value;
        private final ColorStateList defaultValueColors;

        public HistoryDetailsViewHolder(View v) {
            super(v);
            key = v.findViewById(R.id.tvKey);
            value = v.findViewById(R.id.tvValue);
            // Captured once per holder from the inflated layout, before any bind changes the
            // colour.
            defaultValueColors = value.getTextColors();
        }
    }
}
