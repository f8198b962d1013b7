/*
 * Renders the subcategory rows of one filter category, each with a title, checkbox, icon and
 * divider, inside the nested list built by BuyFilterCategoryAdapter. It is constructed with the
 * category's Data, the full category list and that category's subcategories. Binding restores each
 * Subcategory's selected flag and picks the icon and checkbox style from the category type and the
 * page string. Row and checkbox taps go to listener classes that receive this adapter, the holder
 * and the position, and choices reach the owner through ActionCallback.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;

import app.common.ui.adapters.listeners.SubCategoryCheckedChangeListener;
import app.common.ui.adapters.listeners.SubCategoryRowClickListener;

import java.util.ArrayList;

public class BuyFilterSubCategoryAdapter extends RecyclerView.Adapter<BuyFilterSubCategoryAdapter.SubCategoryViewHolder> {
    public final MyIM3 context;
    /**
     * The full category list shared with the parent adapter, each entry already carrying its
     * index.
     */
    public final ArrayList<Data> categories;
    public final ArrayList<Subcategory> subcategories;
    /**
     * The category this list belongs to; its type decides the low-quota icon and the checkbox
     * style on every bind.
     */
    public final Data data;
    public ActionCallback actionCallback;
    public String page = "";

    public BuyFilterSubCategoryAdapter(MyIM3 context, Data data, ArrayList<Data> categories, ArrayList<Subcategory> subcategories) {
        this.context = context;
        this.subcategories = subcategories;
        this.data = data;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public interface ActionCallback {
        void subCategory(Subcategory subcategory);
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public void onBindViewHolder(@NonNull final SubCategoryViewHolder holder, final int position) {
        Subcategory subcategory = subcategories.get(position);
        holder.title.setText(subcategory.getVal());
        // The checkbox carries its Subcategory as a tag so handlers can reach the model from the
        // view.
        holder.checkBox.setTag(subcategory);
        // Only the last row hides its divider; with 4 subcategories, position 3 is GONE and
        // positions 0 to 2 are VISIBLE.
        if (subcategories.size() - 1 == position)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        // Restores the stored selection, needed because holders are recycled and would otherwise
        // keep the checked state of an earlier row.
        holder.checkBox.setChecked(subcategory.getIsSelected());

        if (context.isLowQuotamyIM3) {
            // Low quota mode uses bundled icons instead of loading remote images
            Drawable drawable = null;

            // Types are matched ignoring case; a type that matches none of these branches leaves
            // drawable null when it is handed to Glide.
            if (data.getCategory().getType().equalsIgnoreCase("sort"))
                drawable = context.getResources().getDrawable(R.drawable.ic_filter_sort);
            else if (data.getCategory().getType().equalsIgnoreCase("validity"))
                drawable = context.getResources().getDrawable(R.drawable.ic_filter_validity);
            else if (data.getCategory().getType().equalsIgnoreCase("quota"))
                drawable = context.getResources().getDrawable(R.drawable.ic_filter_quota);
            else if (data.getCategory().getType().equalsIgnoreCase("price"))
                drawable = context.getResources().getDrawable(R.drawable.ic_filter_price);
            else if (data.getCategory().getType().equalsIgnoreCase("points"))
                drawable = context.getResources().getDrawable(R.drawable.ic_filter_shopping);
            else if (data.getCategory().getType().equalsIgnoreCase("category")){
                // For a category-type filter the icon follows the subcategory value instead, e.g.
                // "SMS" gets the chat icon and any unlisted value gets the generic category icon.
                if (subcategory.getVal().equalsIgnoreCase("internet"))
                    drawable = context.getResources().getDrawable(R.drawable.ic_filter_globe);
                else if (subcategory.getVal().equalsIgnoreCase("sms"))
                    drawable = context.getResources().getDrawable(R.drawable.ic_filter_chatting_comment);
                else if (subcategory.getVal().equalsIgnoreCase("call"))
                    drawable = context.getResources().getDrawable(R.drawable.ic_filter_call_outcoming);
                else
                    drawable = context.getResources().getDrawable(R.drawable.ic_filter_category);
            }

            Glide.with(context).load(drawable).into(holder.icon);
        } else {
            // Outside low quota mode the icon is loaded from the subcategory's img value, with a
            // placeholder drawable.
            context.loadImage(context, holder.icon, subcategory.getImg(), R.drawable.placeholder_recommended_image);
        }

        // Sort filters and the loyalty browse screen get the single-choice selector, every other
        // case the multiple-choice one; the page must equal the fragment's fully qualified class
        // name for the second test to match.
        if (data.getCategory().getType().equalsIgnoreCase("sort") || page.equalsIgnoreCase(LoyaltyRewardsBrowseAllFragment.class.getName()))
            holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.checkbox_single_selector));
        else
            holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.checkbox_multiple_selector));

        holder.rowItem.setOnClickListener(new SubCategoryRowClickListener(holder));
        // The listener is given the position as it was at bind time, together with the holder.
        holder.checkBox.setOnCheckedChangeListener(new SubCategoryCheckedChangeListener(this,holder,position));

    }

    @NonNull
    @Override
    public BuyFilterSubCategoryAdapter.SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.inflate_buy_filter_subcategory_item, parent, false));
    }

    /**
     * Static because it holds only the views found by id and needs nothing from the adapter.
     */
    public static class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView title;
        public final AppCompatCheckBox checkBox;
        public final AppCompatImageView icon;
        public final ViewGroup rowItem;
        public final View divider;

        public SubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivSubCategoryIcon);
            title = itemView.findViewById(R.id.tvSubCategoryTitle);
            checkBox = itemView.findViewById(R.id.cbSubCategory);
            divider = itemView.findViewById(R.id.viewDivider);
            rowItem = itemView.findViewById(R.id.llRowItem);
        }
    }
}
