/*
 * Binds the subcategory cards of one category row into a horizontal list. The content and imStore
 * flags choose both the card layout and which fields and prices get filled, mirroring how the
 * parent adapter picks its row layout. Each bind stamps the subcategory with its one-based order
 * position and the referral position passed in by the parent row, then sends card taps to
 * actionCallBack. In content and IM Store modes a shimmer placeholder is shown until the image
 * request either succeeds or fails.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.buy.featured.Subcategory;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

public class BuyPackageMainSubCategoryAdapter extends RecyclerView.Adapter<BuyPackageMainSubCategoryAdapter.BuyPackageMainCategoryViewHolder> {

    public ArrayList<Subcategory> subcategories;
    public MyIM3 activity;
    public ActionCallBack actionCallBack;
    public boolean content, imStore;
    /**
     * Defaults to an empty string when the parent never calls setReferralPosition.
     */
    public String referralPosition = "";

    public BuyPackageMainSubCategoryAdapter(MyIM3 activity, ArrayList<Subcategory> subcategories) {
        this.activity = activity;
        this.subcategories = subcategories;
    }

    @NonNull
    @Override
    public BuyPackageMainCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The content flag wins over imStore. Neither flag set gives the package list item. Flags
        // must be set before the adapter is attached, because they are read at inflate time.
        return new BuyPackageMainCategoryViewHolder(LayoutInflater.from(activity).inflate(content || imStore ? content ? R.layout.item_pagemodule_search_top_conents : R.layout.item_imstore : R.layout.inflate_buy_package_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BuyPackageMainCategoryViewHolder holder, int position) {
        // Errors are logged per card, so a failure leaves that card partly bound rather than
        // breaking the list.
        try {
            Subcategory subcategory = subcategories.get(position);
            // One-based within this row: position 2 is stored as "3". The parent row's position
            // travels separately as the referral position.
            subcategory.setOrderPosition(String.valueOf(position + 1));
            subcategory.setReferralPosition(referralPosition);
            holder.row.setTag(subcategory);
            // Default card width of 156 converted through getSizeByViewport. The IM Store branch
            // overrides it with the subcategory's own width.
            holder.row.getLayoutParams().width = activity.getSizeByViewport(156);
            holder.row.setOnClickListener(view -> actionCallBack.onSelectedCategory(subcategory));

            // An empty or null validity removes the view from layout entirely (GONE), unlike the
            // bonus ribbon below.
            if (Utils.isNullOrEmpty(subcategory.getValidity()))
                holder.validity.setVisibility(View.GONE);
            else {
                holder.validity.setVisibility(View.VISIBLE);
                holder.validity.setText(subcategory.getValidity());
            }

            if (content || imStore) {
                if (imStore) {
                    holder.topUp.setText(activity.getResources().getString(R.string.tul));
                    holder.title.setText(subcategory.getTitle());
                    holder.packageName.setText(subcategory.getPackage_name());
                    holder.row.getLayoutParams().width = activity.getSizeByViewport(subcategory.getWidth());
                    // The shimmer is reset to visible on every bind, because a recycled holder may
                    // still have it hidden from an earlier image load.
                    holder.shimmerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.shimmer_placeholder));
                    holder.shimmerView.setVisibility(View.VISIBLE);
                    holder.icon.getLayoutParams().height = activity.getSizeByViewport(121);
                    // Both listener callbacks return false, so Glide still delivers the image or
                    // error drawable to the view. The listener only hides the shimmer.
                    activity.loadImage(activity, holder.icon, subcategory.getPackage_highlight_image(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return hideShimmer();
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            return hideShimmer();
                        }
                        // Stops the animation as well as hiding the view, for either outcome of
                        // the load.
                        private boolean hideShimmer() {
                            holder.shimmerView.stopShimmer();
                            holder.shimmerView.setVisibility(View.GONE);
                            return false;
                        }
                    });
                } else {
                    holder.row.getLayoutParams().width = activity.getSizeByViewport(156);
                    holder.packageName.setText(subcategory.getPackage_name());
                    holder.shimmerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.shimmer_placeholder));
                    holder.shimmerView.setVisibility(View.VISIBLE);
                    activity.loadImage(activity, holder.icon, subcategory.getPackage_highlight_image(), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return hideShimmer();
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            return hideShimmer();
                        }

                        private boolean hideShimmer() {
                            holder.shimmerView.stopShimmer();
                            holder.shimmerView.setVisibility(View.GONE);
                            return false;
                        }
                    });
                    // Content cards show prices in the oldPrice and price views, while package
                    // cards use offerPrice and actualPrice.
                    Utils.setPackagePrice(activity, subcategory.getOriginal_tariff(), subcategory.getTariff(), holder.oldPrice, holder.price);
                }
            } else {
                // Package mode loads the image without a listener and shows no shimmer.
                holder.title.setText(subcategory.getPackage_name());
                activity.loadImage(activity, holder.icon, subcategory.getPackage_highlight_image(), -1);
                // The flag is ORed into the existing flags, so repeating it on a recycled holder
                // changes nothing. The offer price is always struck through.
                holder.offerPrice.setPaintFlags(holder.offerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (Utils.isNullOrEmpty(subcategory.getPackageRibbon())) {
                    // INVISIBLE keeps the ribbon's space, so cards with and without a ribbon keep
                    // the same layout.
                    holder.bonus.setVisibility(View.INVISIBLE);
                } else {
                    holder.bonus.setVisibility(View.VISIBLE);
                    holder.bonus.setText(subcategory.getPackageRibbon());
                }
                Utils.setPackagePrice(activity, subcategory.getOriginal_tariff(), subcategory.getTariff(), holder.offerPrice, holder.actualPrice);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    /**
     * The callback is read at tap time, so it has to be set before the first card can be tapped.
     */
    public void setActionCallBack(ActionCallBack billDetailExpandeList) {
        this.actionCallBack = billDetailExpandeList;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void setTopUpLangsung(boolean topUpLangsung) {
    }

    public void setIMStore(boolean imStore) {
        this.imStore = imStore;
    }

    public void setReferralPosition(String referralPosition) {
        this.referralPosition = referralPosition;
    }

    /**
     * Holds the views for all three card layouts. A field is null when the inflated layout lacks
     * that id, and only the views of the active mode are touched while binding.
     */
    public static class BuyPackageMainCategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final CustomTextView title, packageName, bonus, validity, offerPrice, actualPrice, oldPrice, price, topUp;
        public final CardView row;
        public final ShimmerFrameLayout shimmerView;

        public BuyPackageMainCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            title = itemView.findViewById(R.id.tvTitle);
            packageName = itemView.findViewById(R.id.tvPackName);
            bonus = itemView.findViewById(R.id.tvBonus);
            validity = itemView.findViewById(R.id.tvValidity);
            row = itemView.findViewById(R.id.cvRow);
            offerPrice = itemView.findViewById(R.id.tvOfferPrice);
            actualPrice = itemView.findViewById(R.id.tvActualPrice);
            oldPrice = itemView.findViewById(R.id.tvPriceOld);
            price = itemView.findViewById(R.id.tvPrice);
            shimmerView = itemView.findViewById(R.id.shimmerView);
            topUp = itemView.findViewById(R.id.tvTopUp);
            ConstraintLayout topupLayout = itemView.findViewById(R.id.layoutPartner);
        }
    }

    /**
     * Implemented by the parent category adapter, which forwards each tapped subcategory to its
     * own callback.
     */
    public interface ActionCallBack {
        void onSelectedCategory(Subcategory subcategory);
    }
}
