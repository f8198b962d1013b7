package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * An implementation of {@link FragmentUsageHistoryDetailsBinding}.
 */
public class FragmentUsageHistoryDetailsBindingImpl extends FragmentUsageHistoryDetailsBinding {

    /**
     * The layouts included into the view hierarchy.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);

    /**
     * The map of integers ids to views in the view hierarchy.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // template_no_data is included into view 1, layout_usage_details_tab into view 2
        includedLayouts.setIncludes(1, new String[]{"template_no_data"}, new int[]{4},
                new int[]{R.layout.template_no_data});
        // The includes take binding slots 3 and 4, so the views with ids below start at slot 5.
        includedLayouts.setIncludes(2, new String[]{"layout_usage_details_tab"}, new int[]{3},
                new int[]{R.layout.layout_usage_details_tab});

        // Slots 0 to 8 must all fit the size 9 given to IncludedLayouts and mapBindings. Adding a
        // view here means raising both.
        viewIdMap.put(R.id.tvLastTransactions, 5);
        viewIdMap.put(R.id.fragmentContainer, 6);
        viewIdMap.put(R.id.tvUsageDetailsList, 7);
        viewIdMap.put(R.id.rvUsageHistory, 8);
    }

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Flags of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout llContent;

    public FragmentUsageHistoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are: the root scroll view 0, llContent 1, llDataAvailable 2, the two
        // includes 3 and 4, and the views with ids 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FragmentUsageHistoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root,
                                                   @NonNull Object[] bindings) {
        // The 2 is the local field count. onFieldChange sends field 0 to the no-data template and
        // field 1 to the usage tab.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[6]
                , (LayoutUsageDetailsTabBinding) bindings[3]
                , (LinearLayout) bindings[2]
                , (TemplateNoDataBinding) bindings[4]
                , (RecyclerView) bindings[8]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[7]
        );
        // Linking the included bindings to this one lets their rebinds run through this binding.
        setContainedBinding(this.layoutUsageDetailsTab);
        // These views needed their tags only so mapBindings could find them.
        this.llDataAvailable.setTag(null);
        setContainedBinding(this.llEmpty);

        this.nestedScrollView = (NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);

        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested. It also replaces the
        // -1 start value of dirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Marks the included usage details tab as dirty when all of its fields changed.
     */
    public final boolean onLayoutUsageDetailsTabChanged(int localFieldId) {
        // Field id 0 means all properties changed. Any other id is ignored and reported as not
        // handled.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the included no-data template as dirty when all of its fields changed.
     */
    public final boolean onTemplateNoDataChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the dirty flags and executes the bindings of the included layouts.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run. A change raised while they execute then
            // sets fresh bits instead of being wiped.
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(layoutUsageDetailsTab);
        executeBindingsOn(llEmpty);
    }

    /**
     * Updates the binding objects with a lifecycle owner. Useful for LiveData.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutUsageDetailsTab.setLifecycleOwner(lifecycleOwner);
        llEmpty.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This layout declares no variables; every id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVariableSet = true;
        return isVariableSet;
    }

    /**
     * Checks whether this binding or an included one still has bindings to execute
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are asked outside the lock, which guards only this binding's own flags.
        if (layoutUsageDetailsTab.hasPendingBindings()) {
            return true;
        }
        if (llEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forces all of the variables to be updated
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops the 0x1 and 0x2 bits, and 0x4 alone marks everything dirty.
            dirtyFlags = 0x4L;
        }
        // The children are invalidated too, so hasPendingBindings stays true until each of them
        // has executed.
        layoutUsageDetailsTab.invalidateAll();
        llEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * Handles checking to see which view should be updated
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0:
                return onTemplateNoDataChanged(fieldId);
            case 1:
                return onLayoutUsageDetailsTabChanged(fieldId);
        }
        return false;
    }

}
