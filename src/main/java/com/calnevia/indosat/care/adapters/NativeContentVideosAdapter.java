/*
 * Binds a JSON array of partner videos into RecyclerView rows showing a thumbnail, title, partner
 * name and play length. Each row is tagged with the video's url, so the shared click listener,
 * which is assigned on every bind, receives the link directly. The duration field is converted to
 * milliseconds before DateTimeUtils turns it into display text.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeContentVideosAdapter extends RecyclerView.Adapter<NativeContentVideosAdapter.MyViewHolder> {

    public final MyIM3 activity;
    public JSONArray items = new JSONArray();
    public View.OnClickListener onClickListener = null;

    public NativeContentVideosAdapter(Context context) {
        // The context must be a MyIM3, or this cast throws ClassCastException.
        this.activity = (MyIM3) context;
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows.
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        // Only the reference is replaced; the caller must notify the adapter for the list to
        // redraw.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {
            JSONObject obj = items.getJSONObject(position);
            // Assigning a null listener clears click handling left on a recycled row.
            holder.itemView.setOnClickListener(onClickListener);
            holder.itemView.setTag(obj.optString("url"));
            String icon = obj.optString("image");
            // The thumbnail falls back to the inbox placeholder and, unlike the news rows, is not
            // resized here.
            activity.loadImage(activity, holder.icon, icon, R.drawable.placeholder_inbox);
            holder.title.setText(obj.optString("title"));
            // The partner name is shown in the description view.
            holder.desc.setText(obj.optString("partner"));
            // duration is given in seconds
            long duration = obj.optLong("duration", 0L) * 1000L;
            // A missing duration gives 0 ms, and 95 seconds becomes 95000 ms before formatting.
            String durationStr = DateTimeUtils.getTimerString(duration);
            holder.duration.setText(durationStr);
        } catch (Exception e) {
            // A JSON error is logged and the row stays partly bound.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nativecontent_videos_partner, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, desc, duration;
        public final ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            desc = view.findViewById(R.id.tvDesc);
            duration = view.findViewById(R.id.tvDuration);
            icon = view.findViewById(R.id.ivIcon);
        }
    }
}
