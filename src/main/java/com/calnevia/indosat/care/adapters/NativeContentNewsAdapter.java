/*
 * Binds a JSON array of news articles into compact RecyclerView rows with a title, a partner name,
 * an optional publication date and time, and a thumbnail. Unlike the package adapters, each row's
 * tag is the article's url string rather than its position, so the shared click listener receives
 * the link directly. Dates are reformatted from the item's pubdate text through DateTimeUtils, and
 * the thumbnail is sized and loaded by the hosting MyIM3.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeContentNewsAdapter extends RecyclerView.Adapter<NativeContentNewsAdapter.MyViewHolder> {

    public final MyIM3 activity;
    public View.OnClickListener onClickListener = null;
    public JSONArray items = new JSONArray();

    public NativeContentNewsAdapter(Context context) {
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
            // The listener is assigned even when it is null, which removes any listener left on a
            // recycled row.
            holder.itemView.setOnClickListener(onClickListener);
            // A missing url key gives an empty tag, because optString falls back to an empty
            // string.
            holder.itemView.setTag(obj.optString("url"));
            holder.title.setText(obj.optString("title"));
            // The title colour is reset to dark on every bind.
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.dark));
            holder.partner.setText(obj.optString("partner"));
            String pubdate = obj.optString("pubdate");
            // When pubdate is blank after trimming, the date line is hidden. Otherwise the same
            // text is parsed twice with the pattern "EEE, dd MMM yyyy HH:mm:ss Z", once into
            // dd/MM/yyyy and once into HH:mm. The results are joined as " - date | time".
            if (!pubdate.trim().isEmpty()) {
                String datePub = DateTimeUtils.getParsedDate(Utils.getString(obj, "pubdate"), "EEE, dd MMM yyyy HH:mm:ss Z", "dd/MM/yyyy");
                String timePub = DateTimeUtils.getParsedDate(Utils.getString(obj, "pubdate"), "EEE, dd MMM yyyy HH:mm:ss Z", "HH:mm");

                holder.date.setText(" - ".concat(datePub).concat(" | ").concat(timePub));
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }

            String icon = obj.optString("image");
            // The thumbnail is resized to 88 by 60 viewport units before loading, with the news
            // placeholder as fallback.
            holder.icon.getLayoutParams().width = activity.getSizeByViewport(88);
            holder.icon.getLayoutParams().height = activity.getSizeByViewport(60);
            activity.loadImage(activity, holder.icon, icon, R.drawable.placeholder_news_highlight);
        } catch (Exception e) {
            // A JSON error is logged and the row stays partly bound.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_content_news_hignlight_new, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, partner, date;
        public final ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            partner = view.findViewById(R.id.tvPartner);
            date = view.findViewById(R.id.tvDate);
            icon = view.findViewById(R.id.ivIcon);
        }
    }
}
