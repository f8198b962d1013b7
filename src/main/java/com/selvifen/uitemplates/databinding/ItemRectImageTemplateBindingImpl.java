/*
 * Concrete binding for the rectangular image layout. mapBindings fills three slots: the
 * ConstraintLayout root in slot 0, the card in slot 1 and the image in slot 2. The views from
 * slots 1 and 2 go to the parent. The layout has no variables, so the dirty flag only signals that
 * a rebind is pending, and executeBindings clears it.
 */
package com.selvifen.uitemplates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvifen.uitemplates.R;

public class ItemRectImageTemplateBindingImpl extends ItemRectImageTemplateBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays for the root, so the id'd views take 1 and 2.
        sViewsWithIds.put(R.id.cardView6, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
    }

    public ItemRectImageTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRectImageTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings)
    {
        // Slot 0 is only used to clear the root's tag; the parent gets just the card and the
        // image.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // One bit marks a pending rebind; requestRebind schedules executeBindings, which
            // resets it to zero.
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
        // Any variable id is reported as set even though nothing is stored.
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
        // No observable fields are tracked, since the local field count is 0.
        return false;
    }

}
