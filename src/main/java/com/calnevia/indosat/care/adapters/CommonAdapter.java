/*
 * Turns a JSONArray of rows into RecyclerView item views, with one layout family per adapter
 * chosen by the integer type field. onCreateViewHolder inflates a layout for that type and wraps
 * it in one of the nested holder classes. onBindViewHolder switches on the same type, casts the
 * holder to the matching class and fills it from items, either inline or through a bindX helper.
 * Callers set type, items, metaData, width, height, the click listener and the placeholder before
 * rows are laid out, because the binders read these fields each time a row is bound. Most image
 * rows share one pattern: start a shimmer, load the image through the hosting activity, and stop
 * or hide the shimmer from the Glide listener. Most bind paths wrap their work in a try that logs
 * any exception through TraceUtils, so a malformed row is left partly filled instead of ending the
 * list.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.ui.common.adapter.listeners.FavouriteClickListener;
import app.ui.common.adapter.listeners.LowQuotaClickListener;
import app.ui.common.adapter.listeners.PackageNewClickListener;
import app.ui.common.adapter.listeners.SearchResultClickListener;
import app.ui.common.adapter.listeners.SubscriptionClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements FavoriteUpdates.OnFavoriteChanged so that a favourite toggle elsewhere can rewrite
 * the matching row, but only adapters of type 19 act on it. All state is public and mutable. A row
 * is bound from whatever the fields hold when RecyclerView asks for it, so changing a field
 * without notifying RecyclerView leaves rows that are already bound unchanged.
 */
public class CommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FavoriteUpdates.OnFavoriteChanged {

    /**
     * Module-level settings for the list. Its integer moduleid can mark package rows as offers,
     * and its partner_image and partner strings are fallbacks for the ecommerce and video partner
     * logos. The constructor and setMetaData both replace null with an empty object.
     */
    public JSONObject metaData;
    /**
     * Row data, with one JSONObject per row. Types 21, 22, 23 and 56 instead wrap each row's
     * content in a nested items array and show its first element. Several binders write
     * referral_orderId into these objects, so the caller's array changes in place. clear() sets
     * this field to null, and getItemCount treats that as zero rows.
     */
    public JSONArray items = new JSONArray();
    /**
     * Single listener shared by every row that uses it. It receives the clicked view, so binders
     * that also tag itemView with the row position let it tell rows apart. Some package types
     * replace it per row with their own listener classes.
     */
    public View.OnClickListener onItemClickListener = null;
    /**
     * Layout code for the whole adapter. Every row reports this value as its view type, and both
     * onCreateViewHolder and onBindViewHolder switch on it. A value that neither switch lists
     * falls through to the plain banner layout and bindBanner. Set it through setType before the
     * first layout pass.
     */
    public int type;
    /**
     * Pixel width written onto each row's layout params. Most types apply it only when it is
     * positive, some when it is non-zero, and type 60 applies it unconditionally. The default 0
     * leaves the layout's own width wherever a guard exists.
     */
    public int width = 0;
    /**
     * Height counterpart of width, with the same kinds of guards. Type 8 writes it
     * unconditionally, and type 18 also sizes its logo to half of it.
     */
    public int height;
    /**
     * Drawable resource used by types 8 and 18 as both the Glide placeholder and the error image.
     * It is set through setDefaultPlaceHolder.
     */
    public int placeholderResId;
    /**
     * Hosting activity, cast from the constructor's Context, so constructing the adapter with any
     * other Context type throws ClassCastException. The binders use its isLowQuotamyIM3 flag, its
     * loadImage overloads, getSizeByViewport and getItemPosition.
     */
    public final MyIM3 activity;
    /**
     * When true, getItemCount reports twice the number of items, and the two banner binders map
     * each position back with a modulo. The banner sequence therefore runs through twice.
     */
    public boolean circularLoop;
    /**
     * Selection indices held for callers through the getters and setters. No binding path reads
     * them.
     */
    public int selectedItemPosition = 0;
    public int selectedModulePosition = 0;
    /**
     * Language code read once from AppPreferences at construction. Because the field is final, a
     * later language change takes effect only in a new adapter. Only type 16 uses it.
     */
    public final String language;

    /**
     * Starts with an empty metaData so that offer detection and partner fallbacks work before
     * setMetaData is called. items starts as an empty array, so a fresh adapter reports zero rows.
     */
    public CommonAdapter(Context context) {
        metaData = new JSONObject();
        activity = (MyIM3) context;
        AppPreferences preferences = AppPreferences.getInstance(activity);
        language = preferences.getFromStore("language");
    }

