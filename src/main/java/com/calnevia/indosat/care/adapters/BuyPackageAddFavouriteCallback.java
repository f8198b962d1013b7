/*
 * Handles the result of a request that adds a package to the favorites shown by a
 * BuyPackageAdapter row. An error unchecks the toggle, and success checks it, sets isfavourite to
 * true in the item's JSON and asks the adapter to redraw the row.
 */
package com.calnevia.indosat.care.adapters;

import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class BuyPackageAddFavouriteCallback implements OnFinishCallback {
    
    public final BuyPackageAdapter.MyViewHolder holder;
    public final JSONObject object;
    public final int position;
    public final BuyPackageAdapter adapter;

    public BuyPackageAddFavouriteCallback(BuyPackageAdapter adapter, BuyPackageAdapter.MyViewHolder holder, JSONObject object, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.object = object;
        this.position = position;
    }
    
    @Override
    public void onError(Object request) {
        // The holder may have been recycled for another item during the request, so the toggle is
        // touched only while it still shows the same position.
        if (holder.getAdapterPosition() == position) {
            holder.favorite.setChecked(false);
        }
    }

    @Override
    public void onFinish(Object request) {
        if (holder.getAdapterPosition() == position) {
            holder.favorite.setChecked(true);
        }
        try {
            object.put("isfavourite", true);
            // Redraws the row from the updated JSON, which also brings the toggle up to date if
            // the holder has moved to another item.
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
