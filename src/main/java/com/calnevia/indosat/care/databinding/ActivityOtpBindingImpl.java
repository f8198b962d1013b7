/*
 * Concrete binding for the OTP layout. It maps the root LinearLayout and its views into a 9-slot
 * array, creates the language-change template binding in slot 1 as a nested binding of the root,
 * and passes the slots to the parent class. The nested binding is the one observed local field, so
 * invalidation, pending checks, the lifecycle owner and execution are forwarded to it.
 * mDirtyFlags, read and written under the object's lock, records whether that binding or the whole
 * layout needs a rebind.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) attaches the template_language_change include to the root in slot 0
        // and stores its binding in slot 1. The other views take slots 2 to 8 by resource ID,
        // giving the 9 slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"template_language_change"},
            new int[] {1},
            new int[] {R.layout.template_language_change});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvMobileNo, 3);
        sViewsWithIds.put(R.id.otpView, 4);
        sViewsWithIds.put(R.id.tvResend, 5);
        sViewsWithIds.put(R.id.tvCountDown, 6);
        sViewsWithIds.put(R.id.errorView, 7);
        sViewsWithIds.put(R.id.btSolid, 8);
    }
    /**
     * The root LinearLayout is kept only here, since the parent class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the observed-field table for the single nested binding, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.calnevia.indosat.care.controls.OtpView) bindings[4]
            , (com.calnevia.indosat.care.databinding.TemplateLanguageChangeBinding) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its binding tag, which is cleared here before setRootTag tags it
        // with this binding. setContainedBinding lets the nested binding route its rebind requests
        // through this one.
        this.mboundView0.setTag(null);
        setContainedBinding(this.templateLanguageChange);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout dirty. The nested binding is invalidated too, so the
                // next execution rebinds both.
                mDirtyFlags = 0x2L;
        }
        templateLanguageChange.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (templateLanguageChange.hasPendingBindings()) {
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
        // The owner is passed down so observers in the nested binding follow the same lifecycle.
        templateLanguageChange.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the case checks the changed object's type before marking it dirty
        switch (localFieldId) {
            case 0 : {
                com.calnevia.indosat.care.databinding.TemplateLanguageChangeBinding languageChange = (com.calnevia.indosat.care.databinding.TemplateLanguageChangeBinding) object;
                return onChangeTemplateLanguageChange(fieldId);
            }
        }
        return false;
    }
    /**
     * Field ID 0 means the whole nested binding changed, so bit 0x1 is set and true is returned to
     * ask for a rebind. Other field IDs return false.
     */
    public final boolean onChangeTemplateLanguageChange(int fieldId) {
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
        // Flags are cleared under the lock before the nested binding executes, so a change
        // arriving during execution marks the layout dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(templateLanguageChange);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TemplateLanguageChange
        flag 1 (0x2L): null
    flag mapping end*/
}