    @Override
    public int getItemCount() {
        // Without circularLoop the count is items.length(). With circularLoop it doubles, so 4
        // items give 8 rows. A null items, as after clear(), gives 0 either way. Only bindBanner
        // and bindBannerPlain reduce positions modulo the length, so the doubled count matches
        // those two binders.
        return circularLoop ? (items != null ? items.length() * 2 : 0) : (items != null ? items.length() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the adapter-wide type for every position, so RecyclerView pools all rows as a
        // single view type.
        return type;
    }

    public JSONArray getItems() {
        // Returns the live array, the same objects the binders stamp with referral_orderId.
        return items;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public int getSelectedModulePosition() {
        return selectedModulePosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        switch (type) {
            // Types 7, 996 and 997 all use ContactViewHolderSubscriptions, each with its own
            // layout from onCreateViewHolder. A field whose id is missing from the inflated layout
            // is null, which is why topSearchCard, icon and shimmerView are checked before use.
            case 7:
            case 997:
            case 996:
                try {
                    final ContactViewHolderSubscriptions holder = (ContactViewHolderSubscriptions) holder1;

                    // A positive width or height overrides the inflated layout's size on every
                    // bind. At 0 the layout's own dimensions stay.
                    if (width > 0) {
                        holder.itemView.getLayoutParams().width = width;
                    }

                    if (height > 0) {
                        holder.itemView.getLayoutParams().height = height;
                    }

                    // Writes the 1-based row number into the item as referral_orderId before the
                    // click listener is built with that item, so position 0 stores 1.
                    // JSONObject.put returns the same object, so jsonObject is the live element of
                    // items. A missing element makes optJSONObject return null, the put then
                    // throws, and the catch logs it.
                    final JSONObject jsonObject = items.optJSONObject(position).put("referral_orderId", position + 1);
                    final String packageName = jsonObject.optString("package_name");
                    holder.itemView.setOnClickListener(new SubscriptionClickListener(this, packageName, jsonObject));
                    holder.packName.setText(packageName);
                    // Validity comes from the item's attributes through Utils.getAttributes, not
                    // from a top-level key. An empty result sets the view to GONE, which collapses
                    // its space.
                    String validity = Utils.getAttributes(jsonObject).optString("duration_month");
                    if (!Utils.isNullOrEmpty(validity)) {
                        holder.validity.setText(validity);
                        holder.validity.setVisibility(View.VISIBLE);
                    } else {
                        holder.validity.setVisibility(View.GONE);
                    }
                    // When the activity's isLowQuotamyIM3 flag is set, the card margins are zeroed
                    // and the icon and its shimmer are hidden.
                    if (holder.topSearchCard != null && activity.isLowQuotamyIM3) {
                        ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams) holder.topSearchCard.getLayoutParams();
                        mlp.setMargins(0, 0, 0, 0);
                        holder.topSearchCard.setLayoutParams(mlp);
                    }
                    if (holder.icon != null) {
                        holder.icon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                    }
                    // Shimmer pattern used throughout the adapter. The shimmer is started and
                    // shown, and the image is loaded through the activity with a listener. Success
                    // stops and hides the shimmer, while failure only stops it, so the frame stays
                    // visible. Both callbacks return false, so Glide still delivers the resource
                    // or the error to the target as usual.
                    if (holder.shimmerView != null) {
                        holder.shimmerView.startShimmer();
                        holder.shimmerView.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

                        // The key is written in upper case and lowered at runtime, so the item is
                        // read under package_highlight_image.
                        activity.loadImage(activity, holder.icon, jsonObject.optString("PACKAGE_HIGHLIGHT_IMAGE".toLowerCase()), new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.shimmerView.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The success path stops and hides the shimmer through a small
                                // helper declared on the anonymous listener. The same helper shape
                                // repeats for every image load below.
                                return hideShimmer();
                            }

                            public boolean hideShimmer() {
                                holder.shimmerView.stopShimmer();
                                holder.shimmerView.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        // Layouts without a shimmer frame load the image directly. This overload
                        // is given -1 as its third argument, where the other types pass
                        // R.color.shimmer_placeholder.
                        activity.loadImage(holder.icon, jsonObject.optString("PACKAGE_HIGHLIGHT_IMAGE".toLowerCase()), -1);
                    }


                    // Utils.setPackagePrice receives both tariff strings and the two price views.
                    // Whether the old price is shown or hidden is decided inside that helper.
                    Utils.setPackagePrice(activity, jsonObject.optString("original_tariff"), jsonObject.optString("tariff"), holder.priceOld, holder.price);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                break;
            // Package card types. Type 998 inflates a different layout into the same
            // ContactViewHolderPackageNew, so the fields only it uses are sized inside the type
            // check below. Types 14 and 46 use the card but are not offers by type alone.
            case 14:
            case 15:
            case 45:
            case 46:
            case 51:
            case 58:
            case 998:
            case 999:
                try {
                    final ContactViewHolderPackageNew holder = (ContactViewHolderPackageNew) holder1;

                    if (width > 0) {
                        holder.itemView.getLayoutParams().width = width;
                    }

                    if (height > 0) {
                        holder.itemView.getLayoutParams().height = height;
                    }

                    // Same stamp as the subscription case: position 2 stores referral_orderId 3 in
                    // the live item before PackageNewClickListener is created with that item.
                    final JSONObject jsonObject = items.optJSONObject(position).put("referral_orderId", position + 1);
                    final String name = jsonObject.optString("package_name");
                    boolean isOffer = false;

                    // A row counts as an offer if either the adapter type or metaData's moduleid
                    // is 15, 45, 51 or 58. Type 14 with moduleid 45 is an offer. Type 46 with no
                    // moduleid is not, because optInt then gives 0. Both inputs are adapter-wide,
                    // so every row of one adapter gets the same result.
                    int moduleId = metaData.optInt("moduleid");
                    if (type == 15 ||
                            type == 45 ||
                            type == 58 ||
                            type == 51 ||
                            moduleId == 15 ||
                            moduleId == 45 ||
                            moduleId == 58 ||
                            moduleId == 51) {
                        isOffer = true;
                    }

                    final boolean finalIsOffer = isOffer;

                    // PackageNewClickListener receives this adapter, the package name, the live
                    // item and the offer flag. It replaces any listener left on a recycled view.
                    holder.itemView.setOnClickListener(new PackageNewClickListener(this, name, jsonObject, finalIsOffer));

                    // Offers get the fixed best-offer label in white on red with a flame icon.
                    // Other rows show package_ribbon in red on a light tint with a gift icon. An
                    // empty ribbon makes the label INVISIBLE, which keeps its space.
                    if (isOffer) {
                        holder.promoText.setText(activity.getResources().getString(R.string.bestoffer));
                        holder.promoText.setTextColor(Color.WHITE);
                        holder.promoText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red_primary)));
                        holder.promoText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_flame_white), null, null, null);
                    } else {
                        holder.promoText.setVisibility(Utils.isNullOrEmpty(jsonObject.optString("package_ribbon")) ? View.INVISIBLE : View.VISIBLE);
                        holder.promoText.setText(jsonObject.optString("package_ribbon"));
                        holder.promoText.setTextColor(ContextCompat.getColor(activity, R.color.red_primary));
                        holder.promoText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red10)));
                        holder.promoText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_shopping_gift_im3), null, null, null);
                    }

                    holder.packName.setText(name);
                    String validity = Utils.getAttributes(jsonObject).optString("duration_month");

                    if (!Utils.isNullOrEmpty(validity)) {
                        holder.validity.setText(validity);
                        holder.validity.setVisibility(View.VISIBLE);
                    } else {
                        holder.validity.setVisibility(View.GONE);
                    }
                    // Only type 14 raises the card elevation and its maximum. The other types keep
                    // whatever the layout defines.
                    if (type == 14) {
                        holder.rowCard.setElevation(activity.getResources().getDimension(R.dimen._6sdp));
                        holder.rowCard.setMaxCardElevation(activity.getResources().getDimension(R.dimen._6sdp));
                    }
                    Utils.setPackagePrice(activity, jsonObject.optString("original_tariff"), jsonObject.optString("tariff"), holder.priceOld, holder.price);
                    // The type-998 layout is resized in viewport units unless the low-quota flag
                    // is set. The content becomes 188 by 88, and the icon becomes 92 by 88 with 25
                    // units of right padding. Under the flag the layout's own sizes stay.
                    if (type == 998) {
                        if (!activity.isLowQuotamyIM3) {
                            holder.contentLayout.getLayoutParams().width = activity.getSizeByViewport(188);
                            holder.contentLayout.getLayoutParams().height = activity.getSizeByViewport(88);
                            holder.categoryIcon.getLayoutParams().width = activity.getSizeByViewport(92);
                            holder.categoryIcon.getLayoutParams().height = activity.getSizeByViewport(88);
                            holder.categoryIcon.setPadding(0, 0, activity.getSizeByViewport(25), 0);
                        }
                        // Here the category icon and its shimmer are both hidden under the
                        // low-quota flag, while the image request still runs.
                        if (holder.shimmerCategoryIcon != null) {
                            holder.shimmerCategoryIcon.startShimmer();
                            holder.shimmerCategoryIcon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                            holder.categoryIcon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

                            activity.loadImage(activity, holder.categoryIcon, jsonObject.optString("package_highlight_image"), new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.shimmerCategoryIcon.stopShimmer();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return hideShimmer();
                                }

                                public boolean hideShimmer() {
                                    holder.shimmerCategoryIcon.stopShimmer();
                                    holder.shimmerCategoryIcon.setVisibility(View.GONE);
                                    return false;
                                }
                            });
                        } else {
                            activity.loadImage(holder.categoryIcon, jsonObject.optString("package_highlight_image"), R.color.shimmer_placeholder);
                        }
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                break;
            case 19:
                // Search results are bound by bindSearchResultPackage. postFavoriteChanged also
                // acts only for this type.
                bindSearchResultPackage((ContactViewHolderSearchResultPackage) holder1, position);
                break;
            case 16:
                final ContactViewHolderRecommendedNew holder4 = (ContactViewHolderRecommendedNew) holder1;
                try {
                    holder4.itemView.setOnClickListener(onItemClickListener);
                    // This case tests width != 0, so ViewGroup.LayoutParams.MATCH_PARENT (-1) or
                    // WRAP_CONTENT (-2) passed to setWidth is applied here, while the > 0 checks
                    // in other cases skip those values.
                    if (width != 0) {
                        holder4.itemView.getLayoutParams().width = width;
                    }

                    // getJSONObject throws JSONException for a missing or non-object element. The
                    // catch logs it, and the rest of the row is not bound.
                    final JSONObject jsonObject = items.getJSONObject(position);
                    String imageUrl = jsonObject.optString("category_banner_image");
                    // When commercial_attribute is present, its recommendation_image replaces
                    // category_banner_image. If that inner key is absent, optString yields an
                    // empty URL and there is no fallback to the banner image.
                    if (jsonObject.has("commercial_attribute")) {
                        imageUrl = jsonObject.getJSONObject("commercial_attribute").optString("recommendation_image");
                    }
                    // CENTER_CROP is set on every bind, so the image fills the tile and overflow
                    // is cropped, whatever the layout declares.
                    holder4.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    if (holder4.shimmerIcon != null) {
                        holder4.shimmerIcon.startShimmer();
                        holder4.shimmerIcon.setVisibility(View.VISIBLE);
                        activity.loadImage(activity, holder4.icon, imageUrl, new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder4.shimmerIcon.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return hideShimmer();
                            }

                            public boolean hideShimmer() {
                                holder4.shimmerIcon.stopShimmer();
                                holder4.shimmerIcon.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        activity.loadImage(activity, holder4.icon, imageUrl, R.color.shimmer_placeholder);
                    }

                    holder4.title.setText(jsonObject.optString("category_main"));
                    holder4.desc.setText(jsonObject.optString("category_subtitle"));
                    holder4.seeOffers.setText(R.string.see_offers);
                    // The default label is set first and replaced only when the stored language
                    // equals "id" ignoring case. Any other language, or an empty one, keeps
                    // R.string.see_offers.
                    if (language.trim().length() > 0 && language.equalsIgnoreCase("id")) {
                        holder4.seeOffers.setText(R.string.see_offers_id);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case 18:
                final ContactViewHolderRecommended holder2 = (ContactViewHolderRecommended) holder1;
                try {
                    // Width goes to both the row and the logo, while the logo takes half the
                    // height. A height of 240 gives a 120-pixel logo, and because integer division
                    // drops the remainder, 241 also gives 120.
                    if (width != 0) {
                        holder2.itemView.getLayoutParams().width = width;
                        holder2.logo.getLayoutParams().width = width;
                    }

                    if (height != 0) {
                        holder2.itemView.getLayoutParams().height = height;
                        holder2.logo.getLayoutParams().height = (height / 2);
                    }

                    holder2.itemView.setOnClickListener(onItemClickListener);
                    // The tag is the constant 18, not the position, so it is the same for every
                    // row of this adapter.
                    holder2.itemView.setTag(18);
                    final JSONObject jsonObject = items.getJSONObject(position);
                    holder2.title.setText(Utils.capitalizeWords(jsonObject.optString("category")));
                    // Text sizes come from dimension resources already converted to pixels and are
                    // applied with COMPLEX_UNIT_PX, so they are not scaled a second time.
                    holder2.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen._10sdp));
                    holder2.title.setTextColor(ContextCompat.getColor(activity, R.color.greyish));
                    holder2.desc.setText(jsonObject.optString("productname"));
                    holder2.desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen._12sdp));
                    // The points label is the formatted productpoints followed by R.string.pts and
                    // " >". Utils.fetchDecimalformatter decides the digit grouping.
                    holder2.seeOffers.setText(Utils.fetchDecimalformatter(jsonObject.optString("productpoints")).concat(activity.getResources().getString(R.string.pts)).concat(" >"));

                    final String logoUrl = jsonObject.optString("imagepath");

                    if (height != 0) {
                        holder2.itemView.getLayoutParams().height = height;
                    }
                    if (width != 0) {
                        holder2.itemView.getLayoutParams().width = width;
                    }

                    // Loads the logo with Glide directly instead of through the activity. The
                    // timeout is 180000 ms, which is three minutes, and placeholderResId serves
                    // for both the loading and the error state.
                    RequestOptions options = new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
                    RequestBuilder<Drawable> dr = Glide.with(activity).load(logoUrl).timeout(180000);
                    dr.apply(options).into(holder2.logo);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;

            case 8:
                final ContactViewHolderNews holder3 = (ContactViewHolderNews) holder1;
                try {
                    final JSONObject jsonObject = items.getJSONObject(position);
                    holder3.itemView.setOnClickListener(onItemClickListener);
                    // Type 8 writes the adapter's height without a positive check, so news rows
                    // always take that value.
                    holder3.itemView.getLayoutParams().height = height;
                    if (type == 2)
                        holder3.itemView.getLayoutParams().width = width;
                    // The image URL is the item's src key. Glide shows placeholderResId until the
                    // image loads, and again if the load fails.
                    final String logoUrl = jsonObject.optString("src");
                    RequestOptions options = new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
                    RequestBuilder<Drawable> dr = Glide.with(activity).load(logoUrl).timeout(180000);
                    dr.apply(options).into(holder3.image);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;

            // Types 32 and 33 share ContactViewHolderCashback, but onCreateViewHolder inflates a
            // different layout for each. Both show the item's title and its src image.
            case 33:
            case 32:
                final ContactViewHolderCashback holder5 = (ContactViewHolderCashback) holder1;
                try {
                    if (width > 0) {
                        holder5.itemView.getLayoutParams().width = width;
                    }

                    if (height > 0) {
                        holder5.itemView.getLayoutParams().height = height;
                    }

                    holder5.itemView.setOnClickListener(onItemClickListener);
                    final JSONObject jsonObject = items.optJSONObject(position);
                    holder5.title.setText(jsonObject.optString("title"));

                    // shimmerIcon is null when the inflated layout has no such id. In that case
                    // the icon loads with the shimmer placeholder color and no shimmer.
                    if (holder5.shimmerIcon != null) {
                        holder5.shimmerIcon.startShimmer();
                        holder5.shimmerIcon.setVisibility(View.VISIBLE);
                        activity.loadImage(activity, holder5.icon, jsonObject.optString("src"), new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder5.shimmerIcon.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return hideShimmer();
                            }

                            public boolean hideShimmer() {
                                holder5.shimmerIcon.stopShimmer();
                                holder5.shimmerIcon.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    } else {
                        activity.loadImage(holder5.icon, jsonObject.optString("src"), R.color.shimmer_placeholder);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;

            case 1001:
                // Type 1001 is created by the default branch of onCreateViewHolder, which yields
                // the plain banner holder that bindBannerPlain expects.
                bindBannerPlain((ContactViewHolderBanner) holder1, position);
                break;
            case 22:
            case 28:
                bindVideoHighlight((ContactViewHolderVideoHightlight) holder1, position);
                break;
            case 23:
            case 29:
                bindEcommerceHighlight((ContactViewHolderEcommerceHightlight) holder1, position);
                break;
            case 21:
            case 192:
            case 193:
            case 194:
                // All four news types share ContactViewHolderNewsHighlight. Types 21 and 193
                // inflate one layout, and 192 and 194 another.
                bindNewsHighlight((ContactViewHolderNewsHighlight) holder1, position);
                break;
            case 20:
            case 48:
            case 92:
            case 995:
                // Type 92 uses a different layout from 20, 48 and 995. Type 48 switches to the
                // low-quota layout under the activity flag, and bindIMPoin branches on the same
                // condition.
                bindIMPoin((ContactViewHolderIMPoin) holder1, position);
                break;
            case 41:
                bindGamesClub((ContactViewHolderGamesClub) holder1, position);
                break;
            case 52:
                bindFavourite((ContactViewHolderFavourite) holder1, position);
                break;
            case 56:
                bindIMStore((ContactViewHolderIMStore) holder1, position);
                break;
            case 53:
            case 54:
            case 55:
                bindLowQuota((ContactViewHolderLowQuota) holder1, position);
                break;
            case 60:
                bindTipsOfDay((ContactViewHolderTipsOfDay) holder1);
                break;
            case 50:
                bindStoreOutlet((ContactViewHolderStoreOutlet) holder1, position);
                break;
            default:
                // Any type not listed above ends up here, which matches the default banner holder
                // from onCreateViewHolder.
                bindBanner((ContactViewHolderBanner) holder1, position);
                break;
        }
    }

    /**
     * Binds the first item whatever the position, so every row of a type-60 adapter shows the same
     * tip. Color.parseColor throws IllegalArgumentException on an empty or malformed link_color or
     * bgcolor. The catch then skips the rest of the bind, including the click listener on
     * tipsCard.
     */
    public final void bindTipsOfDay(final ContactViewHolderTipsOfDay holder) {
        try {
            // optJSONObject(0) is null when items is empty, so the next line throws and the catch
            // logs it.
            JSONObject jsonObject = items.optJSONObject(0);
            holder.tipsTitle.setText(jsonObject.optString("title"));
            holder.bannerTitle.setText(jsonObject.optString("title"));
            holder.bannerDesc.setText(jsonObject.optString("desc"));
            holder.activateLink.setTextColor(Color.parseColor(jsonObject.optString("link_color")));
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.itemView.getLayoutParams().width = width;

            // Appends " >" to a non-empty link_title, so "More" becomes "More >". An empty title
            // clears the text.
            holder.activateLink.setText(jsonObject.optString("link_title").isEmpty() ? "" : jsonObject.optString("link_title") + " >");

            // Under the low-quota flag the tip image is a bundled drawable, and the shimmer is
            // stopped and hidden at once. Otherwise an empty image key tints the image with
            // bgcolor instead of loading anything.
            if (activity.isLowQuotamyIM3) {
                holder.shimmerTips.stopShimmer();
                holder.shimmerTips.setVisibility(View.GONE);
                // Glide loads a drawable resource here, so the tip image needs no network request.
                Glide.with(activity).load(R.drawable.myim_default).into(holder.tipsImage);
            } else {
                if (jsonObject.optString("image").isEmpty()) {
                    holder.tipsImage.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(jsonObject.optString("bgcolor"))));
                } else {
                    activity.loadImage(activity, holder.tipsImage, jsonObject.optString("image"), new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.shimmerTips.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return hideShimmer();
                        }

                        public boolean hideShimmer() {
                            holder.shimmerTips.stopShimmer();
                            holder.shimmerTips.setVisibility(View.GONE);
                            return false;
                        }
                    });
                }
            }

            // The background follows the same split. The low-quota path paints bgcolor directly.
            // The normal path loads bgimage when present, otherwise bgcolor with a fallback. The
            // image and the background share one shimmer, so whichever load succeeds first hides
            // it.
            if (activity.isLowQuotamyIM3) {
                holder.shimmerTips.stopShimmer();
                holder.shimmerTips.setVisibility(View.GONE);
                holder.tipsBackground.setBackgroundColor(Color.parseColor(jsonObject.optString("bgcolor")));
            } else {
                if (jsonObject.optString("bgimage").isEmpty()) {
                    // bgcolor is used only when it is longer than six characters. "#1A2B3C" has
                    // seven characters and is parsed, while "1A2B3C" or an empty string switches
                    // to the fixed fallback color. A six-character value without # therefore never
                    // reaches parseColor.
                    holder.tipsBackground.setBackgroundColor(Color.parseColor(jsonObject.optString("bgcolor").isEmpty() || jsonObject.optString("bgcolor").length() <= 6 ? "#FFCD00" : jsonObject.optString("bgcolor")));
                } else {
                    activity.loadImage(activity, holder.tipsBackground, jsonObject.optString("bgimage"), new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.shimmerTips.stopShimmer();
                            // When the background image fails to load, the background is painted
                            // from bgcolor instead.
                            holder.tipsBackground.setBackgroundColor(Color.parseColor(jsonObject.optString("bgcolor")));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return hideShimmer();
                        }

                        public boolean hideShimmer() {
                            holder.shimmerTips.stopShimmer();
                            holder.shimmerTips.setVisibility(View.GONE);
                            return false;
                        }
                    });
                }
            }

            // tipsCard passes its clicks to onItemClickListener when one is set, with the card as
            // the view. The field is read at click time, so a listener set after binding still
            // applies here.
            holder.tipsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view);
                    }
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds a purchasable package row for type 19. It uses the same referral_orderId stamp and
     * offer rule as the inline package cases. Its view names differ: bonus carries the label,
     * offerPrice the struck-through original tariff and actualPrice the current tariff.
     */
    public final void bindSearchResultPackage(ContactViewHolderSearchResultPackage holder, int position) {
        try {
            // The low-quota changes to the card margins and the icon run before the item is read,
            // so they apply even when the item is malformed.
            if (activity.isLowQuotamyIM3) {
                ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams) holder.packageCard.getLayoutParams();
                mlp.setMargins(0, 0, 0, 0);
                holder.packageCard.setLayoutParams(mlp);
            }

            holder.icon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
            if (width > 0) {
                holder.itemView.getLayoutParams().width = width;
            }

            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }

            // Stamped like the package cases. A missing row throws here, after the margin and icon
            // changes above have been applied.
            final JSONObject jsonObject = items.optJSONObject(position).put("referral_orderId", position + 1);
            final String name = jsonObject.optString("package_name");

            int moduleId = metaData.optInt("moduleid");
            boolean isOffer = false;
            if (type == 15 ||
                    type == 45 ||
                    type == 58 ||
                    type == 51 ||
                    moduleId == 15 ||
                    moduleId == 45 ||
                    moduleId == 58 ||
                    moduleId == 51) {
                isOffer = true;
            }

            final boolean finalIsOffer = isOffer;

            // SearchResultClickListener receives the adapter, the name, the live item and the
            // offer flag, and replaces any listener on a recycled view.
            holder.itemView.setOnClickListener(new SearchResultClickListener(this, name, jsonObject, finalIsOffer));
            if (finalIsOffer) {
                holder.bonus.setText(activity.getResources().getString(R.string.bestoffer));
                holder.bonus.setTextColor(Color.WHITE);
                holder.bonus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red_primary)));
                holder.bonus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_flame_white), null, null, null);
            } else {
                holder.bonus.setVisibility(Utils.isNullOrEmpty(jsonObject.optString("package_ribbon")) ? View.INVISIBLE : View.VISIBLE);
                holder.bonus.setText(jsonObject.optString("package_ribbon"));
                holder.bonus.setTextColor(ContextCompat.getColor(activity, R.color.red_primary));
                holder.bonus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red10)));
                holder.bonus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_shopping_gift_im3), null, null, null);
            }

            holder.title.setText(name);
            String validity = Utils.getAttributes(jsonObject).optString("duration_month");

            if (!Utils.isNullOrEmpty(validity)) {
                holder.validity.setText(validity);
                holder.validity.setVisibility(View.VISIBLE);
            } else {
                holder.validity.setVisibility(View.GONE);
            }

            Utils.setPackagePrice(activity, jsonObject.optString("original_tariff"), jsonObject.optString("tariff"), holder.offerPrice, holder.actualPrice);
            // Adds STRIKE_THRU_TEXT_FLAG with a bitwise OR, so the view's other paint flags are
            // kept. Adding it again on a recycled view changes nothing.
            holder.offerPrice.setPaintFlags(holder.offerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if (holder.shimmerView != null) {
                holder.shimmerView.startShimmer();
                holder.shimmerView.setVisibility(View.VISIBLE);
                // With a shimmer frame, the icon loads from the item's package_banner_image key.
                activity.loadImage(activity, holder.icon, jsonObject.optString("package_banner_image"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerView.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerView.stopShimmer();
                        holder.shimmerView.setVisibility(View.GONE);

                        return false;
                    }
                });
            } else {
                activity.loadImage(holder.icon, jsonObject.optString("package_highlight_image"), R.color.shimmer_placeholder);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds a low-quota package card for types 53 to 55. The icon is set GONE at the start and
     * nothing here makes it visible again, although its height is sized and its image is still
     * loaded into it.
     */
    public final void bindLowQuota(ContactViewHolderLowQuota holder, final int position) {
        try {
            holder.icon.setVisibility(View.GONE);
            if (width > 0) {
                holder.itemView.getLayoutParams().width = width;
            }

            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }

            // The same 1-based referral_orderId stamp as the other package rows, written into the
            // live item.
            final JSONObject jsonObject = items.optJSONObject(position).put("referral_orderId", position + 1);
            // This assignment is replaced below by LowQuotaClickListener, because a view keeps
            // only its last click listener.
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.packName.setText(jsonObject.optString("package_name"));
            Utils.setPackagePrice(activity, jsonObject.optString("original_tariff"), jsonObject.optString("tariff"), holder.offerPrice, holder.actualPrice);
            // The ribbon and duration_month are read straight from the item. An empty ribbon makes
            // bonus INVISIBLE, which keeps its space, while an empty duration makes validity GONE.
            String ribbon = jsonObject.optString("package_ribbon");
            if (!Utils.isNullOrEmpty(ribbon)) {
                holder.bonus.setText(ribbon);
                holder.bonus.setVisibility(View.VISIBLE);
            } else {
                holder.bonus.setVisibility(View.INVISIBLE);
            }

            String duration_month = jsonObject.optString("duration_month");
            if (!Utils.isNullOrEmpty(duration_month)) {
                holder.validity.setText(duration_month);

                holder.validity.setVisibility(View.VISIBLE);
            } else {
                holder.validity.setVisibility(View.GONE);
            }

            // The icon height is 121 viewport units converted by the activity, regardless of the
            // width and height fields.
            holder.icon.getLayoutParams().height = activity.getSizeByViewport(121);

            holder.itemView.setOnClickListener(new LowQuotaClickListener(this, jsonObject));

            if (holder.shimmerView != null) {
                holder.shimmerView.startShimmer();
                holder.shimmerView.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerView.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerView.stopShimmer();
                        holder.shimmerView.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(holder.icon, jsonObject.optString("image"), R.color.shimmer_placeholder);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postFavoriteChanged(String packageID, boolean isFavorite) {
        if (type == 19) {
            try {
                Integer updatePosition = activity.getItemPosition(this.items, packageID);
                if (updatePosition != null) {
                    JSONObject jsonObject = items.optJSONObject(updatePosition);

                    try {
                        jsonObject.put("isfavourite", isFavorite);
                        notifyItemChanged(updatePosition);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    public void setScreenName(String screenName) {
    }

    /**
     * Changes the count that getItemCount reports. Set it before RecyclerView first lays out rows,
     * or notify RecyclerView afterwards.
     */
    public void setCircularLoopItems(boolean circularLoop) {
        this.circularLoop = circularLoop;
    }

    /**
     * Used by types 8 and 18 as the Glide placeholder and error image.
     */
    public void setDefaultPlaceHolder(int placeHolder) {
        this.placeholderResId = placeHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder;
        switch (type) {
            case 14:
            case 15:
            case 45:
            case 46:
            case 51:
            case 58:
            case 999:
                // The layout for each type is chosen only here. Binders reach views through holder
                // fields, so a replacement layout must keep the ids each holder looks up.
                mViewHolder = new ContactViewHolderPackageNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_package_item_new, parent, false));
                break;
            case 998:
                mViewHolder = new ContactViewHolderPackageNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pagemodule_search_top, parent, false));
                break;
            case 19:
                mViewHolder = new ContactViewHolderSearchResultPackage(LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_buy_package_list_item, parent, false));
                break;
            case 7:
                mViewHolder = new ContactViewHolderSubscriptions(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription, parent, false));
                break;
            case 996:
                mViewHolder = new ContactViewHolderSubscriptions(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pagemodule_content, parent, false));
                break;
            case 997:
                mViewHolder = new ContactViewHolderSubscriptions(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pagemodule_search_top_conents, parent, false));
                break;
            case 8:
                mViewHolder = new ContactViewHolderNews(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_news_item, parent, false));
                break;
            case 53:
            case 54:
            case 55:
                mViewHolder = new ContactViewHolderLowQuota(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_low_quota, parent, false));
                break;
            case 41:
                mViewHolder = new ContactViewHolderGamesClub(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_games_club, parent, false));
                break;
            case 33:
                mViewHolder = new ContactViewHolderCashback(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashback, parent, false));
                break;
            case 32:
                mViewHolder = new ContactViewHolderCashback(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quicklink, parent, false));
                break;
            case 18:
                mViewHolder = new ContactViewHolderRecommended(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_recommeded_item, parent, false));
                break;
            case 16:
                mViewHolder = new ContactViewHolderRecommendedNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_impoin_nontelco_telco_products, parent, false));
                break;
            default: {
                // The plain banner layout is the fallback for every unlisted type, including 1001
                // and all types that bindBanner handles.
                mViewHolder = new ContactViewHolderBanner(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_banner_item_plain, parent, false));
                break;
            }
            case 22:
            case 28:
                mViewHolder = new ContactViewHolderVideoHightlight(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nativecontent_videos_highlight_new, parent, false));
                break;
            case 21:
            case 193:
                mViewHolder = new ContactViewHolderNewsHighlight(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nativecontent_news_highlight_new, parent, false));
                break;
            case 192:
            case 194:
                mViewHolder = new ContactViewHolderNewsHighlight(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_content_news_hignlight_new, parent, false));
                break;
            case 29:
            case 23:
                mViewHolder = new ContactViewHolderEcommerceHightlight(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nativecontent_ecommerce_highlight_new, parent, false));
                break;
            case 20:
            case 48:
            case 995:
                // Type 48 under the low-quota flag reuses the low-quota layout inside the IMPoin
                // holder, while 20 and 995 always get the rewards layout. bindIMPoin tests the
                // same two conditions to pick its fields, so creation and binding agree only while
                // the flag is unchanged.
                int tType = this.type;
                mViewHolder = new ContactViewHolderIMPoin(LayoutInflater.from(parent.getContext()).inflate(tType != 48 || !activity.isLowQuotamyIM3 ? R.layout.item_impoin_rewards_for_you : R.layout.item_low_quota, parent, false));
                break;
            case 92:
                mViewHolder = new ContactViewHolderIMPoin(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_impoin_nontelco_telco_products, parent, false));
                break;
            case 52:
                // Favourites reuse the low-quota layout with their own holder class.
                mViewHolder = new ContactViewHolderFavourite(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_low_quota, parent, false));
                break;
            case 56:
                mViewHolder = new ContactViewHolderIMStore(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imstore, parent, false));
                break;
            case 60:
                mViewHolder = new ContactViewHolderTipsOfDay(LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_tips_of_the_day, parent, false));
                break;
            case 50:
                mViewHolder = new ContactViewHolderStoreOutlet(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_outlet, parent, false));
                break;
        }
        return mViewHolder;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Stores the shared row listener. Binders read the field at bind time, so rows bound
        // earlier keep the previous listener until they are rebound. tipsCard is the exception,
        // because it reads the field on each click.
        this.onItemClickListener = listener;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setItems(JSONArray array) {
        try {
            // Keeps the caller's array itself, not a copy, and sends no notification, so the
            // caller must notify RecyclerView. The binders later write referral_orderId into its
            // objects.
            this.items = array;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setWidth(int width) {
        // Takes effect only on rows bound after the call.
        this.width = width;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public void setSelectedModulePosition(int selectedModulePosition) {
        this.selectedModulePosition = selectedModulePosition;
    }

    public void setType(int layoutType) {
        // Sets the layout code read by getItemViewType, onCreateViewHolder and the binders. Set it
        // before the adapter is attached.
        type = layoutType;
    }

    public void setMetaData(JSONObject moduleDetails) {
        // A null argument becomes an empty JSONObject, so the binders can call opt methods on
        // metaData without a null check.
        metaData = moduleDetails;
        if (metaData == null)
            metaData = new JSONObject();
    }

    public void clear() {
        // Drops the rows by nulling items, and getItemCount then returns 0. The caller still has
        // to notify RecyclerView.
        items = null;
    }

    /**
     * Binds a store card for type 56 from the first element of the row's nested items array. A row
     * without that array throws JSONException, which the catch logs. The partner string goes to
     * title and the item's title to packName.
     */
    public final void bindIMStore(ContactViewHolderIMStore holder, int position) {
        try {
            if (width > 0) {
                holder.itemView.getLayoutParams().width = width;
            }

            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }

            JSONObject parentObject = items.optJSONObject(position);
            JSONArray array = parentObject.getJSONArray("items");
            JSONObject jsonObject = array.getJSONObject(0);
            // The tag is the row position, which the shared listener can read back from the
            // clicked itemView.
            holder.itemView.setTag(position);
            String partner = jsonObject.optString("partner");
            String title = jsonObject.optString("title");
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.packName.setText(title);
            holder.title.setText(partner);
            holder.topUp.setText(activity.getResources().getString(R.string.tul));
            // The icon height is fixed at 121 viewport units, as on the low-quota and favourite
            // cards.
            holder.icon.getLayoutParams().height = activity.getSizeByViewport(121);

            if (holder.shimmerView != null) {
                holder.shimmerView.startShimmer();
                holder.shimmerView.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerView.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerView.stopShimmer();
                        holder.shimmerView.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(holder.icon, jsonObject.optString("image"), R.color.shimmer_placeholder);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds a favourite package for type 52 from the row's commercial_package object. When that
     * object is missing, optJSONObject yields null, the put throws NullPointerException and the
     * catch logs it. referral_orderId is stamped into the nested object, not into the row.
     */
    public final void bindFavourite(ContactViewHolderFavourite holder, final int position) {
        try {
            holder.icon.setVisibility(View.GONE);
            if (width > 0) {
                holder.itemView.getLayoutParams().width = width;
            }

            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }

            final JSONObject jsonObject = items.optJSONObject(position).optJSONObject("commercial_package");
            jsonObject.put("referral_orderId", position + 1);
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.packName.setText(jsonObject.optString("package_name"));
            // tariff_display is written first, and Utils.setPackagePrice then receives the same
            // actualPrice view, so any text that helper sets replaces this value.
            holder.actualPrice.setText(jsonObject.optString("tariff_display"));
            Utils.setPackagePrice(activity, jsonObject.optString("original_tariff"), jsonObject.optString("tariff"), holder.offerPrice, holder.actualPrice);
            String ribbon = jsonObject.optString("package_ribbon");
            if (!Utils.isNullOrEmpty(ribbon)) {
                holder.bonus.setText(ribbon);
                holder.bonus.setVisibility(View.VISIBLE);
            } else {
                holder.bonus.setVisibility(View.INVISIBLE);
            }

            String duration_month = jsonObject.optString("duration_month");
            if (!Utils.isNullOrEmpty(duration_month)) {
                holder.validity.setText(duration_month);

                holder.validity.setVisibility(View.VISIBLE);
            } else {
                holder.validity.setVisibility(View.GONE);
            }

            holder.icon.getLayoutParams().height = activity.getSizeByViewport(121);

            // FavouriteClickListener replaces the onItemClickListener set above.
            holder.itemView.setOnClickListener(new FavouriteClickListener(this, jsonObject));

            if (holder.shimmerView != null) {
                holder.shimmerView.startShimmer();
                holder.shimmerView.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerView.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerView.stopShimmer();
                        holder.shimmerView.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(holder.icon, jsonObject.optString("image"), R.color.shimmer_placeholder);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds point-reward rows for types 20, 48, 92 and 995 in one of two shapes. Type 48 under the
     * low-quota flag fills packName, actualPrice, validity and bonus from the low-quota layout.
     * Every other case fills icon, title, desc, partner, seeOffers and points.
     */
    public final void bindIMPoin(ContactViewHolderIMPoin holder, int position) {
        try {
            if (type == 48 && activity.isLowQuotamyIM3) {
                holder.icon.setVisibility(View.GONE);
                if (width > 0) {
                    holder.itemView.getLayoutParams().width = width;
                }
                if (height > 0) {
                    holder.itemView.getLayoutParams().height = height;
                }
                // Within this branch the flag is already true, so the 216-unit viewport width
                // always overrides the width field.
                if (activity.isLowQuotamyIM3) {
                    holder.itemView.getLayoutParams().width = activity.getSizeByViewport(216);
                }

                final JSONObject jsonObject = items.optJSONObject(position);
                holder.itemView.setOnClickListener(onItemClickListener);
                holder.packName.setText(jsonObject.optString("productname"));
                // Shows productpoints, a space and the lowercased R.string.points text, so "500"
                // is followed by that label. Validity is always hidden on this path.
                holder.actualPrice.setText(String.format("%s %s", jsonObject.optString("productpoints"), activity.getResources().getString(R.string.points).toLowerCase()));
                holder.validity.setVisibility(View.GONE);
                String ribbon = jsonObject.optString("package_ribbon");
                if (!Utils.isNullOrEmpty(ribbon)) {
                    holder.bonus.setText(ribbon);
                    holder.bonus.setVisibility(View.VISIBLE);
                } else {
                    holder.bonus.setVisibility(View.GONE);
                }
            } else {
                holder.itemView.setOnClickListener(onItemClickListener);

                // Uses getJSONObject, so a missing row throws JSONException and is logged before
                // any field is filled.
                final JSONObject jsonObject = items.getJSONObject(position);
                holder.icon.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

                final float twelve = activity.getResources().getDimension(R.dimen._minus12sdp);

                // Low-quota rows zero the redeem card's margins, as the search and subscription
                // cards do.
                if (activity.isLowQuotamyIM3) {
                    ConstraintLayout.LayoutParams mlp = (ConstraintLayout.LayoutParams) holder.redeemCard.getLayoutParams();
                    mlp.setMargins(0, 0, 0, 0);
                    holder.redeemCard.setLayoutParams(mlp);
                }

                if (width != 0)
                    holder.itemView.getLayoutParams().width = width;

                String imageUrl = jsonObject.optString("imagepath");

                if (holder.shimmerIcon != null) {
                    holder.shimmerIcon.startShimmer();
                    holder.shimmerIcon.setVisibility(View.VISIBLE);

                    activity.loadImage(activity, holder.icon, imageUrl, new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.shimmerIcon.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return hideShimmer();
                        }

                        public boolean hideShimmer() {
                            holder.shimmerIcon.stopShimmer();
                            holder.shimmerIcon.setVisibility(View.GONE);
                            return false;
                        }
                    });
                } else {
                    activity.loadImage(activity, holder.icon, imageUrl, R.color.shimmer_placeholder);
                }

                holder.title.setText(jsonObject.optString("productname"));
                holder.desc.setText(jsonObject.optString("productdesc"));
                // These views are null-checked because findViewById returns null for ids the
                // inflated layout lacks.
                if (holder.seeOffers != null) {
                    holder.partner.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                    holder.seeOffers.setText(jsonObject.optString("morelink"));
                }

                if (holder.partner != null)
                    holder.partner.setText(Utils.capitalizeWords(jsonObject.optString("category")));
                // The points line is the formatted productpoints, a space and R.string.poin.
                if (holder.points != null)
                    holder.points.setText(Utils.fetchDecimalformatter(jsonObject.optString("productpoints"))
                            .concat(" ").concat(activity.getResources().getString(R.string.poin)));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds a game tile for type 41 with a localized play label, the src image and the shared
     * click listener.
     */
    public final void bindGamesClub(ContactViewHolderGamesClub holder, final int position) {
        try {
            if (width > 0) {
                holder.itemView.getLayoutParams().width = width;
            }

            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }

            holder.itemView.setOnClickListener(onItemClickListener);
            final JSONObject jsonObject = items.optJSONObject(position);
            holder.play.setText(activity.getResources().getString(R.string.play));

            if (holder.shimmerIcon != null) {
                holder.shimmerIcon.startShimmer();
                holder.shimmerIcon.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.icon, jsonObject.optString("src"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerIcon.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerIcon.stopShimmer();
                        holder.shimmerIcon.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(activity, holder.icon, jsonObject.optString("src"), R.color.shimmer_placeholder);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds news tiles for types 21, 192, 193 and 194. Type 21 rows wrap their article in a nested
     * items array and show its first element, while the other types hold the article fields
     * directly. The itemView tag carries the position for the shared click listener.
     */
    public final void bindNewsHighlight(ContactViewHolderNewsHighlight holder, int position) {
        try {
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.itemView.setTag(position);
            final JSONObject jsonObject;
            if (type == 21) {
                JSONObject parentObject = items.getJSONObject(position);
                JSONArray array = parentObject.getJSONArray("items");
                jsonObject = array.getJSONObject(0);
            } else {
                jsonObject = items.getJSONObject(position);
            }

            if (width != 0)
                holder.itemView.getLayoutParams().width = width;
            if (height != 0)
                holder.itemView.getLayoutParams().height = height;

            holder.title.setText(jsonObject.optString("title"));
            // The title color is reset to R.color.dark on every bind.
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.dark));
            holder.partner.setText(jsonObject.optString("partner"));

            // Types 192 and 194 shrink the icon to 88 by 60 viewport units, while 21 and 193 keep
            // the layout's icon size.
            if ((type) == 192 || (type) == 194) {
                holder.icon.getLayoutParams().width = activity.getSizeByViewport(88);
                holder.icon.getLayoutParams().height = activity.getSizeByViewport(60);
            }

            // When pubdate is present, the partner line becomes the partner, " - ", the date as
            // dd/MM/yyyy, " | " and the time as HH:mm. Both parts are parsed from pubdate with the
            // pattern "EEE, dd MMM yyyy HH:mm:ss Z". Without a pubdate, the line shows only
            // the partner set above.
            if (!jsonObject.optString("pubdate").trim().isEmpty()) {
                final String date = DateTimeUtils.getParsedDate(Utils.getString(jsonObject, "pubdate"), "EEE, dd MMM yyyy HH:mm:ss Z", "dd/MM/yyyy");
                final String time = DateTimeUtils.getParsedDate(Utils.getString(jsonObject, "pubdate"), "EEE, dd MMM yyyy HH:mm:ss Z", "HH:mm");
                final String formatted = jsonObject.optString("partner") + " - ".concat(date).concat(" | ").concat(time);
                holder.partner.setText(formatted);
            }

            if (holder.shimmerIcon != null) {
                holder.shimmerIcon.startShimmer();
                holder.shimmerIcon.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerIcon.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerIcon.stopShimmer();
                        holder.shimmerIcon.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), R.color.shimmer_placeholder);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindEcommerceHighlight(ContactViewHolderEcommerceHightlight holder, int position) {
        try {
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.itemView.setTag(position);
            final JSONObject jsonObject;
            if (type == 23) {
                JSONObject parentObject = items.getJSONObject(position);
                JSONArray array = parentObject.getJSONArray("items");
                jsonObject = array.getJSONObject(0);
            } else {
                jsonObject = items.getJSONObject(position);
            }

            if (width != 0)
                holder.itemView.getLayoutParams().width = width;
            if (height != 0)
                holder.itemView.getLayoutParams().height = height;

            // The icon is forced to 101 by 92 viewport units for both types.
            holder.icon.getLayoutParams().width = activity.getSizeByViewport(101);
            holder.icon.getLayoutParams().height = activity.getSizeByViewport(92);

            if (holder.shimmerIcon != null) {
                holder.shimmerIcon.startShimmer();
                holder.shimmerIcon.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerIcon.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerIcon.stopShimmer();
                        holder.shimmerIcon.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), R.color.shimmer_placeholder);
            }

            // The partner logo URL comes from the top-level row's partner_image, even for type 23,
            // whose product fields come from the nested element. It falls back to metaData's
            // partner_image and then to metaData's partner.
            String imageUrl = items.getJSONObject(position).optString("partner_image");
            if(Utils.isNullOrEmpty(imageUrl) && metaData != null) {
                imageUrl = metaData.optString("partner_image");
            }
            if(Utils.isNullOrEmpty(imageUrl) && metaData != null) {
                imageUrl = metaData.optString("partner");
            }
            if (holder.shimmerPartner != null) {
                holder.shimmerPartner.startShimmer();
                holder.shimmerPartner.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.partnerIcon, imageUrl, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerPartner.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerPartner.stopShimmer();
                        holder.shimmerPartner.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(activity, holder.partnerIcon, imageUrl, R.color.shimmer_placeholder);
            }

            // Stock handling first restores the shop button and the stock color captured in the
            // holder's constructor, because a recycled holder may still show an earlier row's
            // out-of-stock state. The checks below then override them.
            String stock = jsonObject.optString("stock");
            if (!stock.trim().isEmpty()) {
                holder.stock.setVisibility(View.VISIBLE);
                holder.stock.setText(activity.getResources().getString(R.string.stock_s, stock));

                holder.shopNow.setText(holder.shopNowText);
                holder.shopNow.setTextColor(holder.shopNowTextColors);
                holder.shopNow.setBackground(holder.shopNowBackground);
                holder.shopNow.setEnabled(true);
                holder.stock.setTextColor(holder.stockTextColors);

                // Integer.parseInt throws NumberFormatException for a non-numeric stock, and the
                // catch then skips the title and prices. Zero or negative stock removes the row
                // click and disables the button with the out-of-stock label. The row click is
                // restored at the top of the next bind.
                if (Integer.parseInt(stock) <= 0) {
                    holder.itemView.setOnClickListener(null);
                    holder.shopNow.setText(activity.getResources().getString(R.string.oos));
                    holder.shopNow.setTextColor(ContextCompat.getColor(activity, R.color.black50));
                    holder.shopNow.setBackgroundResource(R.drawable.bg_solid_black20_round);
                    holder.shopNow.setEnabled(false);
                }

                // Stock at or below the ECOMMERCE_STOCK_VALUE setting turns the stock text red.
                // With a setting of 5, stock 5 is red and stock 6 keeps the default color.
                if (GlobalSettings.getInstance().getIntProperty("ECOMMERCE_STOCK_VALUE") >= Integer.parseInt(stock)) {
                    holder.stock.setTextColor(ContextCompat.getColor(activity, R.color.red_primary));
                }
            } else {
                // Empty stock hides the line. For type 23, INVISIBLE keeps its space; for type 29,
                // GONE collapses it.
                holder.stock.setVisibility(type == 23 ? View.INVISIBLE : View.GONE);
            }

            holder.title.setText(jsonObject.optString("brand"));
            holder.desc.setText(jsonObject.optString("title"));

            double originalPrice = Utils.getDoubleValue(jsonObject, "originalprice");
            double price = Utils.getDoubleValue(jsonObject, "price");

            // When the two prices are exactly equal as doubles, the original-price group and the
            // discount badge are hidden. Otherwise Utils.getDisCountPercentage receives the
            // original price and the saving: 100000 and 75000 give a saving of 25000. The result,
            // rounded to one decimal, fills R.string.disc_1, and its "x%" part, such as "25.0%",
            // is drawn bold and white at 1.6 times the size.
            if (price == originalPrice) {
                ((ViewGroup) holder.originalPrice.getParent()).setVisibility(View.INVISIBLE);
                holder.discount.setVisibility(View.GONE);
            } else {
                double discount = Utils.getDisCountPercentage(originalPrice, originalPrice - price);
                double roundedDiscount = Utils.roundDouble(discount, 1);
                ((ViewGroup) holder.originalPrice.getParent()).setVisibility(View.VISIBLE);
                holder.discount.setVisibility(View.VISIBLE);
                SpannableUtils.setRelativeSizeBoldTextSpanStyle(activity, holder.discount, activity.getResources().getString(R.string.disc_1, roundedDiscount + ""), roundedDiscount + "%", R.color.white, 1.6f);
            }
            // Both price lines are formatted from the raw strings through
            // Utils.getAmountWithConversion, separately from the doubles used for the discount.
            holder.originalPrice.setText(Utils.getAmountWithConversion(jsonObject.optString("originalprice"), activity));
            holder.price.setText(Utils.getAmountWithConversion(jsonObject.optString("price"), activity));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds video tiles for types 22 and 28. Type 22 reads the first element of a nested items
     * array, while 28 reads the row directly and also shows a duration. The partner logo is sized
     * to 32 by 12 viewport units.
     */
    public final void bindVideoHighlight(ContactViewHolderVideoHightlight holder, int position) {
        try {
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.itemView.setTag(position);
            final JSONObject jsonObject;
            if (type == 22) {
                JSONObject parentObject = items.getJSONObject(position);
                JSONArray array = parentObject.getJSONArray("items");
                jsonObject = array.getJSONObject(0);
            } else {
                jsonObject = items.getJSONObject(position);
            }

            if (width != 0)
                holder.itemView.getLayoutParams().width = width;
            if (height != 0)
                holder.itemView.getLayoutParams().height = height;

            holder.partnerIcon.getLayoutParams().width = activity.getSizeByViewport(32);
            holder.partnerIcon.getLayoutParams().height = activity.getSizeByViewport(12);

            holder.title.setText(jsonObject.optString("title"));

            if (type == 28) {
                long duration = 0;
                // The duration value is multiplied by 1000 before DateTimeUtils.getTimerString, so
                // 95 becomes 95000, and a missing key gives 0.
                duration = jsonObject.optLong("duration", 0) * 1000;
                final String durationStr = DateTimeUtils.getTimerString(duration);
                holder.duration.setText(durationStr);
                holder.duration.setVisibility(View.VISIBLE);
            } else {
                holder.duration.setVisibility(View.GONE);
            }

            if (holder.shimmerIcon != null) {
                holder.shimmerIcon.startShimmer();
                holder.shimmerIcon.setVisibility(View.VISIBLE);

                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerIcon.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerIcon.stopShimmer();
                        holder.shimmerIcon.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(activity, holder.icon, jsonObject.optString("image"), R.color.shimmer_placeholder);
            }

            if (holder.shimmerPartner != null) {
                holder.shimmerPartner.startShimmer();
                holder.shimmerPartner.setVisibility(View.VISIBLE);

                // The partner logo URL comes from the top-level row's partner_image and falls back
                // to metaData's partner_image on this shimmer path.
                String imageUrl = items.getJSONObject(position).optString("partner_image");
                if(TextUtils.isEmpty(imageUrl)) {
                    imageUrl = metaData.optString("partner_image");
                }
                activity.loadImage(activity, holder.partnerIcon, imageUrl, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.shimmerPartner.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }

                    public boolean hideShimmer() {
                        holder.shimmerPartner.stopShimmer();
                        holder.shimmerPartner.setVisibility(View.GONE);
                        return false;
                    }
                });

            } else {
                // Without a partner shimmer, the logo loads the row's partner_image with no
                // metaData fallback.
                activity.loadImage(activity, holder.partnerIcon, items.getJSONObject(position).optString("partner_image"), R.color.shimmer_placeholder);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds an image banner from the src key for every type not handled elsewhere. With
     * circularLoop the position wraps by modulo, so with 3 items position 5 reads item 2.
     */
    public final void bindBanner(final ContactViewHolderBanner holder, int position) {
        try {
            holder.itemView.setOnClickListener(onItemClickListener);
            final JSONObject jsonObject = items.getJSONObject(circularLoop ? position % items.length() : position);

            if (width > 0) {
                holder.itemView.getLayoutParams().width = width;
            }

            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }

            activity.loadImage(activity, holder.image, jsonObject.optString("src"), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.shimmerView.stopShimmer();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return hideShimmer();
                }

                public boolean hideShimmer() {
                    holder.shimmerView.stopShimmer();
                    holder.shimmerView.setVisibility(View.GONE);
                    return false;
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Same as bindBanner, used for type 1001, reading the same src key and holder fields.
     */
    public final void bindBannerPlain(final ContactViewHolderBanner holder, int position) {
        try {
            holder.itemView.setOnClickListener(onItemClickListener);
            final JSONObject jsonObject = items.getJSONObject(circularLoop ? position % items.length() : position);

            if (width > 0) {
                holder.itemView.getLayoutParams().width = width;
            }

            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }

            activity.loadImage(activity, holder.image, jsonObject.optString("src"), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.shimmerView.stopShimmer();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return hideShimmer();
                }

                public boolean hideShimmer() {
                    holder.shimmerView.stopShimmer();
                    holder.shimmerView.setVisibility(View.GONE);
                    return false;
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Binds a store outlet row for type 50. The click listener is attached to the llRowItem child
     * instead of the whole row, so that child is the view the listener receives. The position tag
     * sits on itemView.
     */
    public final void bindStoreOutlet(ContactViewHolderStoreOutlet holder, int position) {
        try {
            holder.itemView.findViewById(R.id.llRowItem).setOnClickListener(onItemClickListener);
            holder.itemView.setTag(position);
            final JSONObject jsonObject = items.getJSONObject(position);
            holder.name.setText(jsonObject.optString("name"));
            holder.address.setText(jsonObject.optString("address"));
            holder.distance.setText(jsonObject.optString("distance"));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderBanner extends RecyclerView.ViewHolder {
        /**
         * Each holder looks up its views once at creation, so binds avoid repeated findViewById
         * calls. An id missing from the inflated layout leaves that field null.
         */
        public final ImageView image;
        public final ShimmerFrameLayout shimmerView;

        public ContactViewHolderBanner(View view) {
            super(view);
            image = view.findViewById(R.id.ivBanner);
            shimmerView = view.findViewById(R.id.shimmerView);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderVideoHightlight extends RecyclerView.ViewHolder {
        public final TextView duration;
        public final TextView title;
        public final ImageView icon;
        public final ImageView partnerIcon;
        public final ShimmerFrameLayout shimmerIcon;
        public final ShimmerFrameLayout shimmerPartner;

        public ContactViewHolderVideoHightlight(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            icon = view.findViewById(R.id.ivIcon);
            partnerIcon = view.findViewById(R.id.ivPartner);
            shimmerIcon = view.findViewById(R.id.shimmerViewIcon);
            shimmerPartner = view.findViewById(R.id.shimmerViewPartner);
            duration = view.findViewById(R.id.tvDuration);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderEcommerceHightlight extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView desc;
        public final TextView discount;
        public final TextView originalPrice;
        public final TextView price;
        public final TextView stock;
        public final TextView shopNow;
        public final CharSequence shopNowText;
        public final ColorStateList shopNowTextColors;
        public final Drawable shopNowBackground;
        public final ColorStateList stockTextColors;
        public final ImageView icon;
        public final ImageView partnerIcon;
        public final ShimmerFrameLayout shimmerIcon;
        public final ShimmerFrameLayout shimmerPartner;

        public ContactViewHolderEcommerceHightlight(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            desc = view.findViewById(R.id.tvDesc);
            discount = view.findViewById(R.id.tvDiscount);
            originalPrice = view.findViewById(R.id.tvOriginalPrice);
            price = view.findViewById(R.id.tvPrice);
            stock = view.findViewById(R.id.tvStock);
            shopNow = view.findViewById(R.id.tvShopNow);
            icon = view.findViewById(R.id.ivIcon);
            partnerIcon = view.findViewById(R.id.ivPartner);
            shimmerPartner = view.findViewById(R.id.shimmerViewPartner);
            shimmerIcon = view.findViewById(R.id.shimmerViewIcon);
            // Captures the button text, colors and background and the stock text colors as
            // inflated, after the lookups above. bindEcommerceHighlight restores them on each bind
            // to undo an earlier out-of-stock state. shopNow and stock must exist in the layout,
            // or this constructor throws NullPointerException.
            shopNowText = shopNow.getText();
            shopNowTextColors = shopNow.getTextColors();
            shopNowBackground = shopNow.getBackground();
            stockTextColors = stock.getTextColors();

        }
    }

    // static class based view holder class
    public static class ContactViewHolderNewsHighlight extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView partner;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerIcon;

        public ContactViewHolderNewsHighlight(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            partner = view.findViewById(R.id.tvPartner);
            TextView date = view.findViewById(R.id.tvDate);
            icon = view.findViewById(R.id.ivIcon);
            shimmerIcon = view.findViewById(R.id.shimmerViewIcon);

        }
    }

    // static class based view holder class
    public static class ContactViewHolderIMPoin extends RecyclerView.ViewHolder {
        public final TextView partner;
        public final TextView title;
        public final TextView desc;
        public final TextView seeOffers;
        public final TextView points;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerIcon;
        public final CardView redeemCard;
        public final TextView validity;
        public final TextView packName;
        public final TextView bonus;
        public final TextView actualPrice;

        /**
         * Serves both the rewards layout and the low-quota layout, and bindIMPoin's two branches
         * read different subsets of these fields.
         */
        public ContactViewHolderIMPoin(View view) {
            super(view);
            partner = view.findViewById(R.id.tvPartner);
            title = view.findViewById(R.id.tvTitle);
            desc = view.findViewById(R.id.tvDesc);
            seeOffers = view.findViewById(R.id.tvSeeOffers);
            points = view.findViewById(R.id.tvPoints);
            icon = view.findViewById(R.id.ivIcon);
            shimmerIcon = view.findViewById(R.id.shimmerViewIcon);
            redeemCard = view.findViewById(R.id.cvRedeem);
            validity = view.findViewById(R.id.tvValidity);
            packName = view.findViewById(R.id.tvPackName);
            bonus = view.findViewById(R.id.tvBonus);
            actualPrice = view.findViewById(R.id.tvActualPrice);
            TextView offerPrice = view.findViewById(R.id.tvOfferPrice);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderRecommendedNew extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView desc;
        public final TextView seeOffers;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerIcon;

        public ContactViewHolderRecommendedNew(View view) {
            super(view);
            TextView partner = view.findViewById(R.id.tvPartner);
            title = view.findViewById(R.id.tvTitle);
            desc = view.findViewById(R.id.tvDesc);
            seeOffers = view.findViewById(R.id.tvSeeOffers);
            TextView points = view.findViewById(R.id.tvPoints);
            icon = view.findViewById(R.id.ivIcon);
            shimmerIcon = view.findViewById(R.id.shimmerViewIcon);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderRecommended extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView desc;
        public final TextView seeOffers;
        public final ImageView logo;

        public ContactViewHolderRecommended(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            desc = view.findViewById(R.id.tvDesc);
            seeOffers = view.findViewById(R.id.tvSeeOffers);
            logo = view.findViewById(R.id.ivLogo);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderGamesClub extends RecyclerView.ViewHolder {
        public final TextView play;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerIcon;

        public ContactViewHolderGamesClub(View view) {
            super(view);
            play = view.findViewById(R.id.tvPlay);
            icon = view.findViewById(R.id.ivIcon);
            shimmerIcon = view.findViewById(R.id.shimmerViewIcon);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderCashback extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerIcon;

        /**
         * Serves both the cashback layout for type 33 and the quick-link layout for type 32.
         */
        public ContactViewHolderCashback(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            icon = view.findViewById(R.id.ivIcon);
            shimmerIcon = view.findViewById(R.id.shimmerViewIcon);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderNews extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ContactViewHolderNews(View view) {
            super(view);
            image = view.findViewById(R.id.ivBanner);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderSubscriptions extends RecyclerView.ViewHolder {
        public final TextView validity;
        public final TextView packName;
        public final TextView price;
        public final TextView priceOld;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerView;
        public final CardView topSearchCard;

        /**
         * Serves three layouts. The binder checks topSearchCard, icon and shimmerView for null but
         * uses the text fields directly.
         */
        public ContactViewHolderSubscriptions(View view) {
            super(view);
            validity = view.findViewById(R.id.tvValidity);
            packName = view.findViewById(R.id.tvPackName);
            price = view.findViewById(R.id.tvPrice);
            priceOld = view.findViewById(R.id.tvPriceOld);
            icon = view.findViewById(R.id.ivIcon);
            shimmerView = view.findViewById(R.id.shimmerView);
            topSearchCard = view.findViewById(R.id.cvTopSearch);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderPackageNew extends RecyclerView.ViewHolder {
        public final TextView promoText;
        public final TextView validity;
        public final TextView packName;
        public final TextView priceOld;
        public final TextView price;
        public final ViewGroup contentLayout;
        public final ImageView categoryIcon;
        public final ShimmerFrameLayout shimmerCategoryIcon;
        public final CardView rowCard;

        /**
         * Shared by the package template and the type-998 search layout. contentLayout,
         * categoryIcon and shimmerCategoryIcon are touched only for 998, and rowCard only for 14.
         * promoText, validity, packName and the prices are bound for every package type.
         */
        public ContactViewHolderPackageNew(View view) {
            super(view);
            promoText = view.findViewById(R.id.tvPromoText);
            validity = view.findViewById(R.id.tvValidity);
            packName = view.findViewById(R.id.tvPackName);
            priceOld = view.findViewById(R.id.tvPriceOld);
            price = view.findViewById(R.id.tvPrice);
            contentLayout = view.findViewById(R.id.layoutContent);
            categoryIcon = view.findViewById(R.id.ivCategoryIcon);
            shimmerCategoryIcon = view.findViewById(R.id.shimmerViewCategoryIcon);
            rowCard = view.findViewById(R.id.cvRow);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderSearchResultPackage extends RecyclerView.ViewHolder {
        public final TextView bonus, validity, title, offerPrice, actualPrice;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerView;
        public final CardView packageCard;

        public ContactViewHolderSearchResultPackage(View view) {
            super(view);
            bonus = view.findViewById(R.id.tvBonus);
            icon = view.findViewById(R.id.ivIcon);
            shimmerView = view.findViewById(R.id.shimmerView);
            validity = view.findViewById(R.id.tvValidity);
            title = view.findViewById(R.id.tvTitle);
            offerPrice = view.findViewById(R.id.tvOfferPrice);
            actualPrice = view.findViewById(R.id.tvActualPrice);
            packageCard = view.findViewById(R.id.cvPackageData);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderLowQuota extends RecyclerView.ViewHolder {
        public final TextView validity;
        public final TextView packName;
        public final TextView bonus;
        public final TextView offerPrice;
        public final TextView actualPrice;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerView;

        /**
         * Its ids are also looked up by the IMPoin holder, which binds this layout when type 48
         * runs under the low-quota flag.
         */
        public ContactViewHolderLowQuota(View view) {
            super(view);
            validity = view.findViewById(R.id.tvValidity);
            packName = view.findViewById(R.id.tvPackName);
            bonus = view.findViewById(R.id.tvBonus);
            icon = view.findViewById(R.id.ivIcon);
            shimmerView = view.findViewById(R.id.shimmerView);
            actualPrice = view.findViewById(R.id.tvActualPrice);
            offerPrice = view.findViewById(R.id.tvOfferPrice);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderIMStore extends RecyclerView.ViewHolder {
        public final TextView packName;
        public final TextView topUp;
        public final TextView title;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerView;

        public ContactViewHolderIMStore(View view) {
            super(view);
            TextView validity = view.findViewById(R.id.tvValidity);
            packName = view.findViewById(R.id.tvPackName);
            topUp = view.findViewById(R.id.tvTopUp);
            title = view.findViewById(R.id.tvTitle);
            icon = view.findViewById(R.id.ivIcon);
            shimmerView = view.findViewById(R.id.shimmerView);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderStoreOutlet extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView address;
        public final TextView distance;

        public ContactViewHolderStoreOutlet(View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            address = view.findViewById(R.id.tvAddress);
            distance = view.findViewById(R.id.tvDistance);
            ImageView icon = view.findViewById(R.id.ivIcon);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderFavourite extends RecyclerView.ViewHolder {
        public final TextView validity;
        public final TextView packName;
        public final TextView bonus;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerView;
        public final TextView offerPrice, actualPrice;

        /**
         * Uses the same view ids as the low-quota holder, because type 52 inflates that layout.
         */
        public ContactViewHolderFavourite(View view) {
            super(view);
            validity = view.findViewById(R.id.tvValidity);
            packName = view.findViewById(R.id.tvPackName);
            bonus = view.findViewById(R.id.tvBonus);
            icon = view.findViewById(R.id.ivIcon);
            shimmerView = view.findViewById(R.id.shimmerView);
            offerPrice = view.findViewById(R.id.tvOfferPrice);
            actualPrice = view.findViewById(R.id.tvActualPrice);
        }
    }

    // static class based view holder class
    public static class ContactViewHolderTipsOfDay extends RecyclerView.ViewHolder {
        public final ImageView tipsImage;
        public final CustomTextView tipsTitle;
        public final CustomTextView bannerTitle;
        public final CustomTextView bannerDesc;
        public final CustomTextView activateLink;
        public final ShimmerFrameLayout shimmerTips;
        public final ImageView tipsBackground;
        public final CardView tipsCard;

        /**
         * tipsBackground is an ImageView whose background color or loaded image forms the card's
         * backdrop. tipsCard is the view whose clicks reach the shared listener.
         */
        public ContactViewHolderTipsOfDay(@NonNull View view) {
            super(view);
            tipsImage = view.findViewById(R.id.ivTips);
            tipsTitle = view.findViewById(R.id.tvTipsTitle);
            bannerTitle = view.findViewById(R.id.tvTipBannerTitle);
            bannerDesc = view.findViewById(R.id.tvTipBannerDesc);
            activateLink = view.findViewById(R.id.tvTipsActivate);
            shimmerTips = view.findViewById(R.id.shimmerViewTips);
            tipsBackground = view.findViewById(R.id.ivTipsBg);
            tipsCard = view.findViewById(R.id.cvTips);
        }
    }
}
