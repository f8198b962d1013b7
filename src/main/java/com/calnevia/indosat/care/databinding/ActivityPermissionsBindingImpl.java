/*
 * Wires the permissions screen layout into one binding object. Static tables tell the data binding
 * library where the included language-change layout and four id-tagged views sit in a flat array
 * of six slots. The constructor casts each slot into a typed field. The dirty-flag methods keep
 * this binding and the included one rebinding together. No variable is stored, so the only tracked
 * change is the included binding itself, observed as local field 0.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPermissionsBindingImpl extends ActivityPermissionsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the included layout, and 2 to 5 the views
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include is a child of slot 0 and its binding is stored in slot 1, which is why the
        // constructor casts bindings[1] to the included binding type.
        sIncludes.setIncludes(0, 
            new String[] {"template_language_change"},
            new int[] {1},
            new int[] {com.calnevia.indosat.care.R.layout.template_language_change});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.ivIcon, 2);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvPermissionTitle, 3);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvPermissionDesc, 4);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.btSolid, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included binding is that field, with
        // local id 0, as matched in onFieldChange.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.calnevia.indosat.care.databinding.TemplateLanguageChangeBinding) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library used to find this view.
        this.mboundView0.setTag(null);
        // Makes the included binding route its rebind requests through this binding.
        setContainedBinding(this.templateLanguageChange);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; bit 0x1 is left for changes of the included binding.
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
        // Pending work in the included layout counts as pending here, since executeBindings runs
        // it.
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
        templateLanguageChange.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.TemplateLanguageChangeBinding changedBinding = (com.calnevia.indosat.care.databinding.TemplateLanguageChangeBinding) object;
                return onChangeTemplateLanguageChange(fieldId);
        }
        return false;
    }
    public final boolean onChangeTemplateLanguageChange(int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs rather than assigns so a pending full rebind is kept: 0x2 | 0x1 gives
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change raised during its rebind marks this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(templateLanguageChange);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
