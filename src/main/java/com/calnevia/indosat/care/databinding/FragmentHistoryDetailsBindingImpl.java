/*
 * Binds the history-details layout and manages one included layout, the pro-tip template, as a
 * nested binding. The public constructor maps the root, an inner ConstraintLayout that hosts the
 * include, the included binding and twenty-one id'd views into a 24-slot array. The private
 * constructor casts these into the parent's fields and registers the nested binding. invalidation,
 * pending-work checks, lifecycle owner and bind passes are all forwarded to that nested binding.
 * Dirty bit 0x1 records a change in the nested binding, and bit 0x2 requests a full rebind.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentHistoryDetailsBindingImpl extends FragmentHistoryDetailsBinding {

    /**
     * Describes the include: the view at slot 1 contains the template_pro_tip layout, whose
     * binding goes into slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array and must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The first argument, 1, is the slot of the containing view (mboundView1); the arrays give
        // the include's tag, its target slot 2 and its layout id.
        sIncludes.setIncludes(1, 
            new String[] {"template_pro_tip"},
            new int[] {2},
            new int[] {com.calnevia.indosat.care.R.layout.template_pro_tip});
        // The ids take slots 3 to 23, after the root (0), the include host (1) and the included
        // binding (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 3);
        sViewsWithIds.put(R.id.tvTransactionDetails, 4);
        sViewsWithIds.put(R.id.llStatus, 5);
        sViewsWithIds.put(R.id.ivStatus, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvOperationType, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.layoutExpiryTime, 10);
        sViewsWithIds.put(R.id.tvExpiryTime, 11);
        sViewsWithIds.put(R.id.rvDetails, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.tvTotalAmount, 14);
        sViewsWithIds.put(R.id.clIMStore, 15);
        sViewsWithIds.put(R.id.tvImstoreDes, 16);
        sViewsWithIds.put(R.id.llContactIMStore, 17);
        sViewsWithIds.put(R.id.tvContactImstore, 18);
        sViewsWithIds.put(R.id.btnContinue, 19);
        sViewsWithIds.put(R.id.tvBtnContinue, 20);
        sViewsWithIds.put(R.id.btnDowbloadBill, 21);
        sViewsWithIds.put(R.id.tvBtnDowbloadBill, 22);
        sViewsWithIds.put(R.id.customReportDownload, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Exposed as a field because it hosts the included pro-tip layout, even though it has no id of
     * its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Unlike the simpler bindings, this one passes sIncludes, so mapBindings also builds the
        // nested pro-tip binding into slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included binding, which is the only
        // case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl) bindings[23]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (com.calnevia.indosat.care.databinding.TemplateProTipBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[20]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            );
        // Links the nested binding to this one; its changes then arrive through onFieldChange as
        // local field 0.
        setContainedBinding(this.llProTip);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the include host; its tag is cleared just as the root's is.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs last so that both this binding and the nested one are marked dirty only after
        // every field exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x2, because onChangeProTip uses 0x1; the all-ones
                // starting value is replaced here.
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades, so the pro-tip views are also rebound on the next pass.
        llProTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's own flags are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is also reported if only the nested binding has unbound changes, even when
        // this binding's own flags are zero.
        if (llProTip.hasPendingBindings()) {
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
        // Forwards the owner so that observers in the included layout follow the same lifecycle as
        // this one.
        llProTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.TemplateProTipBinding proTip = (com.calnevia.indosat.care.databinding.TemplateProTipBinding) object;
                return onChangeProTip(fieldId);
        }
        return false;
    }
    /**
     * For field id 0, sets bit 0x1 and returns true to report a relevant change; any other field
     * id leaves the flags unchanged and returns false.
     */
    public final boolean onChangeProTip(int fieldId) {
        // field id 0 marks a change of the whole included binding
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
            // Flags are cleared before the nested bind runs, so a change raised during that bind
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Since this layout binds no expressions of its own, the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(llProTip);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
