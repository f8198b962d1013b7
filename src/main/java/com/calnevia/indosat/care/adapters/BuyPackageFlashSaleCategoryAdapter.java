/*
 * Lists flash-sale SensationCategory items, each with a banner, an optional end time and a nested
 * horizontal list of its subcategories. Each binding creates a fresh
 * BuyPackFlashSaleSensationAdapter with this adapter as its callback. A subcategory tap therefore
 * travels from the inner adapter to onSelectedFlashSales here and then to the outer
 * ActionCallBack. A tap on the offers label asks the callback to show the rest of that category.
 */
package com.calnevia.indosat.care.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.buy.sensation.SensationCategory;
import com.calnevia.indosat.care.model.buy.sensation.SensationSubcategory;

import java.util.ArrayList;

public class BuyPackageFlashSaleCategoryAdapter extends RecyclerView.Adapter<BuyPackageFlashSaleCategoryAdapter.BuyFlashSaleViewHolder> implements BuyPackFlashSaleSensationAdapter.ActionCallBack {
    public final MyIM3 activity;
    public ActionCallBack actionCallBack;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    public ArrayList<SensationCategory> categories;

    public BuyPackageFlashSaleCategoryAdapter(MyIM3 context, ArrayList<SensationCategory> categories) {
        this.activity = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onSelectedFlashSales(SensationSubcategory category) {
        // Forwards to the outer callback, which must already be set when a subcategory is tapped.
        actionCallBack.onSelectedFlashSales(category);
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    @Override
    public void onBindViewHolder(@NonNull BuyFlashSaleViewHolder holder, int position) {
        final SensationCategory category = categories.get(position);
        holder.offers.setTag(category);
        // Fixed sizes in viewport units: the section is 146 high, the end-time bar 30, and the
        // banner 88 by 122.
        holder.sensationLayout.getLayoutParams().height = activity.getSizeByViewport(146);
        holder.sensationEnd.getLayoutParams().height = activity.getSizeByViewport(30);
        activity.loadImage(activity, holder.banner, category.getIcon(), R.drawable.placeholder_myim3_stream);
        holder.banner.getLayoutParams().width = activity.getSizeByViewport(88);
        holder.banner.getLayoutParams().height = activity.getSizeByViewport(122);
        // The end-time bar shows only for a non-null, non-empty end time; otherwise it is GONE.
        if (category.getSensasi_end_date_time() != null && !category.getSensasi_end_date_time().isEmpty()) {
            holder.sensationEnd.setVisibility(View.VISIBLE);
            holder.endDateTime.setText(category.getSensasi_end_date_time());
        } else
            holder.sensationEnd.setVisibility(View.GONE);

        // Set up the RecyclerView
        holder.sensationList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // A new inner adapter is built on each binding, so a recycled holder always lists this
        // category's subcategories.
        BuyPackFlashSaleSensationAdapter adapter = new BuyPackFlashSaleSensationAdapter(activity, category.getSubcategory());
        holder.sensationList.setAdapter(adapter);
        adapter.setActionCallBack(this);

        // Because category is final, the click reports the category of this binding.
        holder.offers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallBack.displayOtherFlashSales(category);
            }
        });
    }

    @NonNull
    @Override
    public BuyFlashSaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyFlashSaleViewHolder(LayoutInflater.from(activity).inflate(R.layout.inflate_flash_slaes_sensation_header_item, parent, false));
    }

    public static class BuyFlashSaleViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView sensationList;
        public final AppCompatImageView banner;
        public final CustomTextView endDateTime;
        public final ConstraintLayout sensationLayout;
        public final ConstraintLayout sensationEnd;
        public final CustomTextView offers;

        public BuyFlashSaleViewHolder(@NonNull View itemView) {
            super(itemView);
            sensationList = itemView.findViewById(R.id.rvFlashSensationList);
            banner = itemView.findViewById(R.id.ivFlashSaleBanner);
            endDateTime = itemView.findViewById(R.id.tvSensasi_end_date_time);
            sensationLayout = itemView.findViewById(R.id.clFlashSalesSensation);
            sensationEnd = itemView.findViewById(R.id.clSensationEnd);
            offers = itemView.findViewById(R.id.tvOfs);
        }
    }

    /**
     * displayOtherFlashSales serves the offers label, and onSelectedFlashSales serves subcategory
     * taps relayed from the inner list.
     */
    public interface ActionCallBack {
        void displayOtherFlashSales(SensationCategory category);

        void onSelectedFlashSales(SensationSubcategory category);
    }
}
