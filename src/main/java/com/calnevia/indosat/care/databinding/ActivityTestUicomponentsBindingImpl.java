/*
 * Binds the test UI components screen, which nests three included layouts: an expanded mini
 * dashboard, a collapsed mini dashboard and a progress-bar template. Static tables place every
 * view and include in a ten-slot array built by mapBindings. The constructor casts the slots into
 * fields and registers each include as a contained binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings fan out to all three children, but only the progress-bar
 * binding is observed for changes, as local field 0.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTestUicomponentsBindingImpl extends ActivityTestUicomponentsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 the root, 1 to 3 the containers of the includes, 4 to 6 the included
        // bindings, and 7 to 9 the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Each setIncludes call names the parent slot first, then the slot the include's binding
        // lands in; for example, the container in slot 1 holds the expanded dashboard in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"mini_dashboard_expanded"},
            new int[] {4},
            new int[] {com.calnevia.indosat.care.R.layout.mini_dashboard_expanded});
        sIncludes.setIncludes(2, 
            new String[] {"mini_dashboard_collapsed"},
            new int[] {5},
            new int[] {com.calnevia.indosat.care.R.layout.mini_dashboard_collapsed});
        sIncludes.setIncludes(3, 
            new String[] {"template_minidashboard_progressbars"},
            new int[] {6},
            new int[] {com.calnevia.indosat.care.R.layout.template_minidashboard_progressbars});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.layoutFUPBar, 7);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.fupSeekBar, 8);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.btOpenMiniDashboard, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable

    public final com.calnevia.indosat.care.databinding.MiniDashboardExpandedBinding mboundView01;
    @NonNull
    public final android.widget.LinearLayout mboundView02;
    @Nullable

    public final com.calnevia.indosat.care.databinding.MiniDashboardCollapsedBinding mboundView05;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ActivityTestUicomponentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTestUicomponentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 doubles as layoutTopSheet, the FrameLayout hosting the expanded dashboard, so
        // that container gets no mboundView field of its own.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[9]
            , (com.calnevia.indosat.care.controls.FUPSeekBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.calnevia.indosat.care.databinding.TemplateMinidashboardProgressbarsBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Contained bindings route their rebind requests through this binding.
        setContainedBinding(this.layoutProgressBars);
        // layoutTopSheet was found by its tag like the other containers, so its tag is cleared
        // too.
        this.layoutTopSheet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The expanded and collapsed dashboards are contained but not observed as local fields;
        // executeBindings runs their pending work.
        this.mboundView01 = (com.calnevia.indosat.care.databinding.MiniDashboardExpandedBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (android.widget.LinearLayout) bindings[2];
        this.mboundView02.setTag(null);
        this.mboundView05 = (com.calnevia.indosat.care.databinding.MiniDashboardCollapsedBinding) bindings[5];
        setContainedBinding(this.mboundView05);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll reaches into the three child
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; 0x1 is set only when layoutProgressBars changes.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        mboundView05.invalidateAll();
        layoutProgressBars.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in a fixed order and returns at the first one with pending work; any
        // single one is enough for true.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressBars.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so lifecycle-aware data in any child is observed with
        // it.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        layoutProgressBars.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.TemplateMinidashboardProgressbarsBinding changedBinding = (com.calnevia.indosat.care.databinding.TemplateMinidashboardProgressbarsBinding) object;
                // Only local field 0 exists, the progress-bar binding; any other id falls through
                // to false.
                return onChangeLayoutProgressBars(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutProgressBars(int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending full rebind: 0x2 | 0x1 gives 0x3, and hasPendingBindings
                    // stays true until executeBindings clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change raised while they rebind marks this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in a fixed order.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView05);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutProgressBars);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
