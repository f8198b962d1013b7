/*
 * Builds a looping banner carousel. init inflates the layout and fills an optional header (title,
 * description, and an icon with a shimmer while it loads) from metaData, then sets up a ViewPager2
 * with a CommonAdapter. setItems supplies the banners: with more than one, the list is wrapped
 * with copies of its last and first entries, and a page callback jumps from those copies to the
 * matching real page so swiping never ends. Set type, width, height and metaData before init, and
 * call init before setItems, because init reads those fields and setItems uses the pager and
 * adapter that init creates.
 */
package com.calnevia.indosat.care.controls;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.CommonAdapter;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateBanners {

    public View rootView;
    public final MyIM3 activity;
    public JSONArray items;
    public JSONObject metaData;
    public View.OnClickListener clickListener;
    public ViewPager2 viewPager;
    public CommonAdapter adapter = null;
    /**
     * Position of the trailing copy of the first item in the wrapped list; stays 0 until bindItems
     * wraps more than one item.
     */
    public int lastIndex = 0;
    /**
     * Last selected pager position; starts at 1 because the first real item sits after the leading
     * copy.
     */
    public int currentIndex = 1;
    /**
     * Layout variant code: it decides header hiding in init and dots and padding in bindItems, and
     * it is passed on to the adapter.
     */
    public int type;
    public ViewGroup viewAllContainer;
    public LinePageIndicator2 pageIndicator;
    public PagerDots pagerDots;

    public int width;
    public int height;


    /**
     * screenName is accepted but not kept.
     */
    public TemplateBanners(MyIM3 activity, String screenName) {
        this.items = new JSONArray();
        new Handler();
        this.activity = activity;
    }


    public void init() {
        rootView = View.inflate(activity, R.layout.template_pagemodules_banners, null);
        try {
            viewAllContainer = rootView.findViewById(R.id.llViewAll);
            TextView title = rootView.findViewById(R.id.tvTempTitle);
            TextView desc = rootView.findViewById(R.id.tvTempDesc);
            TextView viewall = rootView.findViewById(R.id.tvViewAll);
            ImageView threadLogo = rootView.findViewById(R.id.ivTempLogo);
            final ShimmerFrameLayout shimmer = rootView.findViewById(R.id.shimmerViewTempLogo);
            // Only type 34 keeps the header views here. Title and description visibility are
            // decided again below from metaData, so for other types the lasting effect is on the
            // logo, and on the shimmer unless the logo block below shows it again.
            if (type != 34) {
                if (title != null) {
                    title.setVisibility(View.GONE);
                }
                if (desc != null) {
                    desc.setVisibility(View.GONE);
                }
                if (threadLogo != null) {
                    threadLogo.setVisibility(View.GONE);
                }
                if (shimmer != null) {
                    shimmer.setVisibility(View.GONE);
                }
            }

            if (viewAllContainer != null) {
                viewAllContainer.setVisibility(View.GONE);
            }

            if (viewall != null) {
                viewall.setVisibility(View.GONE);
            }

            if (title != null) {
                // metaData must already be set: if it is null, this call throws, and the catch
                // below only logs it.
                if (TextUtils.isEmpty(metaData.optString("title"))) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText(metaData.optString("title"));
                }
            }

            if (desc != null) {
                if (TextUtils.isEmpty(metaData.optString("description"))) {
                    desc.setVisibility(View.GONE);
                } else {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(metaData.optString("description"));
                }
            }

            String imageUrl = metaData.optString("icon");
            // The shimmer placeholder is used only when both the logo and the shimmer view exist;
            // otherwise the icon loads with a static rounded placeholder instead.
            if (threadLogo != null && shimmer != null) {
                shimmer.startShimmer();
                // In low-quota mode the shimmer is hidden straight away, even though it was just
                // started.
                shimmer.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
                activity.loadImage(activity, threadLogo, imageUrl, new RequestListener<Drawable>() {
                    // Returns false so that onResourceReady returns false too, which lets Glide
                    // still place the drawable into the logo view.
                    private boolean hideShimmer() {
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // On failure the shimmer stops animating but keeps its visibility, so its
                        // area stays in the layout.
                        shimmer.stopShimmer();
                        return false;

                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }
                });
            } else {
                activity.loadImage(threadLogo, imageUrl, R.drawable.bg_shimmer_placeholder_round);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        viewPager = rootView.findViewById(R.id.vp_probanners);
        // The height is written into the existing layout params and takes effect on the next
        // layout pass.
        viewPager.getLayoutParams().height = this.height;
        adapter = new CommonAdapter(activity);
        adapter.setWidth(this.width);
        adapter.setHeight(this.height);
        adapter.setType(this.type);
        adapter.setCircularLoopItems(true);
        adapter.setMetaData(metaData);
        viewPager.setAdapter(adapter);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(true);
        try {
            Interpolator lInterpolator = PathInterpolatorCompat.create(0.0f, 0f, 0.f, 0.f);
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(viewPager.getContext(), lInterpolator);
            mScrollerField.set(viewPager, mScroller);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // pagerDots is looked up only when the layout has no pageIndicator, so at most one of the
        // two is non-null.
        pageIndicator = rootView.findViewById(R.id.pageIndicator);
        if (pageIndicator != null) {
            pageIndicator.setViewPager(viewPager);
            pageIndicator.setInfinite(true);
            pageIndicator.setGapWidth(0f);
        } else {
            pagerDots = rootView.findViewById(R.id.pagedots);
        }
    }

    public View getView() {
        return rootView;
    }

    public void onDetach() {
        // Only this reference is cleared; the pager still holds the adapter set in init and
        // bindItems.
        adapter = null;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setItems(JSONArray items) {
        this.items = items;
        try {
            // With zero or one item there is no loop: the indicator is hidden, the list is bound
            // unwrapped and no page callback is registered.
            if (items.length() <= 1) {
                if (pageIndicator != null) {
                    pageIndicator.setVisibility(View.INVISIBLE);
                }
                bindItems(this.items);
                return;
            }
            bindItems(this.items);
            // Starts on position 1, the first real item, because position 0 holds the copy of the
            // last item.
            viewPager.setCurrentItem(1);
            if (pageIndicator != null) {
                pageIndicator.setCurrentPage(0);
            }
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Do nothing
                }

                @Override
                public void onPageSelected(int position) {
                    // Example with three items A,B,C wrapped as C,A,B,C,A (lastIndex 4): position
                    // 4 or 1 shows page 0, position 0 or 3 shows page 2, and position 2 shows page
                    // 1.
                    currentIndex = position;
                    if (position == lastIndex) {
                        if (pagerDots != null) {
                            pagerDots.setCurrentPage(0);
                        }
                        if (pageIndicator != null) {
                            pageIndicator.setCurrentPage(0);
                        }
                    } else if (position == 1) {
                        if (pagerDots != null) {
                            pagerDots.setCurrentPage(0);
                        }
                        if (pageIndicator != null) {
                            pageIndicator.setCurrentPage(0);
                        }
                    } else {
                        if (pagerDots != null) {
                            // Position 0 is the copy of the last item, so it maps to lastIndex -
                            // 2, the last real page index.
                            pagerDots.setCurrentPage(position == 0 ? lastIndex - 2 : position - 1);
                        }
                        if (pageIndicator != null) {
                            pageIndicator.setCurrentPage(currentIndex == 0 ? lastIndex - 2 : currentIndex - 1);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // On any scroll state change, a rest on a copy is swapped without animation
                    // for its real twin. In the example, 0 jumps to 3 (real C) and 4 jumps to 1
                    // (real A).
                    if (currentIndex == 0) {
                        viewPager.setCurrentItem(lastIndex - 1, false);
                    }
                    if (currentIndex == lastIndex) {
                        viewPager.setCurrentItem(1, false);
                    }

                }


            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Wraps the items with a copy of the last item in front and of the first item behind, so the pager can loop.
    public final void bindItems(JSONArray items) {
        // For types 90 and 91 this uses pagerDots, which init looks up only when the layout lacks
        // a pageIndicator.
        if (type == 90 || type == 91) {
            pagerDots.setVisibility(View.GONE);
        }
        if (items.length() > 1) {
            try {
                JSONArray itemsTemp = new JSONArray();
                // With A,B,C this builds C,A,B,C,A: five entries, so lastIndex becomes 4.
                itemsTemp.put(items.getJSONObject(items.length() - 1));
                for (int i = 0; i < items.length(); i++) {
                    itemsTemp.put(items.getJSONObject(i));
                }
                itemsTemp.put(items.getJSONObject(0));
                lastIndex = itemsTemp.length() - 1;
                items = itemsTemp;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        // The wrapped list exists only inside this method; the items field keeps the unwrapped
        // list.
        adapter.setItems(items);
        viewPager.setAdapter(adapter);
        if (items.length() > 1) {
            // Keeps every other page alive, four for the five-entry example, so the silent jumps
            // between copies and real pages land on pages that are already built.
            viewPager.setOffscreenPageLimit(items.length() - 1);
        }
        adapter.notifyDataSetChanged();
        if (pageIndicator != null) {
            pageIndicator.setViewPager(viewPager);
        }

        if(type==191){
            // Sets both sides to -1.5 times the current start padding; for example, a start
            // padding of 20 becomes -30 on the left and right.
            viewPager.setPadding((int)(-viewPager.getPaddingStart()*1.5), 0, (int) (-viewPager.getPaddingStart()*1.5), 0);
        }

        // Negate the start padding on both sides for all other types.
        if (type != 42 &&
                type != 43 &&
                type != 44 &&
                type != 34 &&
                type != 14 &&
                type != 2 &&
                type != 1993 &&
                type != 59 &&
                type != 90 &&
                type != 91 &&
                type != 191
        ) {
            viewPager.setPadding(-viewPager.getPaddingStart(), 0, -viewPager.getPaddingStart(), 0);
        }

    }

    public void setMetaData(JSONObject metaData) {
        this.metaData = metaData;
        if (metaData == null) {
            metaData = new JSONObject();
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }


}
