/*
 * Fills the login binding by mapping the inflated tree into a 22-slot array. Slot 0 is the root
 * ConstraintLayout, slot 1 is the included language-change binding, and slots 2 to 21 are views
 * found by id. The included binding is registered as a contained binding, and this class passes
 * invalidation, pending-state checks, the lifecycle owner and execution on to it. A change in the
 * included binding arrives at onFieldChange as local field 0 and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2; executeBindings clears both and then runs the child's bindings.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 matches the slot count; setIncludes on slot 0, the root, declares that the
        // template_language_change layout included inside it fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"template_language_change"},
            new int[] {1},
            new int[] {com.calnevia.indosat.care.R.layout.template_language_change});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must line up with the indices the private constructor reads; for
        // example, tvTitle maps to slot 2, which is cast and passed as the tvTitle argument.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tabsChild, 3);
        sViewsWithIds.put(R.id.stroke, 4);
        sViewsWithIds.put(R.id.layoutLogin, 5);
        sViewsWithIds.put(R.id.tvInfo, 6);
        sViewsWithIds.put(R.id.tilMobile, 7);
        sViewsWithIds.put(R.id.etMobile, 8);
        sViewsWithIds.put(R.id.errorView, 9);
        sViewsWithIds.put(R.id.btSolid, 10);
        sViewsWithIds.put(R.id.fbLoginButton, 11);
        sViewsWithIds.put(R.id.btnFacebook, 12);
        sViewsWithIds.put(R.id.empty, 13);
        sViewsWithIds.put(R.id.btnGoogle, 14);
        sViewsWithIds.put(R.id.layoutRegister, 15);
        sViewsWithIds.put(R.id.tvDesc, 16);
        sViewsWithIds.put(R.id.ivIcon, 17);
        sViewsWithIds.put(R.id.btnActivateSIM, 18);
        sViewsWithIds.put(R.id.tvActivate, 19);
        sViewsWithIds.put(R.id.btnNext, 20);
        sViewsWithIds.put(R.id.tvCheckItOut, 21);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both the include table and the id table are passed, so mapBindings can put a child
        // binding, not a plain view, into slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, which onFieldChange later sees as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.Space) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextInputEditText) bindings[8]
            , (com.facebook.login.widget.LoginButton) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.calnevia.indosat.care.databinding.TemplateLanguageChangeBinding) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[21]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.InfoTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding as the container of the included one, so the two are linked for
        // rebinding.
        setContainedBinding(this.templateLanguageChange);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated along with this binding, so both are rebound on the next pass.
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
        // Reports pending work from the child even when this binding's own flags are zero.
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
        // Forwards the owner so the included binding follows the same lifecycle as its parent.
        templateLanguageChange.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTemplateLanguageChange(fieldId);
        }
        return false;
    }
    public final boolean onChangeTemplateLanguageChange(int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(templateLanguageChange);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
