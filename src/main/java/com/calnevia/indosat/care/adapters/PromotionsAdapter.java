/*
 * Builds one ViewPager page per JSONObject in items, and the type field picks the layout: 191
 * gives a slot card, 1993 a UCAN banner, 59 a quota card, and any other value a promotion banner.
 * The owner sets type, width/height, items and the click listener through the setters, and these
 * are read only when a page is instantiated or measured. getPageWidth turns width into a fraction
 * of the pager. Because getItemPosition always answers POSITION_NONE, a data-set change makes the
 * pager destroy and rebuild every page. Failures while building a page are logged, and whatever
 * view has been built so far is still added.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each page object is the page's root View itself, which is why isViewFromObject compares by
 * identity and destroyItem can cast the object back to a View.
 */
public class PromotionsAdapter extends PagerAdapter {

    /**
     * Used to inflate layouts, to turn viewport units into pixels through getSizeByViewport, and
     * to start image loads.
     */
    public final MyIM3New activity;
    /**
     * Left at 0 unless setType is called, and 0 falls through to the promotion banner layout.
     */
    public int type;
    /**
     * Starts as an empty array, so getCount returns 0 until setItems supplies data.
     */
    public JSONArray items;
    /**
     * Read when a click happens rather than when the page is built, so a listener set after the
     * pages exist still receives clicks.
     */
    public View.OnClickListener clickListener;

    /**
     * A width or height of 0 means no size was set: getPageWidth then keeps the default, and the
     * slot card keeps its layout's icon size.
     */
    public int width;
    public int height;
    /**
     * Kept from the constructor but not read anywhere in this class.
     */
    public String label;

