/*
 * Fills the connected-app item binding from an inflated tree and tracks whether a rebind is
 * pending. The constructor collects twelve views by slot, passes them to the superclass in its
 * parameter order, and then marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags. No variables or observers are bound, so a rebind only clears
 * the flag.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class ItemConnectedAppBindingImpl extends ItemConnectedAppBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Gives the eleven child ids slots 1 to 11. Slot 0 holds the root, so mapBindings gets
        // size 12. Adding a view means adding an id here and raising that size.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardView, 1);
        viewIdMap.put(R.id.imgAppConnected, 2);
        viewIdMap.put(R.id.shimmerViewTempLogo, 3);
        viewIdMap.put(R.id.tvAppName, 4);
        viewIdMap.put(R.id.tvAppValidDate, 5);
        viewIdMap.put(R.id.tvRemoveAccess, 6);
        viewIdMap.put(R.id.imgExpand, 7);
        viewIdMap.put(R.id.constraintLayout2, 8);
        viewIdMap.put(R.id.cardView2, 9);
        viewIdMap.put(R.id.divider5, 10);
        viewIdMap.put(R.id.LlDetails, 11);
    }
    /**
     * -1 sets all bits, so a binding reports pending work until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemConnectedAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id cardView2 is stored in slot 9 and later cast to CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private ItemConnectedAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. LlDetails comes
        // first from slot 11, and clExpand is the root from slot 0.
        super(bindingComponent, root, 0
                ,(LinearLayout) bindings[11]
                ,(CardView) bindings[1]
                ,(CardView) bindings[9]
                ,(ConstraintLayout) bindings[0]
                ,(ConstraintLayout) bindings[8]
                ,(View) bindings[10]
                ,(ImageView) bindings[2]
                ,(AppCompatImageView) bindings[7]
                ,(ShimmerFrameLayout) bindings[3]
                ,(CustomTextView) bindings[4]
                ,(CustomTextView) bindings[5]
                ,(CustomTextView) bindings[6]
                );
        // Clears the tag on the root ConstraintLayout that mapBindings used. setRootTag then links
        // this binding to root.
        this.clExpand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, then requestRebind schedules executeBindings.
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
        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because no view properties depend on variables here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
