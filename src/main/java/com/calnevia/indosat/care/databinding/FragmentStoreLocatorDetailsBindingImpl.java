/*
 * Binds the store locator details layout to fifteen view references plus its root
 * ConstraintLayout, with no variables or observed fields, so a binding pass only clears the dirty
 * flags. The public constructor has mapBindings walk the inflated tree into a 16-slot array, using
 * sViewsWithIds to find each id's slot. The private constructor then casts those slots by position
 * into the superclass fields. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * DataBinding implementation of {@link FragmentStoreLocatorDetailsBinding}.
 */
public class FragmentStoreLocatorDetailsBindingImpl extends FragmentStoreLocatorDetailsBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is taken by the root, so the ids
        // fill slots 1 to 15, one less than the size of 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llStoreDetails, 1);
        sViewsWithIds.put(R.id.customImage, 2);
        sViewsWithIds.put(R.id.tvKm, 3);
        sViewsWithIds.put(R.id.llShare, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.ivLocationPin, 6);
        sViewsWithIds.put(R.id.customTextView1, 7);
        sViewsWithIds.put(R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.ivTimer, 9);
        sViewsWithIds.put(R.id.customTextView2, 10);
        sViewsWithIds.put(R.id.llHours, 11);
        sViewsWithIds.put(R.id.clFooter, 12);
        sViewsWithIds.put(R.id.llFooter, 13);
        sViewsWithIds.put(R.id.llOrder, 14);
        sViewsWithIds.put(R.id.llInstruction, 15);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentStoreLocatorDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentStoreLocatorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each slot is cast by position, so this
        // argument order must match the superclass constructor exactly; for example slot 12
        // (clFooter) becomes the first, CardView argument.
        super(bindingComponent, root, 0
            , (CardView) bindings[12]
            , (ImageView) bindings[2]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[10]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view in the tree.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, replacing it with the single bit 0x1 and
        // requesting a rebind.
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
        // Returns true for any id without keeping the value; no field of this class holds a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it before the
     * object is returned.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
