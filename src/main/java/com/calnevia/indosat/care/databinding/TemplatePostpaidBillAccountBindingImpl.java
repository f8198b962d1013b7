/*
 * Concrete binding for the postpaid bill account layout. mapBindings fills a 23-slot array from
 * sViewsWithIds, and the private constructor casts each slot into the superclass field order.
 * Unlike the other bindings, there is no separate root field: slot 0, the root view, is cast to
 * CardView and becomes cvPayBill. The layout has no variables or observable fields, so
 * invalidateAll only sets one dirty bit and requests a rebind, and executeBindings clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class TemplatePostpaidBillAccountBindingImpl extends TemplatePostpaidBillAccountBinding {

    /**
     * Maps 22 view ids to slots 1 to 22, each matching one bindings[n] cast below; for example,
     * downloadReport is slot 22 and is the third constructor argument.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvHeader, 1);
        sViewsWithIds.put(R.id.errorViewPostpaid, 2);
        sViewsWithIds.put(R.id.layoutBill, 3);
        sViewsWithIds.put(R.id.tvCreditAlert, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.tvBillTitle, 6);
        sViewsWithIds.put(R.id.layoutPB, 7);
        sViewsWithIds.put(R.id.tvPayBillAmount, 8);
        sViewsWithIds.put(R.id.tvBT, 9);
        sViewsWithIds.put(R.id.layoutDueDate, 10);
        sViewsWithIds.put(R.id.tvPayBillDueDateTitle, 11);
        sViewsWithIds.put(R.id.tvPayBillDueDate, 12);
        sViewsWithIds.put(R.id.tvPayBill, 13);
        sViewsWithIds.put(R.id.layoutNoBilling, 14);
        sViewsWithIds.put(R.id.tvMyBillsTitle, 15);
        sViewsWithIds.put(R.id.tvNoBillTitle, 16);
        sViewsWithIds.put(R.id.layoutBillingHistory, 17);
        sViewsWithIds.put(R.id.layoutAdvPayment, 18);
        sViewsWithIds.put(R.id.tvAdvPaymentTitle, 19);
        sViewsWithIds.put(R.id.tvUse, 20);
        sViewsWithIds.put(R.id.layoutBillReport, 21);
        sViewsWithIds.put(R.id.downloadReport, 22);
    }

    public TemplatePostpaidBillAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped ids plus slot 0 for the root; adding an id to the table needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private TemplatePostpaidBillAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order. The second argument is slot 0, the root
        // CardView, which becomes cvPayBill; the 0 before the casts is the count of observable
        // local fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.calnevia.indosat.care.controls.billreport.CustomDownloadReportControl) bindings[22]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Space) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[20]
            );
        // cvPayBill is the root here, so it is the view whose tag is cleared after mapBindings.
        // setRootTag then records this binding on root.
        cvPayBill.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used; any nonzero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings hold when
            // writing them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change reaches a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so resetting the flags to 0 completes the rebind until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
