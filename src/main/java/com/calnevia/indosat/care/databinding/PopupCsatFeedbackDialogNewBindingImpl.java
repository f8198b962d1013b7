/*
 * Concrete binding for popup_csat_feedback_dialog_new that finds all its views in one pass and
 * hands them to the abstract parent. The static sViewsWithIds table maps each view id to a slot in
 * an array. The public constructor asks mapBindings to fill that array from the root. The private
 * constructor then casts each slot into the parent's constructor and keeps slot 0 as the root
 * NestedScrollView. There are no variables or observed fields, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one dirty bit.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupCsatFeedbackDialogNewBindingImpl extends PopupCsatFeedbackDialogNewBinding {

    /**
     * Slots 1 to 43 are each used once; slot 0 holds the root itself, so the array passed to
     * mapBindings has 44 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Held only here, not in the parent, so code that has the abstract type reaches the root
     * through getRoot().
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    static {
        // Filled once when the class loads. For example, R.id.btnDone maps to slot 43, and
        // bindings[43] becomes the parent's first view argument, btnDone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.llHeader, 2);
        sViewsWithIds.put(R.id.ivHeader, 3);
        sViewsWithIds.put(R.id.shimmerView, 4);
        sViewsWithIds.put(R.id.tvBonus, 5);
        sViewsWithIds.put(R.id.clReview, 6);
        sViewsWithIds.put(R.id.clEmoji, 7);
        sViewsWithIds.put(R.id.clVeryDisatisfied, 8);
        sViewsWithIds.put(R.id.llEmoji1, 9);
        sViewsWithIds.put(R.id.ivVeryDisatisfied, 10);
        sViewsWithIds.put(R.id.tvVeryDisatisfied, 11);
        sViewsWithIds.put(R.id.clNotSatisfied, 12);
        sViewsWithIds.put(R.id.llEmoji2, 13);
        sViewsWithIds.put(R.id.ivNotSatisfied, 14);
        sViewsWithIds.put(R.id.tvNotSatisfied, 15);
        sViewsWithIds.put(R.id.clNuteral, 16);
        sViewsWithIds.put(R.id.llEmoji3, 17);
        sViewsWithIds.put(R.id.ivNuteral, 18);
        sViewsWithIds.put(R.id.tvNuteral, 19);
        sViewsWithIds.put(R.id.clSatisfied, 20);
        sViewsWithIds.put(R.id.llEmoji4, 21);
        sViewsWithIds.put(R.id.ivSatisfied, 22);
        sViewsWithIds.put(R.id.tvSatisfied, 23);
        sViewsWithIds.put(R.id.clVerySatisfied, 24);
        sViewsWithIds.put(R.id.llEmoji5, 25);
        sViewsWithIds.put(R.id.ivVerySatisfied, 26);
        sViewsWithIds.put(R.id.tvVerySatisfied, 27);
        sViewsWithIds.put(R.id.layoutFeedback, 28);
        sViewsWithIds.put(R.id.clRemarks, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.ctiFeedback, 31);
        sViewsWithIds.put(R.id.etFeedback, 32);
        sViewsWithIds.put(R.id.hsvSuggestions, 33);
        sViewsWithIds.put(R.id.llItems, 34);
        sViewsWithIds.put(R.id.rvCsat, 35);
        sViewsWithIds.put(R.id.tvQuestion, 36);
        sViewsWithIds.put(R.id.tvFeedbackMsg, 37);
        sViewsWithIds.put(R.id.tvFeedbackBonousFinished, 38);
        sViewsWithIds.put(R.id.cvBottom, 39);
        sViewsWithIds.put(R.id.layoutTakeSurvey, 40);
        sViewsWithIds.put(R.id.btnTakeSurvey, 41);
        sViewsWithIds.put(R.id.btnSubmit, 42);
        sViewsWithIds.put(R.id.btnDone, 43);
    }

    public PopupCsatFeedbackDialogNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and places each view whose id is in the table into
        // its slot; includes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }
    private PopupCsatFeedbackDialogNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, which matches onFieldChange never reporting a change.
        // Slots are cast in the parent's argument order, not in slot order, so a change to the
        // table also needs a matching change to this list.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[43]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[42]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.ImageView) bindings[30]
            , (com.calnevia.indosat.care.controls.CustomTextInputEditText) bindings[32]
            , (android.widget.HorizontalScrollView) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[38]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[37]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[36]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[27]
            );
        // bindings[0] is the root passed in; the cast fails if the layout's top view is not a
        // NestedScrollView.
        this.rootScrollView = ((androidx.core.widget.NestedScrollView) bindings[0]);
        this.rootScrollView.setTag(null);
        // Records this binding on the root view, so a later lookup on the same view finds it
        // instead of mapping the views again.
        setRootTag(root);
        // The field initializer has already run after super returned and set mDirtyFlags to all
        // ones; this call reduces it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under the instance lock; requestRebind is called
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued, so this returns true from invalidateAll
            // until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing; the class has no variable fields to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
