/*
 * Binds an inbox row layout: the library's tag-and-id scan finds the root and seventeen id-bearing
 * child views, the children go to the parent constructor, and the root is kept in mRootLayout.
 * Construction runs in a fixed order: mapBindings fills the array, super stores the views, the
 * root's scan tag is cleared, this binding is attached to the root, and invalidateAll asks for a
 * first rebind. No variables or observable fields are wired, so executeBindings only clears the
 * single dirty flag and never changes a view.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class RowFragInboxBindingImpl extends RowFragInboxBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
        // example R.id.tvDate lands in bindings[10] and is then cast to CustomTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tvSectionTitle, 2);
        sViewsWithIds.put(R.id.easySwipeMenuLayout, 3);
        sViewsWithIds.put(R.id.layoutUnread, 4);
        sViewsWithIds.put(R.id.itemLayout, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.shimmerViewIcon, 7);
        sViewsWithIds.put(R.id.cbSelect, 8);
        sViewsWithIds.put(R.id.tvType, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvDesc, 13);
        sViewsWithIds.put(R.id.ivUnread, 14);
        sViewsWithIds.put(R.id.ivInfoBanner, 15);
        sViewsWithIds.put(R.id.layoutDelete, 16);
        sViewsWithIds.put(R.id.divider1, 17);
    }
    @NonNull
    public final android.widget.LinearLayout mRootLayout;

    public RowFragInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at index 0 plus slots 1 to 17 from sViewsWithIds, so
        // every mapped index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private RowFragInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields matches onFieldChange never handling one; each cast must
        // agree with the view's real type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[17]
            , (com.calnevia.indosat.care.controls.swipe.EasySwipeMenuLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (com.calnevia.indosat.care.controls.CircleImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that identified the root during the scan; setRootTag then records
        // this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the flag drops from all ones to 1 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The value is not stored, and true is returned for every id.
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
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
