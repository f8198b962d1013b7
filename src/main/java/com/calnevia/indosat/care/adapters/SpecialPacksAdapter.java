/*
 * Binds an array of strings to single-image rows, handing each string to the host activity's
 * loadImage together with a banner placeholder. The constructor requires the context to be a MyIM3
 * activity, and the caller chooses the row layout, which must contain an ImageView with id image.
 * An optional fixed size can be applied to every image, and one shared click listener is attached
 * to all of them.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

public class SpecialPacksAdapter extends RecyclerView.Adapter<SpecialPacksAdapter.MyViewHolder> {

    public String[] items;
    public MyIM3 activity;
    public View.OnClickListener clickListener = null;
    public int layoutId;
    /**
     * -1 means no size override; setWidth and setHeight replace it.
     */
    public int width = -1, height = -1;

    public SpecialPacksAdapter(Context context, int layoutId) {
        // The cast throws ClassCastException when the context is not a MyIM3, so this adapter can
        // only be built from that activity.
        activity = (MyIM3) context;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    public String[] getItems() {
        return items;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setItems(String[] items) {
        // The array is stored without calling notifyDataSetChanged, so the caller must refresh the
        // list afterwards.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialPacksAdapter.MyViewHolder holder, int position) {
        try {
            String inputItem = items[position];
            activity.loadImage(activity, holder.image, inputItem, R.drawable.placeholder_top_banner);
            // Only the height is checked. If a height is set while the width stays -1, the width
            // is set to -1, which layout params read as MATCH_PARENT.
            if (height != -1) {
                holder.image.getLayoutParams().height = height;
                holder.image.getLayoutParams().width = width;
            }
            // Every image gets the same listener and no position tag, so the listener has to
            // recover the item from the view itself.
            holder.image.setOnClickListener(clickListener);
        } catch (Exception e) {
            // A failed bind is logged and the recycled row keeps whatever it showed before.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public SpecialPacksAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The caller-supplied layout is used for every view type.
        View itemView = LayoutInflater.from((parent.getContext())).inflate(layoutId, parent, false);
        return new SpecialPacksAdapter.MyViewHolder((itemView));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
