/*
 * Binds the collapsed mini dashboard layout, whose root LinearLayout includes a profile template.
 * The constructor maps fifteen slots, giving the included layout its own binding in slot 1 and
 * thirteen plain views in slots 2 to 14, and then registers that child binding. Each lifecycle
 * call is passed on to the child: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings act on this object's state and then on profileBinding, so the two refresh
 * together.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class MiniDashboardCollapsedBindingImpl extends MiniDashboardCollapsedBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots in total. The include sits inside slot 0, the root, and its
        // binding goes in slot 1 under the tag name and layout id given here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"template_minidashboard_profile"},
            new int[] {1},
            new int[] {com.calnevia.indosat.care.R.layout.template_minidashboard_profile});
        // Ids for plain views start at 2 because slot 1 already holds the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section2, 2);
        sViewsWithIds.put(R.id.errorView, 3);
        sViewsWithIds.put(R.id.layoutBalance, 4);
        sViewsWithIds.put(R.id.tvCurrentUsageTitle, 5);
        sViewsWithIds.put(R.id.tvBalance, 6);
        sViewsWithIds.put(R.id.ivPlus, 7);
        sViewsWithIds.put(R.id.tvMaxLimit, 8);
        sViewsWithIds.put(R.id.cvQuota, 9);
        sViewsWithIds.put(R.id.cvIMPoin, 10);
        sViewsWithIds.put(R.id.tvIMPoinTitle, 11);
        sViewsWithIds.put(R.id.tvIMPoin, 12);
        sViewsWithIds.put(R.id.tvAction, 13);
        sViewsWithIds.put(R.id.ivAnimator, 14);
    }
    // included profile layout
    @Nullable
    public final com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding profileBinding;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MiniDashboardCollapsedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings reads both tables: included layouts become bindings, and listed ids become
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MiniDashboardCollapsedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: cvIMPoin first from slot 10, then
        // cvQuota from 9 and errorView from 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            );
        this.profileBinding = (com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding) bindings[1];
        // Links profileBinding to this binding, so any rebind it requests is handled through this
        // one.
        setContainedBinding(this.profileBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs only after profileBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwarded so that the included layout is rebound in the same pass.
        profileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this return true even when this object's own flag is 0.
        if (profileBinding.hasPendingBindings()) {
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
        // Forwarded so that the included layout observes the same lifecycle owner as this one.
        profileBinding.setLifecycleOwner(lifecycleOwner);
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
        // Apart from clearing the flag, running the child's pass is the only work done here.
        executeBindingsOn(profileBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
