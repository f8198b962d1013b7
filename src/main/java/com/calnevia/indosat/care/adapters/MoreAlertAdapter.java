/*
 * Shows alert descriptions from a JSONArray as cards. Each row's JSONObject goes into its item
 * view's tag for one shared click listener to read. setItems only swaps the array, so callers must
 * notify the adapter themselves, and a null array shows no rows.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreAlertAdapter extends RecyclerView.Adapter<MoreAlertAdapter.MoreAlertViewHolder> {
    public JSONArray items = new JSONArray();
    public View.OnClickListener itemClickListener = null;
    public MyIM3 activity;

    public MoreAlertAdapter(Context activity) {
        this.activity = (MyIM3) activity;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.length() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder runs for each row and a holder
        // is never reused at a different position.
        return position;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAlertViewHolder holder, int position) {
        try {
            // The listener reads the alert from the item view's tag. A missing description shows
            // as an empty string.
            JSONObject json = items.getJSONObject(position);
            holder.message.setText(json.optString("description"));
            holder.itemView.setTag(json);
            holder.itemView.setOnClickListener(itemClickListener);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public MoreAlertViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View rowAlert = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_alert_new, parent, false);
        // With more than one alert, every card gets a fixed width from getSizeByViewport(167),
        // while a single alert keeps the layout's width. The second parameter holds the view type,
        // which here equals the position.
        if (items.length() > 1) {
            rowAlert.getLayoutParams().width = activity.getSizeByViewport(167);
        }
        return new MoreAlertViewHolder(rowAlert);
    }

    public static class MoreAlertViewHolder extends RecyclerView.ViewHolder {
        public final CustomTextView message;

        public MoreAlertViewHolder(View v) {
            super(v);
            message = v.findViewById(R.id.tvMessage);
        }
    }

}
