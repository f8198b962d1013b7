/*
 * Builds a horizontally paged promotions module around a ViewPager. init() picks a layout from the
 * numeric type, fills the optional header views from metaData, sizes the pager and attaches a
 * PromotionsAdapter and a page indicator. setItems() then passes the list to populate(), which
 * replaces the adapter and, for more than one item, adds a copy of the last item in front and of
 * the first at the end. A page-change listener in setItems() jumps silently from those copies back
 * to the real pages. setType, setWidth, setHeight, setMetaData and setOnClickListener are read by
 * init(), so they must come first, and init() must run before setItems() because that uses
 * viewPager.
 */
package com.calnevia.indosat.care.controls;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.PromotionsAdapter;
import com.calnevia.indosat.care.controls.transformer.ViewPagerCardTransformer;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplatePromotions

{
    public final MyIM3New activity;
    /**
     * Built with the no-argument constructor, so it posts the move runnable to the looper of the
     * thread that creates this object.
     */
    public final Handler handler = new Handler();
    public View rootView;
    public ViewPager viewPager;
    public PagerDots pageDots;
    public LinePageIndicator linePageIndicator;
    public PromotionsAdapter adapter;
    public String pageName = "";
    public String title = "";
    public int width;
    public int height;
    /**
     * Selects the layout in init() and the margin, padding and transformer style in populate().
     */
    public int type;
    /**
     * Pager index of the selected page, counting the wrap-around copies, so 0 and lastIndex mean a
     * copy is showing.
     */
    public int currentPage = 1;
    /**
     * Index of the trailing copy in the padded list: three items pad to five entries, giving 4. It
     * keeps its previous value when there is only one item.
     */
    public int lastIndex = 0;
    /**
     * Written by onPageSelected and advanced by the move runnable, so both share the same pager
     * index.
     */
    public int currentPosition = 0;
    public View.OnClickListener onClickListener;
    public JSONObject metaData;
    public ViewGroup viewAllLayout;
    public int modulePosition = 0;
    public int moduleTypeId = 0;

    public TemplatePromotions(MyIM3New activity, String title, String pageName) {
        this.activity = activity;
        this.title = title;
        this.pageName = pageName;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public int getModuleTyeId() {
        return moduleTypeId;
    }

    public void setModuleTyeId(int moduleTyeId) {
        this.moduleTypeId = moduleTyeId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null argument becomes an empty object, so the optString calls in init() return an empty
     * string instead of failing.
     */
    public void setMetaData(JSONObject metaData) {
        this.metaData = metaData;
        if (metaData == null) {
            this.metaData = new JSONObject();
        }
    }

    public View getView() {
        return rootView;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The type groups below do not overlap, so their order does not matter, and any other type
     * keeps the default template_promotions layout.
     */
    public void init() {
        int layout = R.layout.template_promotions;
        if(type == 42 || type == 43 || type == 44 || type == 34 || type == 1993 || type == 2){
            layout = R.layout.template_pagemodules_banners;
        }
        if(type == 90 || type == 91){
            layout = R.layout.template_myagent_sellpulsa;
        }
        if(type == 191){
            layout = R.layout.template_pagemodules_news_banners;
        }
        if(type == 59 || type == 4){
            layout = R.layout.template_pagemodules_banner_promotions;
        }
        rootView = View.inflate(activity, layout, null);
        // The title is set here and again after the try block, so it is still shown if a later
        // header step throws.
        if (rootView.findViewById(R.id.tvPromoTitle) != null) {
            ((TextView) rootView.findViewById(R.id.tvPromoTitle)).setText(TextUtils.isEmpty(this.title) ? "" : this.title);
        }
        TextView tvPromoTitle = null;
        TextView tvTempTitle = null;
        TextView tvTempDesc = null;
        TextView tvViewAll = null;
        ImageView ivTempLogo = null;
        try {
            tvPromoTitle = rootView.findViewById(R.id.tvPromoTitle);
            viewAllLayout = rootView.findViewById(R.id.llViewAll);
            tvTempTitle = rootView.findViewById(R.id.tvTempTitle);
            tvTempDesc = rootView.findViewById(R.id.tvTempDesc);
            tvViewAll = rootView.findViewById(R.id.tvViewAll);
            ivTempLogo = rootView.findViewById(R.id.ivTempLogo);
            final ShimmerFrameLayout shimmerViewTempLogo = rootView.findViewById(R.id.shimmerViewTempLogo);


            // The view-all row starts hidden and is made visible again only for type 34.
            if (viewAllLayout != null)
                viewAllLayout.setVisibility(View.GONE);
            if (tvViewAll != null)
                tvViewAll.setVisibility(View.GONE);

            // For other types the logo stays hidden, but the title and description are decided
            // again below from metaData.
            if (type != 34) {
                if (tvTempTitle != null)
                    tvTempTitle.setVisibility(View.GONE);
                if (tvTempDesc != null)
                    tvTempDesc.setVisibility(View.GONE);
                if (ivTempLogo != null)
                    ivTempLogo.setVisibility(View.GONE);
                if (shimmerViewTempLogo != null)
                    shimmerViewTempLogo.setVisibility(View.GONE);
            }


            if(type == 34){
                if (viewAllLayout != null)
                    viewAllLayout.setVisibility(View.VISIBLE);
                if (tvViewAll != null) {
                    tvViewAll.setVisibility(View.VISIBLE);
                    tvViewAll.setText(metaData.optString("more_title"));
                }
            }

            // optString returns an empty string for a missing key, so the title shows only when
            // metaData has a non-empty "title".
            if(tvTempTitle != null){
                if (TextUtils.isEmpty(metaData.optString("title"))){
                    tvTempTitle.setVisibility(View.GONE);
                } else {
                    tvTempTitle.setVisibility(View.VISIBLE);
                    tvTempTitle.setText(metaData.optString("title"));
                }
            }

            if(tvTempDesc != null){
                if (TextUtils.isEmpty(metaData.optString("description"))){
                    tvTempDesc.setVisibility(View.GONE);
                } else {
                    tvTempDesc.setVisibility(View.VISIBLE);
                    tvTempDesc.setText(metaData.optString("description"));
                }
            }

            // With a shimmer frame present, the frame animates until Glide reports back. Both
            // callbacks return false, so Glide still performs its normal handling of the target.
            String imageUrl = metaData.optString("icon");
            if(ivTempLogo != null){
                if(shimmerViewTempLogo != null){
                    shimmerViewTempLogo.startShimmer();
                    shimmerViewTempLogo.setVisibility(View.VISIBLE);
                    activity.loadImage(
                            activity,
                            ivTempLogo,
                            imageUrl, new RequestListener() {
                                // Not a Glide callback; it is called only from onResourceReady and
                                // hides the frame once the image is ready.
                                public boolean hideShimmer() {
                                    shimmerViewTempLogo.stopShimmer();
                                    shimmerViewTempLogo.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    shimmerViewTempLogo.stopShimmer();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    return hideShimmer();
                                }
                            }
                    );
                } else {
                    // Without a shimmer frame, the round placeholder drawable covers the loading
                    // time instead.
                    activity.loadImage(ivTempLogo, imageUrl,R.drawable.bg_shimmer_placeholder_round);
                }
            }
        } catch (Exception ex) {
            // Any failure in the header setup is only logged, and init() goes on to set up the
            // pager with whatever views were already found.
            TraceUtils.logException(ex);
        }
        if (tvPromoTitle != null) {
            tvPromoTitle.setText(TextUtils.isEmpty(this.title) ? "" : this.title);
        }

        // The page name is matched case-insensitively. The title becomes INVISIBLE, so it keeps
        // its space, while the other header views become GONE.
        if((pageName != null && pageName.equalsIgnoreCase("Account Page")) || type == 191){
            if (tvPromoTitle != null)
                tvPromoTitle.setVisibility(View.INVISIBLE);
            if (viewAllLayout != null)
                viewAllLayout.setVisibility(View.GONE);
            if (tvViewAll != null)
                tvViewAll.setVisibility(View.GONE);
            if (ivTempLogo != null)
                ivTempLogo.setVisibility(View.GONE);
            if (tvTempTitle != null)
                tvTempTitle.setVisibility(View.GONE);
            if (tvTempDesc != null)
                tvTempDesc.setVisibility(View.GONE);
        }
        // Every layout chosen above must contain vp_probanners, because the next lines use it
        // without a null check.
        this.viewPager = rootView.findViewById(R.id.vp_probanners);
        if(type != 191) {
            viewPager.getLayoutParams().height = height;
        } else {
            // Type 191 ignores the configured height and uses the viewport-scaled size of 248
            // instead.
            viewPager.getLayoutParams().height = activity.getSizeByViewport(248);
        }

        // populate() replaces this adapter with a fresh one, so this one only shows until
        // setItems() is called.
        adapter = new PromotionsAdapter(this.activity, this.pageName);
        adapter.setWidthHeight(width, height);
        adapter.setType(type);
        adapter.setTitle(title);
        adapter.setOnClickListener(onClickListener);
        if (viewAllLayout != null) {
            // The whole metaData object is passed on, not a single field.
            viewAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.onViewAllInfoClick(metaData);
                }
            });
        }
        viewPager.setAdapter(adapter);


        // Pages are drawn into the padding area, which lets negative padding and translation below
        // show neighbouring pages.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(true);
        // swap the pager's private scroller for one with a fixed scroll speed
        try {
            // With both control points at the origin, the cubic curve reduces to y = x, so the
            // scroll moves at a constant rate.
            Interpolator interpolator = PathInterpolatorCompat.create(0f, 0f, 0f, 0f);
            // This reaches the private field by name; if the lookup or assignment fails, the error
            // is logged and the default scroller stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(), interpolator);
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // The line indicator is used when the layout has one; pagedots is looked up only when it
        // does not.
        linePageIndicator = rootView.findViewById(R.id.pageIndicator);
        if (linePageIndicator != null) {
            linePageIndicator.setViewPager(viewPager);
            linePageIndicator.setInfinite(true);
            linePageIndicator.setGapWidth(0f);
        } else {
            this.pageDots = rootView.findViewById(R.id.pagedots);
            if (this.pageDots != null) {
                this.pageDots.setCentered(false);
                // For type 191 the layout must also contain tvPromoTitle, which is hidden here
                // without a null check.
                if(type == 191){
                    View tvPromoTitleView = rootView.findViewById(R.id.tvPromoTitle);
                    tvPromoTitleView.setVisibility(View.GONE);
                    this.pageDots.setCentered(true);
                }
                this.pageDots.setInfinite(true);
                this.pageDots.setFillColor(ContextCompat.getColor(activity, R.color.pinkish_red));
                this.pageDots.setViewPager(viewPager);
            }
        }
    }

    /**
     * The field keeps the original array, without the wrap-around copies that populate() adds.
     */
    public void setItems(JSONArray items) {
        this.items = items;

        try {
            // With zero or one item the indicators are hidden and the method returns before any
            // page listener is added, so no wrap-around happens.
            if (items.length() <= 1) {
                if (pageDots != null)
                    pageDots.setVisibility(View.INVISIBLE);
                if (linePageIndicator != null)
                    linePageIndicator.setVisibility(View.INVISIBLE);

                populate(items);
                viewPager.setPageMargin(0);
                // The left padding is _15sdp and the right is minus _10sdp, shifting the single
                // page to one side.
                viewPager.setPadding((int) activity.getResources().getDimension(R.dimen._15sdp), 0, -(int) activity.getResources().getDimension(R.dimen._10sdp), 0);
                return;
            }

            populate(items);
            // Index 1 is the first real item, because index 0 holds the copy of the last one.
            viewPager.setCurrentItem(1);
            if(linePageIndicator != null){
                linePageIndicator.setCurrentPage(0);
            }
            // A new listener is added on each call with more than one item.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    TraceUtils.logE("", "positionOffset: " + viewPager.getScrollX());
                }

                @Override
                public void onPageSelected(int i) {
                    // Maps pager index to indicator index. With three items and lastIndex 4: 0
                    // shows dot 2, 1 shows 0, 2 shows 1, 3 shows 2, and 4 shows 0.
                    currentPosition = i;
                    currentPage = i;
                    if (i == lastIndex) {
                        if (pageDots != null)
                            pageDots.setCurrentPage(0);
                        if (linePageIndicator != null)
                            linePageIndicator.setCurrentPage(0);
                    } else if (i == 1) {
                        if (pageDots != null)
                            pageDots.setCurrentPage(0);
                        if (linePageIndicator != null)
                            linePageIndicator.setCurrentPage(0);
                    } else {
                        if (pageDots != null)
                            pageDots.setCurrentPage(i == 0 ? (lastIndex - 2) : i - 1);
                        if (linePageIndicator != null)
                            linePageIndicator.setCurrentPage(currentPage == 0 ? (lastIndex - 2) : currentPage - 1);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // jump from the wrap-around copies back to the real pages
                    if (currentPage == 0) {
                        // lastIndex - 1 is the real last item, so with three items index 0 jumps
                        // to 3 and index 4 jumps to 1. Passing false skips the animation, so the
                        // jump cannot be seen, and the new selection updates currentPage again.
                        viewPager.setCurrentItem(lastIndex - 1, false);
                    }
                    if (currentPage == lastIndex) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            });
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * For types 90 and 91 the layout must supply pagedots, because it is hidden here without a
     * null check.
     */
    public final void populate(JSONArray items) {
        if(type == 90 || type == 91){
            pageDots.setVisibility(View.GONE);
        }
        adapter = new PromotionsAdapter(this.activity, this.pageName);
        adapter.setWidthHeight(width, height);
        adapter.setType(type);
        adapter.setTitle(title);
        adapter.setOnClickListener(onClickListener);
        this.viewPager.setAdapter(adapter);

        if (items.length() > 1) {
            // surround the items with copies of the last and first one for endless paging
            try {
                // For [A, B, C] the new array is [C, A, B, C, A].
                JSONArray newItems = new JSONArray();
                newItems.put(items.getJSONObject(items.length() - 1));
                for (int i = 0; i < items.length(); i++) {
                    newItems.put(items.getJSONObject(i));
                }
                newItems.put(items.getJSONObject(0));

                lastIndex = newItems.length() - 1;
                // Only the parameter is replaced; the items field keeps the array given to
                // setItems().
                items = newItems;

            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
            // Keeps every padded page alive, so five entries give a limit of 4, and the copies are
            // ready when the silent jump happens.
            viewPager.setOffscreenPageLimit(items.length()-1);
        }

        if (items.length() == 1) {
            // While a fake drag is active, ViewPager consumes touch events itself, so the lone
            // page cannot be swiped. The drag is not ended in this class.
            viewPager.beginFakeDrag();
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        if (this.pageDots != null) {
            pageDots.setViewPager(viewPager);
        }
        if (this.linePageIndicator != null) {
            linePageIndicator.setViewPager(viewPager);
        }

        // Type 191 uses the card transformer. Types 42, 43, 44, 34, 14, 2, 1993 and 59 get an 8
        // margin. Types 90, 91 and 4 keep the 15 margin with no transformer, and every other type
        // gets the peeking layout.
        if(type == 191){
            viewPager.setPageTransformer(true,  new ViewPagerCardTransformer());
        } else {
            viewPager.setPageMargin(activity.getSizeByViewport(15));
            if(type != 42 && type != 43 && type != 44 && type != 34 && type != 14 && type != 2 && type != 1993 && type != 59){
                if(type != 90 && type != 91 && type!= 191&& type != 4 ) {
                    // Negates the current start padding on both sides, widening the pager past its
                    // bounds.
                    viewPager.setPadding(-viewPager.getPaddingStart(), 0, -viewPager.getPaddingStart(), 0);
                    // At position 1, the page to the right moves left by the viewport-scaled 15,
                    // and at -1 the page to the left moves right by the same amount.
                    if (items.length() > 1)
                        viewPager.setPageTransformer(true, (page, position) -> {
                            // let the neighbouring pages peek in from the sides
                            page.setTranslationX(-activity.getSizeByViewport(15) * position);
                        });
                    else {
                        viewPager.setPageTransformer(true, (page, position) -> page.setTranslationX(0f));
                    }
                }
            } else {
                if(type == 59){
                    // For type 59 the layout must provide the line indicator, since it is used
                    // here without a null check.
                    linePageIndicator.setVisibility(View.INVISIBLE);
                }
                viewPager.setPageMargin(activity.getSizeByViewport(8));
            }
        }
    }

    /**
     * Once posted to handler, it advances one page and reposts itself every 6000 ms. It wraps to 0
     * only when currentPosition already equals the adapter count.
     */
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            int itemCount = adapter.getCount();
            currentPosition = itemCount == currentPosition ? 0 : ++currentPosition;
            viewPager.setCurrentItem(currentPosition, true);

            handler.postDelayed(this, 6000);
        }
    };


    /**
     * The adapter reference is null-checked, so a second call does nothing.
     */
    public void onDetach() {
        if (this.adapter != null)
            this.adapter.onDestroy();

        this.adapter = null;
    }

    public JSONArray items = new JSONArray();

}
