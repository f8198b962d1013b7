/*
 * Lists the filter choices already picked, each row showing the item's name with a close icon.
 * Every bind stores the SelectedFilterItemModel on the text view as a tag and attaches new
 * listener objects to the row layout and the close icon, each given this adapter and the holder.
 * The owner supplies the list and an ActionCallBack whose one method takes a
 * SelectedFilterItemModel.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;

import app.common.ui.adapters.listeners.SelectedLayoutClickListener;
import app.common.ui.adapters.listeners.SelectedRemoveClickListener;

import java.util.ArrayList;

public class BuyFilterSelectedCategoryAdapter extends RecyclerView.Adapter<BuyFilterSelectedCategoryAdapter.BuFilterSelectedCategoryHolder> {
    public final Context context;
    /**
     * Starts empty, but the constructor swaps in the caller's list reference, so the rows always
     * reflect that list once the adapter is refreshed.
     */
    public ArrayList<SelectedFilterItemModel> items = new ArrayList<>();
    public ActionCallBack actionCallBack;

    public BuyFilterSelectedCategoryAdapter(Context context, ArrayList<SelectedFilterItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }


    public interface ActionCallBack {
        void onRemoveCategoryItem(SelectedFilterItemModel item);
    }

    @Override
    public void onBindViewHolder(@NonNull BuFilterSelectedCategoryHolder holder, int position) {
        SelectedFilterItemModel selectedFilterItemModel = items.get(position);
        // The tag keeps the bound model reachable from the holder's view after binding, without
        // relying on a stored position.
        holder.selectedItem.setTag(selectedFilterItemModel);
        holder.selectedItem.setText(selectedFilterItemModel.getName());
        // Fresh listener instances are made on each bind so they refer to the holder as it is
        // currently bound.
        holder.layout.setOnClickListener(new SelectedLayoutClickListener(this, holder));
        holder.closeIcon.setOnClickListener(new SelectedRemoveClickListener(this, holder));

    }

    @NonNull
    @Override
    public BuFilterSelectedCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuFilterSelectedCategoryHolder(LayoutInflater.from(context).inflate(R.layout.inflate_selected_subcategory_item, parent, false));
    }

    /**
     * Static because it needs nothing from the adapter; it only caches the three views found by
     * id.
     */
    public static class BuFilterSelectedCategoryHolder extends RecyclerView.ViewHolder {

        public final CustomTextView selectedItem;
        public final ViewGroup layout;
        public final ImageView closeIcon;

        public BuFilterSelectedCategoryHolder(@NonNull View itemView) {
            super(itemView);
            selectedItem = itemView.findViewById(R.id.tvSelectedItem);
            layout = itemView.findViewById(R.id.selectedFilterLayout);
            closeIcon = itemView.findViewById(R.id.ivClose);

        }
    }
}
