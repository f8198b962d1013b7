/*
 * Shows banner items from a JSON array in a ViewPager, with optional page dots and a page change
 * every 5000 ms. When there are two or more items, setItems pads the list with a copy of the last
 * item at the front and a copy of the first at the back. The page listener maps padded positions
 * to dot indexes and jumps from a padding page to its real page without animation. autoScrollTask,
 * onPageSelected, startAutoScroll and stopAutoScroll all use the same main-looper handler.
 * onFinishInflate must run before setItems, because it finds the pager and dots and creates the
 * adapter; onDetach stops scrolling and drops the handler and adapter.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.viewpager.widget.ViewPager;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.CircularDotsAdapter;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomBanners extends FrameLayout implements View.OnClickListener {

    public ViewPager viewPager;
    public PagerDots pagerDots;
    /**
     * Set to null by onDetach; startAutoScroll and stopAutoScroll do nothing once it is null.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int currentPosition = 0;
    /**
     * Index of the trailing padding page, set by setItems to padded length minus one, for example
     * 4 for three items.
     */
    public int lastIndex = 0;
    /**
     * Last page reported to onPageSelected; onPageScrollStateChanged reads it to decide whether to
     * jump off a padding page.
     */
    public int position = 1;

    public CircularDotsAdapter adapter;
    public final Context context;
    public JSONArray items = new JSONArray();
    public OnTopBannerClickListener clickListener;

    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The comparison happens before the increment, so the counter wraps to 0 only when it
            // already equals the adapter count.
            currentPosition = adapter.getCount() == currentPosition ? 0 : ++currentPosition;
            viewPager.setCurrentItem(currentPosition, true);
            // Reschedules itself, so it keeps running until stopAutoScroll removes it;
            // onPageSelected also removes it and reposts it, which restarts the 5000 ms wait after
            // every page change.
            handler.postDelayed(this, 5000);
        }
    };

    public CustomBanners(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CustomBanners(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setmActivity(MyIM3 myIM3) {
    }

    public CustomBanners(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Gives the array to the adapter and refreshes the pager, then rebinds the dots so they pick
     * up the new page count; any failure is only logged.
     */
    public final void refreshBanners(JSONArray array) {
        try {
            this.adapter.setItems(array);
            this.adapter.notifyDataSetChanged();
            if (this.pagerDots != null) this.pagerDots.setViewPager(viewPager);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onClick(View v) {
        try {
            if (this.clickListener != null) {
                // Reads the clicked view's tag as an Integer index into the adapter's items; with
                // padding, index 0 is the copy of the last item.
                this.clickListener.onTopBannerClick(this.adapter.getItems().getJSONObject((Integer) v.getTag()));
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

    }


    public void onDetach() {
        try {
            this.stopAutoScroll();
            // Clearing the handler here means a later startAutoScroll posts nothing.
            this.handler = null;
            if (this.adapter != null) this.adapter.onDestroy();
            this.adapter = null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The pager must be among the inflated children, since it is used without a null check;
        // the dots are optional and checked below.
        this.viewPager = findViewById(R.id.vp_probanners);
        this.pagerDots = findViewById(R.id.pagedots);
        this.adapter = new CircularDotsAdapter(this.context);
        this.adapter.setOnClickListener(this);
        this.viewPager.setAdapter(this.adapter);
        if (this.pagerDots != null) {
            this.pagerDots.setInfinite(true);
            this.pagerDots.setFillColor(ContextCompat.getColor(this.context, R.color.white));
            this.pagerDots.setViewPager(this.viewPager);
        }

        try {
            // Uses reflection to swap ViewPager's private scroller for a FixedSpeedScroller built
            // with a path interpolator whose control points are both at the origin; if the field
            // lookup fails, the error is logged and the pager keeps its own scroller.
            final Interpolator sInterpolator = PathInterpolatorCompat.create(0f, 0f, 0f, 0f);
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(this.viewPager.getContext(), sInterpolator);
            mScroller.set(this.viewPager, scroller);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public void setItems(JSONArray array) {

        this.items = array;
        JSONObject object;
        try {
            // With zero or one item, the dots are hidden, the array is used unpadded and
            // auto-scroll is stopped.
            if (array.length() <= 1) {
                this.pagerDots.setVisibility(View.INVISIBLE);
                this.refreshBanners(array);
                this.stopAutoScroll();
                return;
            }

            this.pagerDots.setVisibility(View.VISIBLE);

            try {
                // Example: [A,B,C] becomes [C,A,B,C,A] with lastIndex 4; if reading an element
                // fails, the original array is used and lastIndex keeps its old value.
                JSONArray arrayList = new JSONArray();
                JSONObject lastObject = array.getJSONObject(array.length() - 1);
                arrayList.put(lastObject);
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    arrayList.put(object);
                }
                JSONObject firstObject = array.getJSONObject(0);
                arrayList.put(firstObject);
                lastIndex = arrayList.length() - 1;
                array = arrayList;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            this.refreshBanners(array);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int pos) {
                    currentPosition = pos;
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, 5000);

                    position = pos;
                    // For [C,A,B,C,A] and lastIndex 4: page 4 (copy of A) and page 1 both map to
                    // dot 0, page 0 (copy of C) maps to lastIndex-2=2, and pages 2 and 3 map to
                    // dots 1 and 2.
                    if (position == lastIndex) {
                        pagerDots.setCurrentPage(0);
                    } else if (position == 1) {
                        pagerDots.setCurrentPage(0);
                    } else {
                        pagerDots.setCurrentPage(position == 0 ? (lastIndex - 2) : (position - 1));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int pos) {

                    // On any state change, a padding page is swapped for its real twin without
                    // animation: page 0 goes to lastIndex-1 (the real last item) and lastIndex
                    // goes to 1 (the real first item).
                    if (position == 0) {
                        viewPager.setCurrentItem(lastIndex - 1, false);
                    }

                    if (position == lastIndex) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            });

            // Starts on page 1, the first real item, because page 0 is padding.
            if (array.length() > 0)
                viewPager.setCurrentItem(1);

            this.startAutoScroll();

            pagerDots.invalidate();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setOnTopBannerClickListener(OnTopBannerClickListener l) {
        this.clickListener = l;
    }

    public void startAutoScroll() {
        try {
            // With a single page or none, there is nothing to cycle, so any pending task is
            // removed instead.
            if (this.adapter != null && this.adapter.getCount() <= 1) {

                stopAutoScroll();
                return;
            }

            if (this.handler != null) {

                this.handler.postDelayed(autoScrollTask, 5000);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public void stopAutoScroll() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.autoScrollTask);
        }
    }

    /**
     * Receives the JSON object behind the tapped banner, taken from the adapter's current
     * (possibly padded) items.
     */
    public interface OnTopBannerClickListener {
        void onTopBannerClick(JSONObject json);
    }
}
