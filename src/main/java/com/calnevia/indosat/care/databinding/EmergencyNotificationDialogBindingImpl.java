/*
 * Concrete binding for the emergency notification dialog: it locates the tagged views once, passes
 * them to the abstract parent and tracks whether a rebind is pending. The static sViewsWithIds
 * table maps each view id to a slot in the array that mapBindings fills, with slot 0 reserved for
 * the root. The private constructor casts each slot and passes it in the parent's parameter order.
 * No variables or expressions are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear mDirtyFlags under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class EmergencyNotificationDialogBindingImpl extends EmergencyNotificationDialogBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots must be unique, start at 1 and stay below the 18 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clNotification, 1);
        sViewsWithIds.put(R.id.shimmerViewLogo, 2);
        sViewsWithIds.put(R.id.ivTempLogo, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.tvDescription2, 7);
        sViewsWithIds.put(R.id.llWhatsappUmb, 8);
        sViewsWithIds.put(R.id.btnWhatsapp, 9);
        sViewsWithIds.put(R.id.ivWhatsapp, 10);
        sViewsWithIds.put(R.id.tvWhatsapp, 11);
        sViewsWithIds.put(R.id.empty, 12);
        sViewsWithIds.put(R.id.btnUmb, 13);
        sViewsWithIds.put(R.id.ivUMB, 14);
        sViewsWithIds.put(R.id.tvUMB, 15);
        sViewsWithIds.put(R.id.cvBtn, 16);
        sViewsWithIds.put(R.id.btnReload, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmergencyNotificationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 18 slots, filled from view ids via
        // sViewsWithIds and from the root's tag for slot 0; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private EmergencyNotificationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, so btnReload comes first but lives in
        // slot 17.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.Space) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that let mapBindings find the root, now that the view is
        // resolved.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup by view returns it.
        setRootTag(root);
        // Called last, so the dirty flag and rebind request come after every field is set; it also
        // replaces the all-ones field initializer with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, because with nothing bound the only dirty state is everything.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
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
        // There are no variable fields here, so nothing is stored, whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
