/*
 * Binds a JSONArray of package objects into one of three row layouts, chosen by the content and
 * imStore flags: regular package rows when both are false, IM store rows when only imStore is set,
 * and content-search rows whenever content is set. onCreateViewHolder inflates by these flags and
 * onBindViewHolder branches on the same test, so both flags must be set before rows are created,
 * or binding runs against a layout that lacks its views. The single view holder looks up every
 * view id that any branch uses, and binding null-checks the optional ones. A tap on a row hands
 * the bound JSON object to ActionCallBack with the source "rekomendasi".
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyPackageAllCategoryAdapter extends RecyclerView.Adapter<BuyPackageAllCategoryAdapter.BuyPackageAllCategoryViewHolder> {
    /**
     * Host activity, used for inflating, resources, viewport sizing and image loading, and for the
     * isLowQuotamyIM3 flag that swaps remote images for bundled ones.
     */
    public final MyIM3New activity;
    /**
     * Rows to show, where getItemCount treats null as empty. setItems only replaces the reference,
     * so the caller has to notify the adapter after changing it.
     */
    public JSONArray items = new JSONArray();
    /**
     * When true, rows use the content-search layout; it takes precedence over imStore when both
     * are set.
     */
    public boolean content;
    /**
     * When set and content is not, rows use the IM store layout and read partner, title and
     * imagewide.
     */
    public boolean imStore;
    /**
     * Banner image for the first regular row; the empty default keeps that banner hidden.
     */
    public String tebusBanner = "";
    /**
     * Read only when a tap happens, so it must be set before any row can be clicked.
     */
    public ActionCallBack actionCallBack;

    public BuyPackageAllCategoryAdapter(MyIM3New context) {
        this.activity = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public void setIMStore(boolean imStore) {
        this.imStore = imStore;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setTebusBanner(String tebusBanner) {
        this.tebusBanner = tebusBanner;
    }

    public void setReferral_itemId(String referral_itemId) {
    }

    public void setReferral_moduleId(String referral_moduleId) {
    }

    public void setReferral_orderId(String referral_orderId) {
    }

    public void setReferral_position(String referral_position) {
    }

    public void setReferral_screen_name(String referral_screen_name) {
    }

    public void setTopUpLangsung(boolean topUpLangsung) {

    }

    /**
     * Reads the item at position, stamps its order number and wires the click, then runs one of
     * three layout branches, then the shared temp-logo and title steps. Any exception is logged
     * and ends this binding early, leaving the later views as a previous binding set them.
     */
    @Override
    public void onBindViewHolder(@NonNull BuyPackageAllCategoryViewHolder holder, final int position) {
        try {
            final JSONObject item = items.getJSONObject(position);
            // Writes a 1-based order number into the stored JSON object itself, since org.json
            // returns the contained object, so position 0 becomes referral_orderId 1 and the value
            // travels with the item to the callback; rebinding just overwrites it.
            item.put("referral_orderId", position + 1);
            holder.rowCard.setOnClickListener(v -> actionCallBack.onSelectedPackageItem("rekomendasi", item));
            holder.packName.setText(item.optString("package_name"));
            // Regular-package branch, taken only when both flags are false, matching the
            // item_buy_pack_all_categories layout.
            if (!content && !imStore) {
                // The key is the lower-cased literal "package_ribbon"; an empty or missing ribbon
                // hides the label with INVISIBLE, so it still keeps its space in the row.
                if (Utils.isNullOrEmpty(item.optString("PACKAGE_RIBBON".toLowerCase()))) {
                    holder.offers.setVisibility(View.INVISIBLE);
                } else {
                    holder.offers.setText(item.optString("PACKAGE_RIBBON".toLowerCase()));
                    holder.offers.setVisibility(View.VISIBLE);
                }
                // ORs in the strike-through flag, so repeated binds leave it set once; offerPrice
                // receives original_tariff from the call below.
                holder.offerPrice.setPaintFlags(holder.offerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Utils.setPackagePrice(activity, item.optString("original_tariff"), item.optString("tariff"), holder.offerPrice, holder.actualPrice);
                // In low-quota mode the bundled globe drawable is shown instead of fetching
                // category_main_icon; the same drawable is also the fallback passed to loadImage.
                if (activity.isLowQuotamyIM3) {
                    Glide.with(activity).load(R.drawable.ic_basic_globe_im_3).into(holder.packImage);
                } else
                    activity.loadImage(holder.packImage, item.optString("CATEGORY_MAIN_ICON".toLowerCase()), R.drawable.ic_basic_globe_im_3);
                // duration_month comes from the item's attributes via Utils.getAttributes; without
                // it the label turns INVISIBLE, so the row height stays the same.
                String text = Utils.getAttributes(item).optString("duration_month");
                if (!Utils.isNullOrEmpty(text)) {
                    holder.validDate.setText(text);
                    holder.validDate.setVisibility(View.VISIBLE);
                } else {
                    holder.validDate.setVisibility(View.INVISIBLE);
                }
                // The first row also shows the tebus banner when one is set
                if (position == 0 && holder.iconContainer != null && holder.icon != null && holder.shimmerView != null) {
                    // An empty tebusBanner collapses the whole container with GONE.
                    if (Utils.isNullOrEmpty(tebusBanner)) {
                        holder.iconContainer.setVisibility(View.GONE);
                    } else {
                        // The shimmer starts before the banner load, and the listener below stops
                        // it.
                        holder.shimmerView.startShimmer();
                        holder.shimmerView.setVisibility(View.VISIBLE);
                        holder.iconContainer.setVisibility(View.VISIBLE);
                        holder.icon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                        if (holder.contentCard != null) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.contentCard.getLayoutParams();
                            // The card's top margin is the _minus16sdp dimension while the banner
                            // icon shows and 0 in low-quota mode; requestLayout makes the new
                            // margin take effect.
                            int yElevation = activity.isLowQuotamyIM3 ? 0 : (int) activity.getResources().getDimension(R.dimen._minus16sdp);
                            params.setMargins(0, yElevation, 0, 0);
                            holder.contentCard.requestLayout();
                        }
                        activity.loadImage(activity, holder.icon, tebusBanner, new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                // On failure the shimmer stops but stays visible, while success
                                // also hides it. Returning false in either case lets Glide go on
                                // and set the result on the view itself.
                                holder.shimmerView.stopShimmer();
                                return false;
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
                    }
                } else if (holder.iconContainer != null) {
                    // Other rows never show the banner, so a recycled first-row holder is reset.
                    holder.iconContainer.setVisibility(View.GONE);
                    // The margins reset to zero so that a holder reused from row 0 drops the
                    // banner offset.
                    if (holder.contentCard != null) {
                        ((ViewGroup.MarginLayoutParams) holder.contentCard.getLayoutParams()).setMargins(0, 0, 0, 0);
                        holder.contentCard.requestLayout();
                    }
                }
            } else if (imStore) {
                // IM store branch: the row card gets _10sdp side and bottom margins and a _1sdp
                // top margin.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rowCard.getLayoutParams();
                int xMargin = (int) activity.getResources().getDimension(R.dimen._10sdp);
                int topMargin = (int) activity.getResources().getDimension(R.dimen._1sdp);
                params.setMargins(xMargin, topMargin, xMargin, xMargin);
                holder.rowCard.requestLayout();
                holder.title.setText(item.optString("partner"));
                // Overwrites the package_name set earlier with the store item's title.
                holder.packName.setText(item.optString("title"));
                holder.topUp.setText(activity.getResources().getString(R.string.tul));
                // The icon height is fixed at 121 viewport units before the wide image loads into
                // it.
                holder.icon.getLayoutParams().height = activity.getSizeByViewport(121);
                activity.loadImage(activity, holder.icon, item.optString("imagewide"), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Here a failed load both stops and hides the shimmer, the same as a
                        // successful one.
                        holder.shimmerView.stopShimmer();
                        holder.shimmerView.setVisibility(View.GONE);
                        return false;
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
            } else {
                // Content-search branch, taken when content is set. In low-quota mode the icon is
                // hidden and the card margin is 0; otherwise the card takes the _minus16sdp top
                // margin, as in the first regular row.
                holder.icon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.contentCard.getLayoutParams();
                int yElevation = activity.isLowQuotamyIM3 ? 0 : (int) activity.getResources().getDimension(R.dimen._minus16sdp);
                params.setMargins(0, yElevation, 0, 0);
                holder.contentCard.requestLayout();

                // The package area gets a fixed height of 40 viewport units.
                holder.packageLayout.getLayoutParams().height = activity.getSizeByViewport(40);

                holder.packName.setText(item.optString("package_name"));
                String text = Utils.getAttributes(item).optString("duration_month");
                if (!Utils.isNullOrEmpty(text)) {
                    holder.validity.setText(text);
                    holder.validity.setVisibility(View.VISIBLE);
                } else {
                    // Here a missing duration collapses the label with GONE, while regular rows
                    // use INVISIBLE.
                    holder.validity.setVisibility(View.GONE);
                }

                // ConstraintLayout reads the ratio as width:height, so a 300 px wide icon gets
                // about 110 px of height (300 × 0.365 = 109.5).
                ConstraintLayout.LayoutParams iconHolderParams = (ConstraintLayout.LayoutParams) holder.icon.getLayoutParams();
                iconHolderParams.dimensionRatio = "1:0.365";
                // The image key is chosen by content: package_highlight_image when it is set,
                // package_banner_image otherwise.
                activity.loadImage(activity, holder.icon, item.optString(content ? "PACKAGE_HIGHLIGHT_IMAGE".toLowerCase() : "package_banner_image"), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        holder.shimmerView.stopShimmer();
                        holder.shimmerView.setVisibility(View.GONE);
                        return false;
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
                // The old price comes from original_tariff into priceOld, and the current tariff
                // goes into price.
                Utils.setPackagePrice(activity, item.optString("original_tariff"), item.optString("tariff"), holder.priceOld, holder.price);
            }
            // Runs for every layout: when tempLogo is present, it becomes a 40×40 viewport-unit
            // square with _8sdp padding on each side.
            if (holder.tempLogo != null) {
                holder.tempLogo.getLayoutParams().width = activity.getSizeByViewport(40);
                holder.tempLogo.getLayoutParams().height = activity.getSizeByViewport(40);
                int padding = (int) activity.getResources().getDimension(R.dimen._8sdp);
                holder.tempLogo.setPadding(padding, padding, padding, padding);
            }

            // With a shimmer wrapper, the logo loads with a listener that stops the shimmer;
            // without one, the plain overload with a round placeholder drawable is used.
            if (holder.tempLogoShimmer != null) {
                final ShimmerFrameLayout shimmer = holder.tempLogoShimmer;
                holder.tempLogoShimmer.startShimmer();
                holder.tempLogoShimmer.setVisibility(View.VISIBLE);
                activity.loadImage(activity, holder.tempLogo, "https://images.example/api/v1/image?id=d95db4f5-7de5-4b4d-9f8d-adf4ad07884f", new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // As with the banner, a failed load stops the shimmer but leaves it
                        // visible.
                        shimmer.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = (Drawable) resource;
                        return hideShimmer();
                    }

                    private boolean hideShimmer() {
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else if (holder.tempLogo != null) {
                activity.loadImage(holder.tempLogo,
                        "https://images.example/api/v1/image?id=d95db4f5-7de5-4b4d-9f8d-adf4ad07884f", R.drawable.bg_shimmer_placeholder_round);

            }
            // A fixed English title and description are set on every row, whatever the item data.
            holder.tempTitle.setText("Recommendation");
            holder.tempDesc.setText("Additional quota in certain areas");
        } catch (Exception e) {
            // The exception is logged and swallowed, and the remaining steps of this binding are
            // skipped.
            TraceUtils.logException(e);
        }
    }

    /**
     * Layout precedence: with both flags false the row uses item_buy_pack_all_categories;
     * otherwise content picks item_content_search even when imStore is also set, and only imStore
     * alone gives item_imstore. The flags are read when a holder is created, so changing them
     * later needs new holders.
     */
    @NonNull
    @Override
    public BuyPackageAllCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout depends on whether the list shows regular packages, content search results or IM store items
        return new BuyPackageAllCategoryViewHolder(LayoutInflater.from(activity).inflate(!content && !imStore ? R.layout.item_buy_pack_all_categories : content ? R.layout.item_content_search : R.layout.item_imstore, parent, false));
    }

    /**
     * Holds every view that any binding branch touches. findViewById returns null for ids the
     * inflated layout lacks, which is why binding null-checks iconContainer, contentCard,
     * shimmerView, icon, tempLogo and tempLogoShimmer where a layout may lack them.
     */
    public static class BuyPackageAllCategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardView rowCard;
        public final ImageView packImage;
        public final ViewGroup iconContainer;
        public final CustomTextView title;
        public final CustomTextView topUp;
        public final CardView contentCard;
        public final CustomTextView packName;
        public final CustomTextView offerPrice;
        public final ViewGroup packageLayout;
        public final CustomTextView priceOld;
        public final CustomTextView validity;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerView;
        public final CustomTextView price;
        public final CustomTextView validDate;
        public final CustomTextView offers;
        public final CustomTextView actualPrice;
        public final ImageView tempLogo;
        public final ShimmerFrameLayout tempLogoShimmer;
        public final CustomTextView tempDesc;
        public final CustomTextView tempTitle;

        public BuyPackageAllCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            packName = itemView.findViewById(R.id.tvPackName);
            offerPrice = itemView.findViewById(R.id.tvOfferPrice);
            packageLayout = itemView.findViewById(R.id.llPackage);
            priceOld = itemView.findViewById(R.id.tvPriceOld);
            validity = itemView.findViewById(R.id.tvValidity);
            icon = itemView.findViewById(R.id.ivIcon);
            shimmerView = itemView.findViewById(R.id.shimmerView);
            price = itemView.findViewById(R.id.tvPrice);
            validDate = itemView.findViewById(R.id.tvValidDate);
            offers = itemView.findViewById(R.id.tvOffers);
            actualPrice = itemView.findViewById(R.id.tvActualPrice);
            rowCard = itemView.findViewById(R.id.cvRow);
            packImage = itemView.findViewById(R.id.ivPack);
            iconContainer = itemView.findViewById(R.id.clIcon);
            title = itemView.findViewById(R.id.tvTitle);
            topUp = itemView.findViewById(R.id.tvTopUp);
            contentCard = itemView.findViewById(R.id.cvContentPackage);
            tempLogo = itemView.findViewById(R.id.ivTempLogo);
            tempLogoShimmer = itemView.findViewById(R.id.shimmerViewTempLogo);
            tempDesc = itemView.findViewById(R.id.tvTempDesc);
            tempTitle = itemView.findViewById(R.id.tvTempTitle);

        }
    }

    /**
     * Receives the tapped item; this adapter always passes the source "rekomendasi" and an item
     * already stamped with referral_orderId.
     */
    public interface ActionCallBack {
        void onSelectedPackageItem(String source, JSONObject selectedPackage);
    }
}
