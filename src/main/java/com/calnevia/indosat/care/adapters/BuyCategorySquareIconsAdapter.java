/*
 * Shows BuyPackageModel entries as fixed-size square cards. Each row holds two cards: one appears
 * for the entry named "filterAlert" and the other for an ordinary package. Binding records the row
 * position in the model, tags both cards with the model and sizes them through the activity's
 * viewport scaling. Taps go to PackageActionCallBack, which must be set before the first tap
 * because the click lambdas call it with no null check.
 */
package com.calnevia.indosat.care.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.model.buy.packagelist.BuyPackageModel;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

public class BuyCategorySquareIconsAdapter extends RecyclerView.Adapter<BuyCategorySquareIconsAdapter.BuyNewPackageViewHolder> {
    public MyIM3 appCompatActivity;
    /**
     * The constructor replaces this with the caller's list reference, so later changes to that
     * list need an adapter notify before they show.
     */
    public ArrayList<BuyPackageModel> items = new ArrayList<>();
    public BuyCategorySquareIconsAdapter.PackageActionCallBack callBack;

    public BuyCategorySquareIconsAdapter(MyIM3 activity, ArrayList<BuyPackageModel> items) {
        this.appCompatActivity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setPackageActionCallBack(BuyCategorySquareIconsAdapter.PackageActionCallBack packageActionCallBack) {
        this.callBack = packageActionCallBack;
    }

    @Override
    public void onBindViewHolder(@NonNull final BuyNewPackageViewHolder holder, int position) {
        BuyPackageModel packageModel = items.get(position);
        try {
            // Writes the current position into the model itself, so the model holds its latest
            // bound position.
            packageModel.setOrderPosition(String.valueOf(position));
            holder.filterPackageCard.setTag(packageModel);
            holder.packageCard.setTag(packageModel);
            // The filter card is 80 viewport units wide and the package card 88. Both are 94 tall.
            holder.filterPackageCard.getLayoutParams().width = appCompatActivity.getSizeByViewport(80);
            holder.filterPackageCard.getLayoutParams().height = appCompatActivity.getSizeByViewport(94);
            holder.packageCard.getLayoutParams().width = appCompatActivity.getSizeByViewport(88);
            holder.packageCard.getLayoutParams().height = appCompatActivity.getSizeByViewport(94);
            // The name check ignores case. A null name throws here, and the catch below logs it
            // with both cards left as a recycled row had them.
            if (packageModel.getName().equalsIgnoreCase("filterAlert")) {
                holder.filterPackageCard.setVisibility(View.VISIBLE);
                holder.packageCard.setVisibility(View.GONE);
            } else {
                holder.filterPackageCard.setVisibility(View.GONE);
                holder.packageCard.setVisibility(View.VISIBLE);
            }
            // The icon loads for both kinds of entry, even while the package card is hidden.
            appCompatActivity.loadImage(appCompatActivity, holder.packageIcon, packageModel.getUrl());
            // The tag is read at tap time, so a recycled holder reports the model from its latest
            // bind, not from when the lambda was created.
            holder.filterPackageCard.setOnClickListener(view ->
                    callBack.onFilterDialog(((BuyPackageModel) holder.filterPackageCard.getTag()).getName()));
            holder.packageCard.setOnClickListener(view ->
                    callBack.onPackageDetails((BuyPackageModel) holder.packageCard.getTag()));
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    @NonNull
    public BuyCategorySquareIconsAdapter.BuyNewPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyNewPackageViewHolder(LayoutInflater.from(appCompatActivity).inflate(R.layout.inflate_package_item_list, parent, false));
    }

    public class BuyNewPackageViewHolder extends RecyclerView.ViewHolder {
        public CardView packageCard, filterPackageCard;
        public AppCompatImageView packageIcon;

        public BuyNewPackageViewHolder(@NonNull View itemView) {
            super(itemView);
            packageCard = itemView.findViewById(R.id.mcvPackage);
            filterPackageCard = itemView.findViewById(R.id.mcvFilterPackage);
            packageIcon = itemView.findViewById(R.id.ivPackageIcon);
            AppCompatTextView title = itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Receives taps from the cards: the filter entry passes its name, and a package passes its
     * whole model.
     */
    public interface PackageActionCallBack {
        void onFilterDialog(String packageName);

        void onPackageDetails(BuyPackageModel buyPackageModel);
    }
}
