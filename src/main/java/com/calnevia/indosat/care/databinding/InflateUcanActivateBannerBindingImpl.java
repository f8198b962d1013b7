/*
 * Binds the banner layout to typed view fields and tracks whether a rebind is pending. The
 * constructor finds the root card, the image, the shimmer view and the button text in the inflated
 * tree, then hands them to the superclass fields. After that, invalidateAll, hasPendingBindings
 * and executeBindings share one dirty flag. This binding has no variables or observable fields, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class InflateUcanActivateBannerBindingImpl extends InflateUcanActivateBannerBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root
        // view, so three ids plus the root give the size 4 passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivucanBanner, 1);
        viewIdMap.put(R.id.shimmerView, 2);
        viewIdMap.put(R.id.tvBtn, 3);
    }
    /**
     * Starts at -1, which sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public InflateUcanActivateBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a four-slot array. For example, the view
        // with id tvBtn lands in slot 3 and is cast to CustomTextView in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private InflateUcanActivateBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(CardView) bindings[0]
                ,(AppCompatImageView) bindings[1]
                ,(ShimmerFrameLayout) bindings[2]
                ,(CustomTextView) bindings[3]
                );
        // Clears the tag on the root card that mapBindings read. setRootTag then records this
        // binding on root so DataBindingUtil.getBinding can find it from the view.
        this.cvUcan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked. requestRebind then
                // schedules executeBindings to run.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing, because this class holds no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
