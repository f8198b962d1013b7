/*
 * Concrete binding for the video item layout. sViewsWithIds gives each id'd child a slot index.
 * The public constructor calls mapBindings to fill a seven-slot array, with the root card in slot
 * 0, and the private constructor hands those slots to the abstract parent in its parameter order.
 * The layout declares no variables, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings just clears the flag.
 */
package com.selvifen.uitemplates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvifen.uitemplates.R;

public class ItemGenflixVideoTemplateBindingImpl extends ItemGenflixVideoTemplateBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot indices 1 to 6 go to the id'd children; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.tvDuration, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.shimmerViewIcon, 3);
        sViewsWithIds.put(R.id.tvPartner, 4);
        sViewsWithIds.put(R.id.shimmerViewPartner, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
    }

    public ItemGenflixVideoTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        // Seven slots, which is the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemGenflixVideoTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings)
    {
        // The parent's parameter order differs from the slot order: duration is slot 1 but comes
        // after the shimmer views, and partner is slot 4.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[3],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[5],
                (com.selvifen.controls.CustomTextView) bindings[1],
                (com.selvifen.controls.CustomTextView) bindings[4],
                (com.selvifen.controls.CustomTextView) bindings[6]);
        // Clears the layout tag on the root card.
        this.cvRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // A single bit is enough because nothing else is bound; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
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
        // Every variable id is reported as accepted even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

}
