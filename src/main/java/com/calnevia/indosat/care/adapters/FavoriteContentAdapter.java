/*
 * Displays content packages in a RecyclerView, where each array item wraps its data in a
 * "commercial_package" object. The constructor casts the given Context to MyIM3, and the adapter
 * uses it to load images and to format amounts. While the highlight image loads, a shimmer
 * placeholder runs over the row, and a Glide RequestListener stops it once the image arrives or
 * the load fails. The delete, row and buy views carry the position as their tag. The buy control's
 * listener is then replaced by a ContentClickListener that holds the package name and data.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.support.view.inflate.AppHelpers;
import app.main.ui.list.listeners.ContentClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteContentAdapter extends RecyclerView.Adapter<FavoriteContentAdapter.MyViewHolder> {
    public final MyIM3 host;
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener = null;

    public FavoriteContentAdapter(Context c) {
        // The cast throws ClassCastException for any Context that is not a MyIM3, so the adapter
        // can only be built with that host.
        host = ((MyIM3) c);

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceView;
        public final TextView validityView;
        public final TextView packNameView;
        public final TextView oldPriceView;
        public final TextView buyButton;
        public final ImageView iconView;
        public final ImageView deleteIcon;
        public final FrameLayout bannerLayout;
        public final ShimmerFrameLayout shimmerBanner ;

        public MyViewHolder(@NonNull View view) {
            super(view);

            priceView = view.findViewById(R.id.tvPrice);
            validityView = view.findViewById(R.id.tvValidity);
            packNameView = view.findViewById(R.id.tvPackName);
            oldPriceView = view.findViewById(R.id.tvPriceOld);
            buyButton = view.findViewById(R.id.tvBuy);
            iconView = view.findViewById(R.id.ivIcon);
            ImageView iconPack = view.findViewById(R.id.ivIconPack);
            deleteIcon = view.findViewById(R.id.ivDelete);
            bannerLayout = view.findViewById(R.id.shimmerViewBannerLayout);
            shimmerBanner = view.findViewById(R.id.shimmerViewBanner);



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

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position tags are refreshed on every bind, whether or not a listener exists, so recycled
        // holders never keep an older row's index.
        holder.deleteIcon.setTag(position);
        holder.itemView.setTag(position);
        holder.buyButton.setTag(position);
        // With no listener the views keep whatever listeners they already had; the buy control
        // still gets its own listener below.
        if (clickListener != null) {

            holder.deleteIcon.setOnClickListener(clickListener);
            holder.itemView.setOnClickListener(clickListener);
            holder.buyButton.setOnClickListener(clickListener);

        }
        try {

            // Each item must hold a "commercial_package" object; getJSONObject throws otherwise,
            // and the catch logs it with the row only partly bound.
            JSONObject obj = items.getJSONObject(position).getJSONObject("commercial_package");
            // The shimmer is restarted and its layout shown on every bind, since a recycled holder
            // may have hidden it after an earlier image load.
            holder.shimmerBanner.startShimmer();
            holder.bannerLayout.setVisibility(View.VISIBLE);
            host.loadImage(host,holder.iconView, obj.optString("package_highlight_image"), new RequestListener() {

                // Not part of RequestListener; only onResourceReady calls it. Returning false lets
                // Glide go on to put the image into the target view.
                public boolean hideShimmer() {
                    holder.shimmerBanner.stopShimmer();
                    holder.bannerLayout.setVisibility(View.GONE);

                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // On failure only the animation stops; the shimmer layout stays visible over
                    // the row.
                    holder.shimmerBanner.stopShimmer();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable res = (Drawable) resource;
                    return hideShimmer();
                }
            });

            String packageName=obj.optString("package_name");
            // Replaces the shared listener set above on the buy control, so buy taps go to
            // ContentClickListener with the package name and data.
            holder.buyButton.setOnClickListener(new ContentClickListener(this,packageName,obj));
            holder.packNameView.setText(packageName);

            // duration_month from the package attributes is shown as validity only when present;
            // otherwise the view is hidden so a recycled row shows no stale value.
            String validity = Utils.getAttributes(obj).optString("duration_month");
            if (!Utils.isNullOrEmpty(validity)) {
                holder.validityView.setText(validity);
                holder.validityView.setVisibility(View.VISIBLE);
            } else {
                holder.validityView.setVisibility(View.GONE);
            }


            double oldPackagePrice = Utils.getDoubleValue(obj, "original_tariff");
            double currentPackagePrice = Utils.getDoubleValue(obj, "tariff");
            // A strike price appears only when the original tariff is higher; e.g. original 50000
            // and tariff 35000 pass "50000.0" to the amount conversion, while an equal or lower
            // original clears the text.
            if (oldPackagePrice <= currentPackagePrice) {
                holder.oldPriceView.setText("");
            } else if (oldPackagePrice > currentPackagePrice) {

                holder.oldPriceView.setText(Utils.getAmountWithConversion(oldPackagePrice + "", host));
            }

            // The main price is the ready-made tariff_display string, not the numeric tariff
            // compared above.
            holder.priceView.setText(obj.optString("tariff_display"));


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = AppHelpers.c(parent, R.layout.inflate_favourite_content_item, parent, false);
        return new MyViewHolder(view);
    }


}
