/*
 * Handles the result of a request that removes a package from the favorites shown by a
 * BuyPackageAdapter row. An error rechecks the toggle, and success sets isfavourite to false in
 * the item's JSON, asks the adapter to redraw the row and unchecks the toggle.
 */
package com.calnevia.indosat.care.adapters;

import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class BuyPackageRemoveFavouriteCallback implements OnFinishCallback {
    
    public final JSONObject object;
    public final int position;
    public final BuyPackageAdapter.MyViewHolder holder;
    public final BuyPackageAdapter adapter;

    public BuyPackageRemoveFavouriteCallback(BuyPackageAdapter adapter, JSONObject object, int position, BuyPackageAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.object = object;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onError(Object request) {
        // The toggle is changed only if the holder still shows this position, since it may have
        // been reused for another item during the request.
        if (holder.getAdapterPosition() == position) {
            holder.favorite.setChecked(true);
        }
    }

    @Override
    public void onFinish(Object request) {
        try {
            object.put("isfavourite", false);
            // Rebinding reads the updated isfavourite value, so the row is shown correctly even
            // after its holder has been recycled.
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (holder.getAdapterPosition() == position) {
            holder.favorite.setChecked(false);
        }
    }
}
