/*
 * Binds fragment_home: it finds the layout's views once, links the four included layout bindings
 * as children, and records changes in the bit mask mDirtyFlags. Construction maps views into a
 * 12-slot array, hands them to the parent constructor, then calls invalidateAll, which marks a
 * full rebind and queues one. When an included binding reports a change, onFieldChange sets that
 * child's bit. executeBindings clears all bits and runs each child's pending bindings, and
 * setVariable declares no variables.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnevia.indosat.care.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 is the root, 1 and 2 are tagged views, 3 to 6 are includes and 7
        // to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include entries sit under slot 1, and the three arrays line up by position, so slot
        // 4 and slot 6 both get a template_emergency_services binding.
        sIncludes.setIncludes(1, 
            new String[] {"inflate_full_version_alert", "template_emergency_services", "template_pagemodules_common", "template_emergency_services"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.inflate_full_version_alert, R.layout.template_emergency_services, R.layout.template_pagemodules_common, R.layout.template_emergency_services});
        // Views that are found by their android id rather than by a binding tag go into slots 7 to
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMyIM3WorldBanner, 7);
        sViewsWithIds.put(R.id.myim3Shimmer, 8);
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.llContainer0, 10);
        sViewsWithIds.put(R.id.llContainer, 11);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the 12-slot array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // layoutCashback comes from slot 5 and layoutEC from slot 4. The count 4 matches the local
        // field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.calnevia.indosat.care.databinding.TemplatePagemodulesCommonBinding) bindings[5]
            , (com.calnevia.indosat.care.databinding.TemplateEmergencyServicesBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.calnevia.indosat.care.databinding.TemplateEmergencyServicesBinding) bindings[6]
            , (com.calnevia.indosat.care.databinding.InflateFullVersionAlertBinding) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view (slots 0, 1 and 2 are all cleared
        // this way).
        this.flHome.setTag(null);
        // Makes this binding the containing binding of the child, so a rebind that the child
        // requests goes through this binding.
        setContainedBinding(this.layoutCashback);
        setContainedBinding(this.layoutEC);
        this.llSwipeLeft.setTag(null);
        setContainedBinding(this.lowQuotaEmergencyLoan);
        setContainedBinding(this.lowQuotaFullVersion);
        this.shimmerView.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies above the four child bits 0x1 to 0x8, so a full rebind is never
                // mistaken for one child's change.
                mDirtyFlags = 0x10L;
        }
        // The children keep their own dirty state, so they are invalidated one by one.
        // hasPendingBindings then asks each of them in the same order.
        lowQuotaFullVersion.invalidateAll();
        layoutEC.invalidateAll();
        layoutCashback.invalidateAll();
        lowQuotaEmergencyLoan.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; the children are asked
            // afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lowQuotaFullVersion.hasPendingBindings()) {
            return true;
        }
        if (layoutEC.hasPendingBindings()) {
            return true;
        }
        if (layoutCashback.hasPendingBindings()) {
            return true;
        }
        if (lowQuotaEmergencyLoan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        {
            // Reports success for every variableId even though nothing is stored, because this
            // layout declares no variables.
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all four children, so anything they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        lowQuotaFullVersion.setLifecycleOwner(lifecycleOwner);
        layoutEC.setLifecycleOwner(lifecycleOwner);
        layoutCashback.setLifecycleOwner(lifecycleOwner);
        lowQuotaEmergencyLoan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to bits: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. For example, a
        // change on local field 2 goes to onChangeCashbackLayout and ORs in 0x4. Any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEmergencyLoanLayout(fieldId);
            case 1 :
                return onChangeEmergencyLayout(fieldId);
            case 2 :
                return onChangeCashbackLayout(fieldId);
            case 3 :
                return onChangeFullVersionAlertLayout(fieldId);
        }
        return false;
    }
    // A field id of 0 means the whole included binding changed
    public final boolean onChangeEmergencyLoanLayout(int fieldId) {
        // A nonzero fieldId, which is a change to one property of the child, returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmergencyLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCashbackLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFullVersionAlertLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported during execution
            // sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings right away, in the same child order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(lowQuotaFullVersion);
        executeBindingsOn(layoutEC);
        executeBindingsOn(layoutCashback);
        executeBindingsOn(lowQuotaEmergencyLoan);
    }
    // One bit per included binding; 0x10 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
