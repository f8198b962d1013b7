/*
 * A RecyclerView adapter that shows a JSONArray of usage records, one row per JSON object,
 * inflated from row_usage_history. Each row shows the record's "desc" and "title" strings and
 * picks one of four icons by its integer "status". The array and the click listener are supplied
 * from outside through the setters. setItems only swaps the array reference, so the caller must
 * notify the adapter before rows redraw. Every row is tagged with its position, so the one shared
 * listener can look up which record was tapped.
 */
package com.calnevia.indosat.care.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UsageHistoryAdapter extends RecyclerView.Adapter<UsageHistoryAdapter.AmountViewHolder> {

    /**
     * Starts empty so the list can be shown before data arrives; setItems may later set it to
     * null, which getItemCount treats as zero rows.
     */
    public JSONArray items = new JSONArray();
    /**
     * One listener is shared by every row; it tells rows apart by the Integer position stored in
     * the row view's tag.
     */
    public View.OnClickListener listener;

    /**
     * The four icons are loaded once in the constructor, and the same Drawable instances are set
     * on every row that needs them.
     */
    public final Drawable callIcon;
    public final Drawable chatIcon;
    public final Drawable creditIcon;
    public final Drawable dataIcon;


    public UsageHistoryAdapter(Activity activity) {
        dataIcon = ContextCompat.getDrawable(activity, R.drawable.ic_usagelist_data);
        callIcon = ContextCompat.getDrawable(activity, R.drawable.ic_call_call_outcoming_im_3);
        chatIcon = ContextCompat.getDrawable(activity, R.drawable.ic_chatting_comment_text_im_3);
        creditIcon = ContextCompat.getDrawable(activity, R.drawable.ic_usagelist_credit);
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty, so the RecyclerView shows nothing instead of failing.
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * Only the reference changes here; call notifyDataSetChanged or a similar method afterwards,
     * or the rows keep showing the old data.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView, usageView;
        public final ImageView logoView;

        /**
         * The three child views are looked up once per inflated row, so each bind reuses them
         * without searching the layout again.
         */
        public AmountViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tvDate);
            usageView = itemView.findViewById(R.id.tvUsage);
            logoView = itemView.findViewById(R.id.ivLogo);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        try {
            // getJSONObject throws if the entry is missing or is not an object; the catch below
            // then leaves a recycled row showing whatever it was last bound to.
            JSONObject item = items.getJSONObject(position);
            holder.dateView.setText(Utils.getString(item, "desc"));
            holder.usageView.setText(Utils.getString(item, "title"));
            // The tag is the position at bind time, as an Integer; the listener reads it back
            // through View.getTag to find the record.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(listener);
            // optInt gives 0 when "status" is missing or not numeric, so such records fall through
            // to the credit icon; for example status 102 shows the call icon and status 0 shows
            // credit.
            int type = item.optInt("status");
            String value = Utils.getString(item, "amount");
            if (type == 101) {
                holder.logoView.setImageDrawable(dataIcon);

            } else if (type == 103) {
                holder.logoView.setImageDrawable(chatIcon);

            } else if (type == 102) {
                holder.logoView.setImageDrawable(callIcon);

            } else {
                holder.logoView.setImageDrawable(creditIcon);
            }

        } catch (Exception e) {
            // Any failure while binding is only logged, so a single bad record cannot crash the
            // list.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_usage_history, parent, false);
        return new AmountViewHolder(view);
    }
}
