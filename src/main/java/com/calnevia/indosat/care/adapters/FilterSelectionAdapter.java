/*
 * Shows a checkable list of filter entries held as JSON objects with "title", "id" and an
 * "isChecked" flag. Binding copies each flag into a checkbox and gives the row's click area a
 * FilterItemClickListener built from this adapter and the row position. clearSelection resets the
 * flags, and getSelectedItem reads them back into a comma-separated id string while recounting
 * selectedCount. The JSONArray is the only data and is shared by reference through getItems and
 * setItems, so flags changed on those objects show on the next bind.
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

import shared.ui.view.helper.AppHelpers;
import shared.app.ui.adapter.listeners.FilterItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterSelectionAdapter extends RecyclerView.Adapter<FilterSelectionAdapter.FilterHolder> {
    /**
     * Only getSelectedItem updates this, so getSelectedCount reports the count from the last call
     * to getSelectedItem, not a live count.
     */
    public int selectedCount = 0;
    public JSONArray items = new JSONArray();

    /**
     * Resets the flags in place without notifying the view, so visible checkboxes keep their state
     * until rebound; an entry that is not a JSON object ends the loop through the caught
     * exception, leaving later entries unchanged.
     */
    public void clearSelection() {
        try {
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject type = items.getJSONObject(i);
                    type.put("isChecked", false);
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list.
        return (items == null) ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * Stores the caller's array by reference and does not notify, so the caller must refresh the
     * view.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, final int position) {
        try {
            JSONObject item = items.getJSONObject(position);
            holder.valueView.setText(item.optString("title"));
            holder.checkBox.setChecked(item.optBoolean("isChecked", false));
            // The position is also kept as a tag on the click area.
            holder.checkLayout.setTag(position);
            holder.checkLayout.setOnClickListener(new FilterItemClickListener(this, position));
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppHelpers.inflate(parent, R.layout.row_filter_item, parent, false);
        return new FilterHolder(itemView);
    }

    /**
     * Builds a comma-separated list of the ids of checked entries, e.g. ids "a" and "c" checked
     * gives "a,c". Sets selectedCount to the number of ids appended.
     */
    public String getSelectedItem() {
        try {
            JSONObject object;
            StringBuilder selectedItems = new StringBuilder();
            selectedCount = 0;
            for (int i = 0; i < items.length(); i++) {
                object = items.getJSONObject(i);

                // If the first entry is checked, the result is an empty string whatever else is
                // checked, and selectedCount is zero.
                if (i == 0 && object.optBoolean("isChecked", false))
                    return selectedItems.toString();
                if (object.optBoolean("isChecked", false)) {
                    selectedItems.append(object.optString("id")).append(",");
                    selectedCount = selectedCount + 1;
                }
            }
            // Drops the single trailing comma, e.g. "a,c," becomes "a,c"; with nothing checked the
            // builder is empty and stays so.
            if (selectedItems.toString().endsWith(",")) {
                selectedItems = new StringBuilder(selectedItems.substring(0, selectedItems.toString().lastIndexOf(',')));
            }

            return selectedItems.toString();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        // Reached only after an exception, such as a null array or a non-object entry;
        // selectedCount then holds whatever was counted before the failure.
        return "";
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public static class FilterHolder extends RecyclerView.ViewHolder {
        public final TextView valueView;
        public final CheckBox checkBox;
        public final View checkLayout;

        public FilterHolder(View view) {
            super(view);

            valueView = (TextView) view.findViewById(R.id.tvValue);
            checkBox = (CheckBox) view.findViewById(R.id.cbType);
            checkLayout = view.findViewById(R.id.llCheck);
        }
    }
}
