/*
 * Concrete binding for fragment_4g_coverage: it finds the five bound views in an inflated tree,
 * hands them to the abstract parent, and forwards rebinding work to the one included bottom-sheet
 * binding. A single long, mDirtyFlags, records what needs rebinding. invalidateAll and
 * onChangeLayoutBottomSheet set bits under the object lock, and hasPendingBindings reads them
 * together with the child's state. executeBindings clears them and does nothing else but run the
 * child's pending bindings.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class Fragment4gCoverageBindingImpl extends Fragment4gCoverageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: 0 is the root, 1 is the included bottom sheet, and 2 to 4 are views
        // with ids. The root in slot 0 holds one include, bottomsheet_4g_coverage, whose binding
        // lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_4g_coverage"},
            new int[] {1},
            new int[] {R.layout.bottomsheet_4g_coverage});
        // Maps view ids to slots in the bindings array, and the casts in the private constructor
        // must use the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.layoutGPSError, 3);
        sViewsWithIds.put(R.id.layoutTurnOnGPS, 4);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public Fragment4gCoverageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 5-entry array filled according to sIncludes and
        // sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Fragment4gCoverageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed slot for the included binding, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[2]
            , (com.calnevia.indosat.care.databinding.Bottomsheet4gCoverageBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        setContainedBinding(this.layoutBottomSheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Slot 0 has no id, so it is located by its tag, and that tag is cleared once the view is
        // held.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, replacing its all-ones value with 0x2 and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the child bit 0x1 is dropped because the child gets
                // a full invalidation on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child binding has any.
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value, so every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomSheet(fieldId);
        }
        return false;
    }
    /**
     * Example: after construction the flags are 0x2, and a whole-object change in the child
     * (fieldId 0) makes them 0x3 and returns true. Any other fieldId leaves the flags alone and
     * returns false.
     */
    public final boolean onChangeLayoutBottomSheet(int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so bits set by a change during the child's
            // rebind are not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
}
