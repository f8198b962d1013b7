/*
 * Shows the buy-filter sheet as a vertical list of category rows, each with its own nested list of
 * subcategories. Binding a row sets its title and renumbers every category in the shared list with
 * its index. It then hands a fresh BuyFilterSubCategoryAdapter the row's data, the whole list, the
 * page string and itself as callback. Subcategory choices come back through subCategory and are
 * passed unchanged to the ActionCallBack the owner registered.
 */
package com.calnevia.indosat.care.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.buyFilter.Category;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;

import java.util.ArrayList;

public class BuyFilterCategoryAdapter extends RecyclerView.Adapter<BuyFilterCategoryAdapter.BuyFilterViewHolder> implements BuyFilterSubCategoryAdapter.ActionCallback {
    public final MyIM3 context;
    /**
     * Held by reference from the caller, and onBindViewHolder replaces its elements, so the
     * caller's list also ends up with the renumbered categories.
     */
    public final ArrayList<Data> dataList;
    public ActionCallBack actionCallBack;
    /**
     * Screen identifier read at bind time and handed to every subcategory adapter, which compares
     * it with a fragment class name to choose the checkbox style; set it before rows are bound.
     */
    public String page = "";

    public BuyFilterCategoryAdapter(MyIM3 context, ArrayList<Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Relays a choice from a nested adapter; actionCallBack is called without a null check, so it
     * must be set before any subcategory is chosen.
     */
    @Override
    public void subCategory(Subcategory subcategory) {
        actionCallBack.selectedSubCategoryItem(subcategory);
    }

    public interface ActionCallBack {
        void selectedSubCategoryItem(Subcategory subcategory);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyFilterCategoryAdapter.BuyFilterViewHolder holder, int position) {
        Data data = dataList.get(position);
        holder.title.setText(data.getCategory().getName());
        holder.title.setTag(data.getCategory().getName());
        // Rebuild every category so that it carries its position in the list
        for (int i = 0; i < dataList.size(); i++) {
            // Each element becomes a new Data whose Category keeps id, name and type and gains i
            // as its last value, so the third entry gets 2; the renumbered list is then given to
            // the subcategory adapter as its category list.
            dataList.set(i, new Data(new Category(dataList.get(i).getCategory().getCatid(), dataList.get(i).getCategory().getName(), dataList.get(i).getCategory().getType(), i), dataList.get(i).getSubcategory()));
        }
        // A new subcategory adapter is built on every bind, so a recycled row never keeps the
        // subcategories of the row it showed before.
        BuyFilterSubCategoryAdapter subCategoryAdapter = new BuyFilterSubCategoryAdapter(context, data, dataList, dataList.get(position).getSubcategory());
        subCategoryAdapter.setPage(page);
        subCategoryAdapter.setActionCallback(this);
        holder.subCategoryList.setAdapter(subCategoryAdapter);

        // The first row hides its divider and every later row shows it, e.g. position 0 is GONE
        // and position 1 is VISIBLE.
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public BuyFilterCategoryAdapter.BuyFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.inflate_buy_filter_category_item, parent, false));
    }

    /**
     * Inner rather than static because its constructor needs the adapter's context to build the
     * vertical LinearLayoutManager for the nested list.
     */
    public class BuyFilterViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView title;
        public final AppCompatImageView divider;

        public final RecyclerView subCategoryList;

        public BuyFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.ivDivider);
            title = itemView.findViewById(R.id.tvCategoryTitle);
            subCategoryList = itemView.findViewById(R.id.rvSubCategoryList);
            // Set once per holder, so later binds only swap the adapter on this list.
            subCategoryList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
    }
}
