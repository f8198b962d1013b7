/*
 * Shows package categories from a JSONArray in row_buy_category rows, each with a footer tip,
 * ribbon, name, subtitle, enlarged start price and list image. One shared View.OnClickListener
 * serves the row, the view-all label and the footer image. The row and view-all views carry their
 * adapter position as a tag, so the listener can find the item in getItems(). hidePrice hides the
 * price and its start-from label.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.view.layout.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyPackageCategoryAdapter extends RecyclerView.Adapter<BuyPackageCategoryAdapter.MyViewHolder> {
    /**
     * The constructor casts the given Context, so it must be a MyIM3 or construction throws
     * ClassCastException.
     */
    public final MyIM3 activity;
    /**
     * Attached only during binding, so it must be set before the rows bind.
     */
    public View.OnClickListener clickListener = null;
    public JSONArray items = new JSONArray();
    public boolean hidePrice;

    public BuyPackageCategoryAdapter(Context context) {
        activity = (MyIM3) context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
    }

    /**
     * Only replaces the reference, so the caller has to notify the adapter.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position tags let the shared listener tell rows apart; the footer gets the listener
        // but no tag.
        holder.itemView.setTag(position);
        holder.viewAll.setTag(position);
        if (clickListener != null) {
            holder.itemView.setOnClickListener(clickListener);
            holder.viewAll.setOnClickListener(clickListener);
            holder.footer.setOnClickListener(clickListener);
        }
        // The icon is sized to 155 wide by 200 high in viewport units.
        holder.icon.getLayoutParams().height = activity.getSizeByViewport(200);
        holder.icon.getLayoutParams().width = activity.getSizeByViewport(155);
        try {
            JSONObject jsonObject = items.getJSONObject(position);
            // Visibility is set on the label's parent, so the whole tip container collapses when
            // category_footer_desc is empty; the ribbon below works the same way.
            if (!TextUtils.isEmpty(jsonObject.optString("category_footer_desc"))) {
                holder.helpTip.setText(jsonObject.optString("category_footer_desc"));
                ((ViewGroup)holder.helpTip.getParent()).setVisibility(View.VISIBLE);
            }
            else
                ((ViewGroup)holder.helpTip.getParent()).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(jsonObject.optString("category_ribbon"))) {
                holder.ribbon.setText(jsonObject.optString("category_ribbon"));
                ((ViewGroup)holder.ribbon.getParent()).setVisibility(View.VISIBLE);
            }
            else
                ((ViewGroup)holder.ribbon.getParent()).setVisibility(View.GONE);
            holder.title.setText(jsonObject.optString("category_name"));
            holder.desc.setText(jsonObject.optString("category_subtitle"));
            // The span runs from index 2 to 2 + the price length, which assumes the formatted
            // price starts at index 2 of price_only. For a 6-character price string, characters 2
            // to 7 are drawn at 1.5 times the size.
            String price = Utils.fetchDecimalformatter(jsonObject.optString("category_start_price"));
            SpannableString spannableString = new SpannableString(activity.getResources().getString(R.string.price_only, price));
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 2, price.length() + 2, 0);
            holder.price.setText(spannableString);
            activity.loadImage(activity, holder.icon, jsonObject.optString("category_list_image"));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Runs outside the try, so the price is hidden even when the JSON binding failed.
        if (hidePrice) {
            holder.price.setVisibility(View.INVISIBLE);
            holder.startFrom.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_buy_category, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView helpTip;
        public final TextView ribbon;
        public final TextView title;
        public final TextView desc;
        public final TextView price;
        public final TextView viewAll;
        public final ImageView icon;
        public final ImageView footer;
        public final TextView startFrom;

        public MyViewHolder(View itemView) {
            super(itemView);
            helpTip = itemView.findViewById(R.id.tv_helptip);
            ribbon = itemView.findViewById(R.id.tvRibbon);
            title = itemView.findViewById(R.id.tvTitle);
            desc = itemView.findViewById(R.id.tvDesc);
            price = itemView.findViewById(R.id.tvPrice);
            viewAll = itemView.findViewById(R.id.tvViewAll);
            icon = itemView.findViewById(R.id.ivIcon);
            footer = itemView.findViewById(R.id.ivFooter);
            startFrom = itemView.findViewById(R.id.tvStartFrom);
        }
    }

}
