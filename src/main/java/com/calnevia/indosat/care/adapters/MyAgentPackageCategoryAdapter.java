/*
 * Binds a JSON array of package categories into card rows of a RecyclerView, one JSONObject per
 * row. The owner fills the array with setItems and supplies one shared click listener. The card
 * and its view-all label carry the adapter position as their tag, so that listener can read the
 * matching item back through getItems. Each bind shows or hides the help-tip and ribbon containers
 * depending on whether their text is present, and hands the list and footer images to the hosting
 * MyIM3 for loading.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAgentPackageCategoryAdapter extends RecyclerView.Adapter<MyAgentPackageCategoryAdapter.MyViewHolder> {

    public final MyIM3 activity;
    public JSONArray items = new JSONArray();
    public View.OnClickListener onClickListener = null;

    public MyAgentPackageCategoryAdapter(Context context) {
        // The context must be a MyIM3, or this cast throws ClassCastException at construction; the
        // activity is used later for viewport sizing and image loading.
        this.activity = (MyIM3) context;
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows instead of a crash.
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        // Only the reference is replaced; the list redraws only once the caller notifies the
        // adapter of the change.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Position tags let the single shared listener tell which category was tapped, whether on
        // the card or on its view-all label.
        holder.itemView.setTag(position);
        holder.viewAll.setTag(position);
        // Listeners are attached only after one has been supplied through setOnClickListener.
        if (onClickListener != null) {
            holder.itemView.setOnClickListener(onClickListener);
            holder.viewAll.setOnClickListener(onClickListener);
            holder.footerImage.setOnClickListener(onClickListener);
        }
        // The card image is resized on every bind to 155 by 200 viewport units before the image is
        // loaded into it.
        holder.icon.getLayoutParams().height = activity.getSizeByViewport(200);
        holder.icon.getLayoutParams().width = activity.getSizeByViewport(155);
        try {
            JSONObject obj = items.getJSONObject(position);
            // Hiding the parent rather than just the text view removes the whole tip strip when
            // category_footer_desc is empty or missing. The else branch is needed because a
            // recycled holder may still show a previous row's tip.
            if (!TextUtils.isEmpty(obj.optString("category_footer_desc"))) {
                holder.helpTip.setText(obj.optString("category_footer_desc"));
                ((ViewGroup) holder.helpTip.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.helpTip.getParent()).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(obj.optString("category_ribbon"))) {
                holder.ribbon.setText(obj.optString("category_ribbon"));
                ((ViewGroup) holder.ribbon.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.ribbon.getParent()).setVisibility(View.GONE);
            }
            holder.title.setText(obj.optString("category_name"));
            holder.desc.setText(obj.optString("category_subtitle"));
            // Category cards show no price, so the start-from and price labels are always hidden.
            holder.startFrom.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            // The list image falls back to the category placeholder drawable; the footer image is
            // requested without one.
            activity.loadImage(activity, holder.icon, obj.optString("category_list_image"), R.drawable.placeholder_category_card);
            activity.loadImage(activity, holder.footerImage, obj.optString("category_footer_image"));
        } catch (Exception e) {
            // A JSON error is logged and the row is left bound only up to the step that failed.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_buy_category, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView helpTip;
        public final ImageView icon, footerImage;
        public final TextView ribbon, title, desc, startFrom, price, viewAll;

        public MyViewHolder(View view) {
            super(view);
            helpTip = view.findViewById(R.id.tv_helptip);
            ribbon = view.findViewById(R.id.tvRibbon);
            desc = view.findViewById(R.id.tvDesc);
            title = view.findViewById(R.id.tvTitle);
            startFrom = view.findViewById(R.id.tvStartFrom);
            price = view.findViewById(R.id.tvPrice);
            viewAll = view.findViewById(R.id.tvViewAll);
            icon = view.findViewById(R.id.ivIcon);
            footerImage = view.findViewById(R.id.ivFooter);
        }
    }
}
