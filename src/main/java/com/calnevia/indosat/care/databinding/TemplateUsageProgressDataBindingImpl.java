/*
 * Generated binding for the usage-progress template. It only looks up views and never binds
 * values. The constructor has `mapBindings` fill a 16-slot array using `sViewsWithIds`, then hands
 * each slot, cast to its widget type, to the superclass. There are no variables and no observed
 * fields, so `executeBindings` only clears the dirty flag. `invalidateAll` sets that flag and
 * `hasPendingBindings` reports it.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public class TemplateUsageProgressDataBindingImpl extends TemplateUsageProgressDataBinding
{

    /**
     * Maps each layout view id to its slot in the `bindings` array. Slots 1 to 15 are listed here;
     * slot 0 is not in this map and the constructor reads it as a CardView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutProgressData, 1);
        sViewsWithIds.put(R.id.clHeader, 2);
        sViewsWithIds.put(R.id.ivData, 3);
        sViewsWithIds.put(R.id.ivDataError, 4);
        sViewsWithIds.put(R.id.progressData, 5);
        sViewsWithIds.put(R.id.tvDataAmount, 6);
        sViewsWithIds.put(R.id.layoutUnlimited, 7);
        sViewsWithIds.put(R.id.ivUnlimited, 8);
        sViewsWithIds.put(R.id.tvUnlimited, 9);
        sViewsWithIds.put(R.id.tvDataTitle, 10);
        sViewsWithIds.put(R.id.ivNext, 11);
        sViewsWithIds.put(R.id.layoutEmpty, 12);
        sViewsWithIds.put(R.id.ivDataEmpty, 13);
        sViewsWithIds.put(R.id.tvDataEmptyTitle, 14);
        sViewsWithIds.put(R.id.tvBuyEmptyData, 15);
    }

    /**
     * Bit mask of pending rebinds, read and written only inside `synchronized (this)`. It starts
     * at -1, with every bit set, until the constructor's `invalidateAll` resets it to 1.
     */
    public long mDirtyFlags = -1L;

    public TemplateUsageProgressDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The slot count of 16 must be one more than the highest index in `sViewsWithIds` (15), or
        // slot 15 would not exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private TemplateUsageProgressDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 0 is the number of observable local fields. It matches `onFieldChange`, which always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (com.calnevia.indosat.care.controls.ArcProgress) bindings[5]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
        );
        // Clears this view's tag after mapping; `setRootTag` then stores this binding on the root
        // view.
        this.cvDataProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets only bit 0. `hasPendingBindings` treats any nonzero value as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in `executeBindings`, which sets the flags back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // No variables exist, so every `variableId` is accepted and ignored, and the call returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flags is the whole bind step. After it, `hasPendingBindings` returns
            // false until `invalidateAll` runs again.
            mDirtyFlags = 0;
        }
    }
}
