/*
 * Lists promotional packages from JSON objects with "package_name", "tariff_display" and
 * "recommendedimage" fields. Every row gets its position as a tag and shares the one listener set
 * through setOnClickListener, so that listener reads the tag to tell rows apart. Glide loads each
 * row's image with a placeholder shown while loading and on failure.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import shared.ui.view.helper.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotPromoAdapter extends RecyclerView.Adapter<HotPromoAdapter.MyViewHolder> {
    public final MyIM3 activity;
    public View.OnClickListener clickListener = null;
    public JSONArray items = new JSONArray();

    /**
     * The context must be a MyIM3; any other context throws ClassCastException here.
     */
    public HotPromoAdapter(final Context context) {
        activity = (MyIM3) context;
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

    /**
     * Rows bound before this call get the listener only when rebound.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The tag is set before the try, so a click still carries the position even when reading
        // the JSON fails.
        holder.itemView.setTag(position);
        // With no listener set, a recycled row keeps whatever listener it had.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
        }

        try {
            JSONObject recommended = items.getJSONObject(position);
            holder.titleView.setText(recommended.optString("package_name"));
            holder.priceView.setText(recommended.optString("tariff_display"));
            // The 180000 ms timeout allows a slow image up to three minutes, and the same
            // placeholder covers both loading and error.
            Glide.with(activity)
                    .load(recommended.optString("recommendedimage"))
                    .timeout(180000)
                    .placeholder(R.drawable.placeholder_recommended_image)
                    .error(R.drawable.placeholder_recommended_image)
                    .into(holder.logoView);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppHelpers.inflate(parent, R.layout.template_hotpromo_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView priceView;
        public final ImageView logoView;

        public MyViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.tvTitle);
            priceView = (TextView) view.findViewById(R.id.tvPrice);
            logoView = (ImageView) view.findViewById(R.id.ivLogo);
        }
    }
}
