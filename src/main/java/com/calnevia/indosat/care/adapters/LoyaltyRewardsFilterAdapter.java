/*
 * Backs a single-choice filter list in which each JSON object is a row with a title, an id and an
 * isChecked flag. The adapter reads and clears these flags directly in the JSON objects. Rows show
 * a radio-style checkbox, and each click container gets a FilterItemClickListener built from this
 * adapter and the row position. Callers read the choice with getSelectedItem, which also refreshes
 * selectedCount. clearSelection changes only the data, so the list must be notified afterwards to
 * redraw.
 */
package com.calnevia.indosat.care.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.common.ui.helpers.AppHelpers;
import app.shared.core.view.click.FilterItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyRewardsFilterAdapter extends RecyclerView.Adapter<LoyaltyRewardsFilterAdapter.FilterHolder> {
    public JSONArray items = new JSONArray();
    /**
     * This is updated only by getSelectedItem, so it can be stale until that method runs again,
     * and it never goes above 1.
     */
    public int selectedCount = 0;

    @Override
    public int getItemCount() {
        return items == null?0:items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Returns the id of the first checked item, or an empty string when none is checked. Sets
     * selectedCount to 1 when a checked item is found, else 0.
     */
    public String getSelectedItem() {
        String selectedFilterId = "";
        selectedCount = 0;
        try {
            // The loop stops at the first checked row, so if several rows are flagged only the
            // lowest position's id is returned. A null array throws inside the try, is logged, and
            // ends with an empty string and selectedCount 0.
            for (int i =0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                if (o.optBoolean("isChecked",false)) {
                    selectedCount++;
                    selectedFilterId = o.optString("id");
                    return selectedFilterId;
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return selectedFilterId;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void clearSelection() {
        try {
            if (items != null) {
                for (int i =0; i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    // This writes into the same objects the rows are bound from, so the next bind
                    // shows every checkbox unchecked.
                    o.put("isChecked",false);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public static class FilterHolder extends RecyclerView.ViewHolder {
        public final TextView value;
        public final CheckBox checkBox;
        public final View checkContainer;

        public FilterHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.tvValue);
            checkBox = itemView.findViewById(R.id.cbType);
            checkContainer = itemView.findViewById(R.id.llCheck);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterHolder holder, int position) {
        try {
            JSONObject json = items.getJSONObject(position);
            holder.value.setText(json.optString("title"));
            holder.checkBox.setButtonDrawable(R.drawable.bg_radio_button_dot);
            holder.checkBox.setChecked(json.optBoolean("isChecked",false));
            // The tag and the listener both capture the position at bind time.
            holder.checkContainer.setTag(position);
            holder.checkContainer.setOnClickListener(new FilterItemClickListener(this, position));
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_filter_item, parent, false);
        return new FilterHolder(view);
    }
}
