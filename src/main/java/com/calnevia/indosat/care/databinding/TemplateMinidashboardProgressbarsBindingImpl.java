/*
 * Builds the mini dashboard binding from an inflated view tree and tracks whether a rebind is
 * pending. A static id table tells the library which array slot each view goes into; the
 * constructor reorders those slots into the base class fields, registers itself on the root and
 * schedules a first pass. The layout binds no variables or expressions, so the rebind cycle only
 * sets and clears a dirty flag.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

@SuppressWarnings("unused")
public class TemplateMinidashboardProgressbarsBindingImpl extends TemplateMinidashboardProgressbarsBinding  {

    /**
     * Maps each view id to its slot in the bindings array; the root is not listed because the
     * library places it in slot 0 by its layout tag. Slots 1 to 27 plus the root give the 28 slots
     * passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.cvDataProgress, 4);
        sViewsWithIds.put(R.id.layoutProgressData, 5);
        sViewsWithIds.put(R.id.ivData, 6);
        sViewsWithIds.put(R.id.ivDataError, 7);
        sViewsWithIds.put(R.id.progressData, 8);
        sViewsWithIds.put(R.id.tvDataTitle, 9);
        sViewsWithIds.put(R.id.tvDataAmount, 10);
        sViewsWithIds.put(R.id.layoutEmpty, 11);
        sViewsWithIds.put(R.id.tvBuy, 12);
        sViewsWithIds.put(R.id.cvMinProgress, 13);
        sViewsWithIds.put(R.id.ivMin, 14);
        sViewsWithIds.put(R.id.progressMinutes, 15);
        sViewsWithIds.put(R.id.tvMinTitle, 16);
        sViewsWithIds.put(R.id.tvMinAmount, 17);
        sViewsWithIds.put(R.id.cvSMSProgress, 18);
        sViewsWithIds.put(R.id.ivSMS, 19);
        sViewsWithIds.put(R.id.progressSMS, 20);
        sViewsWithIds.put(R.id.tvSMSTitle, 21);
        sViewsWithIds.put(R.id.tvSMSAmount, 22);
        sViewsWithIds.put(R.id.cvCreditProgress, 23);
        sViewsWithIds.put(R.id.ivCredit, 24);
        sViewsWithIds.put(R.id.progressCredit, 25);
        sViewsWithIds.put(R.id.tvCreditTitle, 26);
        sViewsWithIds.put(R.id.tvCreditAmount, 27);
    }

    public TemplateMinidashboardProgressbarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 28-slot array; for example, the view
        // with id progressData lands in slot 8 and is later cast to ArcProgress and passed as the
        // progressData field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private TemplateMinidashboardProgressbarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is set by the base constructor's parameter list: bindings[23] comes first
        // because cvCreditProgress is the first view parameter. The local field count of 0 matches
        // onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.calnevia.indosat.care.controls.ArcProgress) bindings[25]
            , (com.calnevia.indosat.care.controls.ArcProgress) bindings[8]
            , (com.calnevia.indosat.care.controls.ArcProgress) bindings[15]
            , (com.calnevia.indosat.care.controls.ArcProgress) bindings[20]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[27]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[26]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[21]
            );
        // Clears the root's plain tag, which mapBindings read as a layout marker, so it does not
        // linger on the view.
        this.layoutProgressBars.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
