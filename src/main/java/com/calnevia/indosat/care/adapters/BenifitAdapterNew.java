/*
 * Shows banner images from a JSON array, much like BenifitAdapter but with a different load and
 * tap path. Images load through the activity's loadImage, and a shimmer animates until the image
 * is ready. When no size has been set, rows fall back to viewport-scaled defaults. A tap anywhere
 * on the item goes to BannerNewClickListener with the adapter and the JSON object.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.common.view.layout.AppHelpers;
import app.listeners.ui.adapters.clicks.BannerNewClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class BenifitAdapterNew extends RecyclerView.Adapter<BenifitAdapterNew.MyViewHolder> {

    /**
     * Null is accepted via setItems and counted as zero rows.
     */
    public JSONArray items = new JSONArray();
    public final MyIM3 activity;
    public int width;
    public int height;

    public BenifitAdapterNew(MyIM3 activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.length();
    }

    /**
     * Values of 0 or below make binding use the viewport-scaled default instead.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setItems(JSONArray items) {
        this.items = items;
        // Rebinds every row; the setters for width and height don't, so they should be called
        // before this.
        notifyDataSetChanged();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder vh, int position) {
        try {
            JSONObject item = this.items.getJSONObject(position);

            // Example: with width and height left at 0, the row becomes getSizeByViewport(64) wide
            // and getSizeByViewport(188) tall; any positive value set by the caller is used
            // unchanged.
            vh.itemView.getLayoutParams().height = height > 0 ? height : activity.getSizeByViewport(188);
            vh.itemView.getLayoutParams().width = width > 0 ? width : activity.getSizeByViewport(64);
            vh.itemView.setOnClickListener(new BannerNewClickListener(this, item));
            // The shimmer is shown again on every bind because a recycled holder may have had it
            // hidden by an earlier successful load.
            vh.shimmerView.setVisibility(View.VISIBLE);
            vh.shimmerView.startShimmer();
            // The listener captures this holder, so the shimmer it stops is the one started just
            // above.
            activity.loadImage(activity,vh.bannerImage, item.optString("home_banner"), new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // A failed load stops the animation but leaves the shimmer visible, and
                    // returning false lets Glide's target handle the failure normally.
                    vh.shimmerView.stopShimmer();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) resource;

                    // Hiding the shimmer returns false, so Glide still sets the image on the
                    // banner view.
                    return hideShimmer();
                }

                private boolean hideShimmer() {
                    vh.shimmerView.stopShimmer();
                    vh.shimmerView.setVisibility(View.GONE);
                    return false;
                }
            });

        } catch (Exception e) {
            // A malformed entry is logged and the row keeps its recycled content.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = AppHelpers.inflate(parent, R.layout.item_benefits_account_page, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * An inner class so the holder can reach the adapter's activity.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;
        public ShimmerFrameLayout shimmerView;

        public MyViewHolder(View view) {
            super(view);
            new LinearLayoutManager(activity).setOrientation(LinearLayoutManager.VERTICAL);
            this.bannerImage = view.findViewById(R.id.ivBanner);
            this.shimmerView = view.findViewById(R.id.shimmerView);
        }
    }
}
