/*
 * Displays a JSON array of sub-menu entries as a RecyclerView list, each row showing an entry's
 * title and an icon loaded through the hosting activity. Rows read the array at bind time, so they
 * show whatever array was last given to the constructor or setItems; setItems does not notify the
 * adapter, so the caller triggers the refresh. Each row's tap goes to a SubMenuItemClickListener
 * built from this adapter and that row's JSON object.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.common.ui.helpers.AppHelpers;
import support.app.core.adapters.listeners.SubMenuItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndiraSubMenuAdapter extends RecyclerView.Adapter<IndiraSubMenuAdapter.IndiraSubMenuViewHolder> {
    public final MyIM3 activity;
    public JSONArray items;
    public View.OnClickListener clickListener = null;

    public IndiraSubMenuAdapter(Context context, JSONArray items) {
        // The context is cast to MyIM3, so any other context type throws ClassCastException here;
        // image loading later goes through this reference.
        activity = (MyIM3) context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list instead of failing.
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
    public void onBindViewHolder(@NonNull final IndiraSubMenuViewHolder holder, final int position) {
        // Any failure, such as a position past the array end or an entry that is not an object, is
        // caught and logged, and the remaining steps for this row are skipped.
        try {
            JSONObject item = items.getJSONObject(position);
            holder.itemView.setOnClickListener(new SubMenuItemClickListener(this, item));
            holder.titleView.setText(item.optString("title"));
            // optString yields an empty string for a missing key, so a row without one gets a
            // blank title or an empty icon string; placeholder_recommended_image is passed
            // alongside the request.
            activity.loadImage(activity, holder.iconView, item.optString("icon"), R.drawable.placeholder_recommended_image);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public IndiraSubMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_indira_sum_menu_item, parent, false);
        return new IndiraSubMenuViewHolder(view);
    }

    public static class IndiraSubMenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public IndiraSubMenuViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ivItem);
            titleView = view.findViewById(R.id.tvSubMenuItem);
        }
    }
}