    public PromotionsAdapter(MyIM3New activity, String label) {
        this.items = new JSONArray();
        this.activity = activity;
        this.width = 0;
        this.height = 0;
        this.label = "";
        this.label = label;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so
        // notifyDataSetChanged drops every page and calls instantiateItem again.
        return POSITION_NONE;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public float getPageWidth(int position) {
        // The page fraction is width divided by the pixels for 360 viewport units. For example, if
        // getSizeByViewport(360) returns 1080 and width is 540, each page takes 0.5 of the pager
        // and two pages show at once.
        try {

            if (width > 0) {
                float px = activity.getSizeByViewport(360);
                return ((float) width) / px;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // The base PagerAdapter returns 1.0 here, one full page.
        return super.getPageWidth(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated before the try block, so there is always a view to add even if reading items
        // throws. It is the page that is finally used only for the promotion banner type.
        View layout = View.inflate(activity, R.layout.template_banner_promotion, null);

        try {

            final ShimmerFrameLayout shimmer;
            ConstraintSet cs;
            ConstraintLayout cl;

            JSONObject object = items.getJSONObject(position);

            // The tag goes on this first view. Types 191, 1993 and 59 replace layout further down,
            // so their pages do not carry it.
            layout.setTag(object);

            String imageUrl;

            // slot item
            if (type == 191) {

                // Replaces the promotion template, and this new view becomes the page added to the
                // container.
                layout = View.inflate(activity, R.layout.row_item_view_slot_1, null);
                final ImageView ivIcon = layout.findViewById(R.id.ivIcon);
                shimmer = layout.findViewById(R.id.shimmerViewIcon);

                if (height != 0)
                    ivIcon.getLayoutParams().height = height;

                if (width != 0)
                    ivIcon.getLayoutParams().width = width;

                cl = layout.findViewById(R.id.layoutConstraint);
                cs = new ConstraintSet();

                cs.clone(cl);
                // Height is derived from width through the ratio. For example, a width of 320 and
                // a height of 160 give "H,320:160", which makes the icon half as tall as it is
                // wide.
                cs.setDimensionRatio(ivIcon.getId(), "H," + width + ":" + height);
                cs.applyTo(cl);

                ((TextView) layout.findViewById(R.id.tvTitle)).setText(object.optString("title"));
                ((TextView) layout.findViewById(R.id.tvPartner)).setText(object.optString("partner"));

                // The pubdate is parsed twice with the same RFC-1123-style input pattern, once
                // into day/month/year and once into hour:minute. The two parts are joined as " -
                // date | time".
                if (!object.optString("pubdate", "").trim().isEmpty()) {

                    String parsedDate = DateTimeUtils.getParsedDate(Utils.getString(object, "pubdate"), "EEE, dd MMM yyyy HH:mm:ss Z", "dd/MM/yyyy");
                    String parsedTime = DateTimeUtils.getParsedDate(Utils.getString(object, "pubdate"), "EEE, dd MMM yyyy HH:mm:ss Z", "HH:mm");

                    ((TextView) layout.findViewById(R.id.tvDate)).setText(" - " + parsedDate + " | " + parsedTime);

                } else {
                    // With no pubdate the date view is removed from the layout rather than left
                    // blank.
                    layout.findViewById(R.id.tvDate).setVisibility(View.GONE);
                }

                imageUrl = object.optString("image", "");

                // Only when the layout has a shimmer does it run until Glide reports back. Without
                // one, the overload that takes a colour resource is used as the placeholder.
                if (shimmer != null) {
                    shimmer.startShimmer();
                    shimmer.setVisibility(View.VISIBLE);

                    // Returning false from both callbacks lets Glide go on to set the image or the
                    // error drawable into the view itself. A failed load stops the shimmer but
                    // leaves it visible.
                    activity.loadImage(activity, ivIcon, imageUrl, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e,
                                                    Object model, Target target, boolean isFirstResource) {
                            shimmer.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            shimmer.stopShimmer();
                            shimmer.setVisibility(View.GONE);
                            return false;
                        }
                    });
                } else
                    activity.loadImage(activity, ivIcon, imageUrl, R.color.shimmer_placeholder);

                // For this type only the icon is clickable, and the listener receives ivIcon, not
                // the page's root view.
                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null)
                            clickListener.onClick(ivIcon);
                    }
                });

            } else {
                // UCAN banner item
                if (type == 1993) {
                    // Every size here is given in viewport units and converted by
                    // getSizeByViewport, so the card's proportions follow the screen width and
                    // ignore the width and height fields.
                    layout = View.inflate(activity, R.layout.template_ucan_banner_item, null);
                    CardView cvUcanPromoBanner = layout.findViewById(R.id.cvUcanPromoBanner);
                    CustomTextView tvTitle = layout.findViewById(R.id.tvTitle);
                    ImageView ivBanner = layout.findViewById(R.id.ivBanner);
                    final ShimmerFrameLayout shimmerView = layout.findViewById(R.id.shimmerView);

                    CardView cvUcanBanner = layout.findViewById(R.id.cvUcanBanner);

                    imageUrl = object.optString("src");

                    tvTitle.setText(object.optString("title"));
                    ivBanner.getLayoutParams().width = activity.getSizeByViewport(88);
                    ((ViewGroup.MarginLayoutParams) cvUcanBanner.getLayoutParams()).setMargins(activity.getSizeByViewport(78), 0, 0, 0);
                    cvUcanBanner.requestLayout();
                    cvUcanPromoBanner.getLayoutParams().width = activity.getSizeByViewport(282);
                    cvUcanPromoBanner.getLayoutParams().height = activity.getSizeByViewport(70);

                    activity.loadImage(activity, ivBanner, imageUrl, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e,
                                                    Object model, Target target, boolean isFirstResource) {
                            shimmerView.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);
                            return false;
                        }
                    });

                }

                // quota item
                if (type == 59) {
                    // Nothing in this branch reads the width and height fields; the icon is fixed
                    // at 45 by 55 viewport units.
                    layout = View.inflate(activity, R.layout.inflate_ce_quota_item, null);

                    ConstraintLayout clQuoteOfTheDay = layout.findViewById(R.id.clQuoteOfTheDay);
                    CustomTextView tvTitle = layout.findViewById(R.id.tvTitle);
                    CustomTextView tvDescription = layout.findViewById(R.id.tvDescription);
                    CardView cvQuota = layout.findViewById(R.id.cvQuota);
                    CardView cvBannerTitle = layout.findViewById(R.id.cvBannerTitle);
                    AppCompatImageView ivBanner = layout.findViewById(R.id.ivBanner);
                    final ShimmerFrameLayout shimmerCeBanner = layout.findViewById(R.id.shimmerCeBanner);

                    imageUrl = object.optString("image");

                    tvDescription.setText(object.optString("desc"));
                    tvTitle.setText(object.optString("title"));

                    // The title card is hidden in every case, yet its background is still coloured
                    // below.
                    cvBannerTitle.setVisibility(View.GONE);

                    // optString gives "" for a missing key, and Color.parseColor throws on it. A
                    // missing title_bgcolor, title_color or color therefore keeps the layout's
                    // colour.
                    if (!object.optString("title_bgcolor").isEmpty())
                        cvBannerTitle.setCardBackgroundColor(android.graphics.Color.parseColor(object.optString("title_bgcolor")));
                    if (!object.optString("title_color").isEmpty())
                        tvTitle.setTextColor(android.graphics.Color.parseColor(object.optString("title_color")));
                    if (!object.optString("color").isEmpty())
                        tvDescription.setTextColor(android.graphics.Color.parseColor(object.optString("color")));
                    // A bgcolor shorter than 7 characters, which includes a missing key that gives
                    // "", falls back to the green1 resource. A value of 7 or more characters is
                    // passed to parseColor as it is.
                    cvQuota.setCardBackgroundColor(object.optString("bgcolor").length() >= 7 ? android.graphics.Color.parseColor(object.optString("bgcolor")) : activity.getResources().getColor(R.color.green1));
                    ivBanner.getLayoutParams().width = activity.getSizeByViewport(45);
                    ivBanner.getLayoutParams().height = activity.getSizeByViewport(55);

                    // When the stored isLowQuotamyIM3 flag is true, the bundled default drawable
                    // replaces any image URL and the shimmer is hidden at once.
                    if (AppPreferences.getInstance(activity).getBooleanFromStore("isLowQuotamyIM3")) {
                        Glide.with(activity)
                                .load(R.drawable.myim_default)
                                .into(ivBanner);

                        shimmerCeBanner.stopShimmer();
                        shimmerCeBanner.setVisibility(View.GONE);
                    } else if (imageUrl.isEmpty()) {
                        // With no image the banner is tinted with icon_bgcolor, or with fully
                        // transparent black when that key is empty.
                        ivBanner.setColorFilter(android.graphics.Color.parseColor(!object.optString("icon_bgcolor").isEmpty() ? object.optString("icon_bgcolor") : "#00000000"));
                    } else {
                        activity.loadImage(activity, ivBanner, imageUrl, new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e,
                                                        Object model, Target target, boolean isFirstResource) {
                                shimmerCeBanner.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                Drawable drawable = (Drawable) resource;
                                shimmerCeBanner.stopShimmer();
                                shimmerCeBanner.setVisibility(View.GONE);
                                return false;
                            }
                        });
                    }
                }

                // The click listener below is set for every type except 191, including 1993 and
                // 59. The dimension ratio and the load from "src" into ivBanner run only for
                // promotion banners.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onClick(v);
                    }
                });

                // Only the promotion banner reaches this block, and it reuses the
                // template_banner_promotion view inflated at the top.
                if (type != 1993 && type != 59) {
                ImageView ivBanner = layout.findViewById(R.id.ivBanner);

                // The shimmer must be looked up from this layout, because the callbacks below stop
                // and hide whichever view this assignment picks.
                shimmer = layout.findViewById(R.id.shimmerView);

                cl = layout.findViewById(R.id.layoutConstraint);
                cs = new ConstraintSet();

                cs.clone(cl);
                // Uses the same "H,width:height" ratio as the slot card.
                cs.setDimensionRatio(ivBanner.getId(), "H," + width + ":" + height);
                cs.applyTo(cl);

                imageUrl = object.optString("src");
                activity.loadImage(activity, ivBanner, imageUrl, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e,
                                                Object model, Target target, boolean isFirstResource) {
                        shimmer.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        Drawable drawable = (Drawable) resource;
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        return false;
                    }
                });
                }
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Index 0 puts the new page first among the container's children, and the returned view
        // becomes the key object the pager later hands back to isViewFromObject and destroyItem.
        container.addView(layout, 0);

        return layout;
    }

    public void onDestroy() {
        // Drops the reference to the data once the owner is done with the adapter.
        items = null;
    }

    public void setItems(JSONArray items) {
        // The pager is not notified here, so pages already built keep their content until the
        // pager refreshes its pages.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setType(int type) {
        // Changing the type affects only pages built afterwards, because instantiateItem reads it
        // once per page.
        this.type = type;
    }

    public void setWidthHeight(int width, int height) {
        // These values are read both by getPageWidth and when a page is built, so they need to be
        // set before the pager lays out its pages.
        this.width = width;
        this.height = height;
    }

    public void setTitle(String item) {
    }
}
