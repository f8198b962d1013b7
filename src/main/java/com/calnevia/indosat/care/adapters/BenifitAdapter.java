/*
 * Shows banner images from a JSON array. Each row is sized to the width and height given by the
 * caller, and a tap is handled by BannerClickListener with the row's JSON object. Images load
 * through Glide from home_banner with rounded corners, whose radius is scaled by the activity's
 * viewport helper, and with a placeholder for loading and error.
 */
package com.calnevia.indosat.care.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.common.view.layout.AppHelpers;
import app.listeners.ui.adapters.clicks.BannerClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class BenifitAdapter extends RecyclerView.Adapter<BenifitAdapter.MyViewHolder> {

    public MyIM3 activity;
    public JSONArray items = new JSONArray();
    /**
     * Both are applied to every row as-is on bind; while left at 0 the rows get zero size, so they
     * need to be set before items are bound.
     */
    public int width;
    public int height;

    public BenifitAdapter(MyIM3 activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.length();
    }

    /**
     * Doesn't notify the adapter, so only rows bound afterwards use the new value.
     */
    public void setHeight(int i) {
        this.height = i;
    }

    public void setItems(JSONArray items) {
        // Keeps the array by reference and rebinds every row; a null array gives zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setWidth(int i) {
        this.width = i;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        try {
            JSONObject item = this.items.getJSONObject(i);
            // Overwrites the recycled row's own layout params directly, so every row takes the
            // current adapter-wide size.
            myViewHolder.itemView.getLayoutParams().height = this.height;
            myViewHolder.itemView.getLayoutParams().width = this.width;
            // The listener gets this adapter and the bound JSON object, not a position.
            myViewHolder.imageView.setOnClickListener(new BannerClickListener(this, item));
            RequestOptions requestOptions= RequestOptions.bitmapTransform(
                    new RoundedCorners(activity.getSizeByViewport(10)));
            // The timeout is 180000 ms, which is three minutes. The same placeholder drawable is
            // shown while loading and on failure, and the loaded banner cross-fades in over it.
            Glide.with(activity).load(item.optString("home_banner")).timeout(180000).placeholder(R.drawable.placeholder_profile_default).error(R.drawable.placeholder_profile_default).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(myViewHolder.imageView);


        } catch (Exception e) {
            // A bad entry is logged and the recycled row keeps its previous image and listener.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = AppHelpers.inflate(viewGroup, R.layout.template_banner_item_plain, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * An inner class rather than static, so it can reach the adapter's activity.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            new LinearLayoutManager(activity).setOrientation(LinearLayoutManager.VERTICAL);
            this.imageView = view.findViewById(R.id.ivBannerBenifit);
        }
    }
}
