/*
 * Lists cases in a RecyclerView, one row per JSONObject of the array passed to setItems. Each bind
 * writes the creation date joined with the origin, the case number and the type. It then maps the
 * Status field to a localized label, a text colour and an icon. The colours and the two shared
 * status drawables are resolved once in the constructor and reused for every row. The whole row
 * and its next arrow share one click listener and carry the case JSONObject as their tag, so the
 * listener reads the case straight from the tapped view.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.view.inflate.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class E2ECasesAdapter extends RecyclerView.Adapter<E2ECasesAdapter.AmountViewHolder>{
    public final Context context;
    /**
     * Starts empty; setItems can replace it with null, which getItemCount reports as zero rows.
     */
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener;
    /**
     * Fetched once and shared by all rows, whereas the cancelled icon is fetched anew on each
     * bind.
     */
    public final Drawable paidDrawable;
    public final Drawable pendingDrawable;

    public final int greenColor;
    public final int pinkColor;
    public final int orangeColor;
    public final int greyColor;

    /**
     * Every drawable and colour is read from the given context here, so it must already be able to
     * resolve resources when the adapter is built.
     */
    public E2ECasesAdapter(Context c) {
        context = c;
        paidDrawable = ContextCompat.getDrawable(context, R.drawable.paid);
        pendingDrawable = ContextCompat.getDrawable(context, R.drawable.pending);

        greenColor = ContextCompat.getColor(context,R.color.yellowish_green);
        pinkColor = ContextCompat.getColor(context,R.color.pinkish_red);
        orangeColor = ContextCompat.getColor(context,R.color.orange_yellow_two);
        greyColor = ContextCompat.getColor(context,R.color.warm_grey_two);
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder  {
        public final TextView dateView;
        public final TextView numberView;
        public final ImageView statusIcon;
        public final TextView statusView;
        public final ImageView nextIcon;
        public final TextView descView;
        public AmountViewHolder(View row) {
            super(row);

            dateView = row.findViewById(R.id.tvDate);
            numberView = row.findViewById(R.id.tvNumber);
            statusIcon = row.findViewById(R.id.ivStatus);
            statusView = row.findViewById(R.id.tvStatus);
            nextIcon = row.findViewById(R.id.ivNext);
            descView = row.findViewById(R.id.tvDesc);
        }
    }

    public JSONArray getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        try {
            // Listeners are attached before the item is read, so they are in place even if reading
            // the item then throws.
            holder.nextIcon.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);
            JSONObject obj = items.getJSONObject(position);
            // The tag is the JSONObject itself, not its position, so the listener gets the full
            // case without looking it up in items.
            holder.itemView.setTag(obj);
            holder.nextIcon.setTag(obj);

            //Date
            String date = DateTimeUtils.getParsedDate(Utils.getString(obj,"CreatedDate"),"yyyy-MM-dd'T'HH:mm:ss.SSSZ","MMM dd, yyyy");
            String origin = Utils.getString(obj,"Origin");
            // The reformatted date (short month, day, year) and Origin are joined as "<date> -
            // <origin>".
            holder.dateView.setText(date.concat(" - ").concat(origin));

            holder.numberView.setText(Utils.getString(obj,"CaseNumber"));
            holder.descView.setText(Utils.getString(obj,"Type"));
            // All three status views are made visible on each bind because a recycled holder may
            // have had the icon hidden by a New or unknown status; the branches below hide it
            // again where needed.
            holder.statusView.setVisibility(View.VISIBLE);
            holder.nextIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.VISIBLE);

            //Status
            String status = Utils.getString(obj,"Status");
            // Matching ignores letter case; "In Progress" and "InProgress" are one state, and
            // Resolved and Closed share the resolved label and icon.
            if(status.equalsIgnoreCase("New")){
                holder.statusView.setText(context.getResources().getString(R.string.new1));
                holder.statusView.setTextColor(pinkColor);
                holder.statusIcon.setVisibility(View.GONE);
            }else if(status.equalsIgnoreCase("In Progress") || status.equalsIgnoreCase("InProgress")){
                holder.statusView.setText(context.getResources().getString(R.string.inprogress));
                holder.statusView.setTextColor(orangeColor);
                holder.statusIcon.setImageDrawable(pendingDrawable);
            }else if(status.equalsIgnoreCase("Resolved") || status.equalsIgnoreCase("Closed")){
                holder.statusView.setText(context.getResources().getString(R.string.resolved));
                holder.statusView.setTextColor(greenColor);
                holder.statusIcon.setImageDrawable(paidDrawable);
            }else if(status.equalsIgnoreCase("Cancelled")){
                holder.statusView.setText(context.getResources().getString(R.string.canceled));
                holder.statusView.setTextColor(greyColor);
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_system_canceled));
            }else {
                holder.statusView.setText(status);
                holder.statusView.setTextColor(pinkColor);
                holder.statusIcon.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Errors are logged and the row keeps whatever was set on it before the failure.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public E2ECasesAdapter.AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.c(parent, R.layout.row_e2e_case, parent, false);

        return new E2ECasesAdapter.AmountViewHolder(view);
    }
}
