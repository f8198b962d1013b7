/*
 * Lists loyalty rewards in a RecyclerView, with one row for each JSON object in a JSONArray, shown
 * with the item_impoin_rewards_for_you layout. Each bind reads the activity's isLowQuotamyIM3 flag
 * to decide whether the reward image is shown. It then loads the image behind a shimmer
 * placeholder and fills in the category, the product name and a formatted points label. Row clicks
 * go to a RewardItemClickListener built from this adapter and the row's item.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.helpers.AppHelpers;
import app.shared.core.view.click.RewardItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyRewardsBrowseAllAdapter extends RecyclerView.Adapter<LoyaltyRewardsBrowseAllAdapter.MyViewHolder> {
    public JSONArray items = new JSONArray();
    public final MyIM3 activity;
    public View.OnClickListener clickListener;

    public LoyaltyRewardsBrowseAllAdapter(Context context) {
        activity = (MyIM3) context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        // Replaces the array without notifying RecyclerView; the caller triggers the redraw.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView partner, title, points;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerIcon;
        public final CardView redeemCard;

        public MyViewHolder(View itemView) {
            super(itemView);
            partner = itemView.findViewById(R.id.tvPartner);
            title = itemView.findViewById(R.id.tvTitle);
            TextView desc = itemView.findViewById(R.id.tvDesc);
            points = itemView.findViewById(R.id.tvPoints);
            icon = itemView.findViewById(R.id.ivIcon);
            shimmerIcon = itemView.findViewById(R.id.shimmerViewIcon);
            redeemCard = itemView.findViewById(R.id.cvRedeem);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        try {
            final JSONObject item = items.getJSONObject(position);
            // A new listener is created on every bind, so it always holds the item now shown in
            // this recycled row.
            holder.itemView.setOnClickListener(new RewardItemClickListener(this, item));
            holder.itemView.setTag(item.toString());
            // In low-quota mode the icon is hidden and the redeem card's margins are set to zero.
            // The params cast requires the card to sit directly in a ConstraintLayout.
            holder.icon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
            if (activity.isLowQuotamyIM3) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.redeemCard.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                holder.redeemCard.setLayoutParams(params);
            }
            if (holder.shimmerIcon != null) {
                // The shimmer is restarted and shown on every bind, because an earlier successful
                // load in this recycled row may have stopped and hidden it.
                holder.shimmerIcon.startShimmer();
                holder.shimmerIcon.setVisibility(View.VISIBLE);
                // A failed load stops the animation but leaves the placeholder visible; a
                // successful one also hides it. Both return false, so Glide still sets the result
                // on the target.
                activity.loadImage(activity, holder.icon, item.optString("imagepath"), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        holder.shimmerIcon.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable d = (Drawable) resource;
                        return hideShimmer();
                    }

                    private boolean hideShimmer() {
                        holder.shimmerIcon.stopShimmer();
                        holder.shimmerIcon.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                // With no shimmer view, this overload is given the shimmer_placeholder color
                // resource instead of a listener.
                activity.loadImage(activity, holder.icon, item.optString("imagepath"), R.color.shimmer_placeholder);
            }
            // The category string is capitalized word by word before it is shown as the partner
            // line.
            holder.partner.setText(Utils.capitalizeWords(Utils.getString(item, "category")));
            holder.title.setText(Utils.getString(item, "productname"));
            String points = Utils.fetchDecimalformatter(item.optString("productpoints"));
            // The label is the formatted points value, one space, and then the localized points
            // word.
            holder.points.setText(points.concat(" ").concat(activity.getResources().getString(R.string.points)).concat(""));
        } catch (Exception ex) {
            // Any JSON or view error is logged, and the row keeps whatever it had already been
            // given.
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.item_impoin_rewards_for_you, parent, false);
        return new MyViewHolder(view);
    }
}
