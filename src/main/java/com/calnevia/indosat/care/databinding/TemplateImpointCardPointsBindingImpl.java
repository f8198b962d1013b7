/*
 * Concrete binding for template_impoint_card_points. The public constructor has mapBindings
 * collect 23 listed views plus the root into a 24-slot array in one pass over the tree. The
 * private constructor casts each slot to its view type and passes them to the superclass in
 * parameter order. Because the layout has no variables, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty flag under this object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateImpointCardPointsBindingImpl extends TemplateImpointCardPointsBinding {

    /**
     * Each id's number is its index in the mapped array. Index 0 is never assigned here; the
     * constructor reads it into cvPoints.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutPoints, 1);
        sViewsWithIds.put(R.id.layoutActive, 2);
        sViewsWithIds.put(R.id.tvCurrentTier, 3);
        sViewsWithIds.put(R.id.tvCurrentPointsTitle, 4);
        sViewsWithIds.put(R.id.tvCurrentPoints, 5);
        sViewsWithIds.put(R.id.pbLoyaltyActive, 6);
        sViewsWithIds.put(R.id.tvNextTierMsgActive, 7);
        sViewsWithIds.put(R.id.layoutBBPoints, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.tvBasicPointsTitle, 10);
        sViewsWithIds.put(R.id.tvBasicPoints, 11);
        sViewsWithIds.put(R.id.tvBasicPointsExpiry, 12);
        sViewsWithIds.put(R.id.tvBonusPointsTitle, 13);
        sViewsWithIds.put(R.id.tvBonusPoints, 14);
        sViewsWithIds.put(R.id.tvBonusPointsExpiry, 15);
        sViewsWithIds.put(R.id.cvIMPoinHistory, 16);
        sViewsWithIds.put(R.id.cvQRCode, 17);
        sViewsWithIds.put(R.id.layoutInactive, 18);
        sViewsWithIds.put(R.id.ivUnlocked, 19);
        sViewsWithIds.put(R.id.tvUnlocked, 20);
        sViewsWithIds.put(R.id.pbLoyaltyInactive, 21);
        sViewsWithIds.put(R.id.tvPointsMsgInactive, 22);
        sViewsWithIds.put(R.id.tvEarnPointsInactive, 23);
    }

    public TemplateImpointCardPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the largest index in sViewsWithIds (23) plus one. No included layouts are passed,
        // hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private TemplateImpointCardPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. cvIMPoinHistory, the first argument, reads
        // slot 16, and cvPoints, the second, reads slot 0. The three current-point arguments run
        // backwards: tvCurrentPoints from slot 5, tvCurrentPointsTitle from 4, tvCurrentTier from
        // 3.
        super(bindingComponent, root, 0
                , (CardView) bindings[16]
                , (CardView) bindings[0]
                , (CardView) bindings[17]
                , (Guideline) bindings[9]
                , (ImageView) bindings[19]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[8]
                , (LinearLayout) bindings[18]
                , (ConstraintLayout) bindings[1]
                , (ProgressBar) bindings[6]
                , (ProgressBar) bindings[21]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomButton) bindings[23]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[20]
                );
        // Clears the tag on the slot-0 view, and setRootTag on the next line records this binding
        // on the root for later lookup from the view.
        this.cvPoints.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, the single bit 1 stands for a full rebind. Locking on this
                // object makes the long write visible whole to other threads.
                mDirtyFlags = 0x1L;
        }
        // Queues a later call to executeBindings through the library; no views change during this
        // call.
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
        // Returns false for every field change. With a local field count of 0, no observable
        // fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, which turns hasPendingBindings false. No view property is
            // set, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
