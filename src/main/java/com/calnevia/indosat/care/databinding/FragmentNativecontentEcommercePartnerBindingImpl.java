/*
 * Binds the ecommerce-partner layout, which has no variables of its own but contains a child
 * binding for the included custombanar_new layout. The constructor maps ten slots with sIncludes
 * and sViewsWithIds, registers the child with setContainedBinding and then calls invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on the child, so the child is invalidated, rebound and given the same lifecycle
 * owner as its parent.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class FragmentNativecontentEcommercePartnerBindingImpl extends FragmentNativecontentEcommercePartnerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, indexes 0 to 9; the included layout's binding gets slot 4 and its parent view
        // is slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under slot 1, the LinearLayout exposed as constraintLayout, and its
        // binding is stored in slot 4 for the custombanar_new layout.
        sIncludes.setIncludes(1, 
            new String[] {"custombanar_new"},
            new int[] {4},
            new int[] {R.layout.custombanar_new});
        // Ids cover slot 3 and slots 5 to 9; slots 0 to 2 are found by tag and slot 4 through
        // sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.templateFail, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.llContainer, 6);
        sViewsWithIds.put(R.id.cvProgress, 7);
        sViewsWithIds.put(R.id.tvProgressText, 8);
        sViewsWithIds.put(R.id.seekBar, 9);
    }
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final CustombanarNewBinding mboundView1;

    public FragmentNativecontentEcommercePartnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes mapBindings create the child binding rather than a plain view
        // for slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNativecontentEcommercePartnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 1 comes first and slot 2, the
        // shimmer, comes sixth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CardView) bindings[7]
            , (LinearLayout) bindings[6]
            , (NestedScrollView) bindings[5]
            , (SeekBar) bindings[9]
            , (ShimmerFrameLayout) bindings[2]
            , (View) bindings[3]
            , (CustomTextView) bindings[8]
            );
        this.constraintLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustombanarNewBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView1);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // mboundView1 must already be assigned here because invalidateAll calls into it; the flag
        // goes from all ones to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included binding too, so both rebind in the same pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here, even when this
        // binding's own flag is 0.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding so both use the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag, then runs the included binding's pending work through
        // executeBindingsOn.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
