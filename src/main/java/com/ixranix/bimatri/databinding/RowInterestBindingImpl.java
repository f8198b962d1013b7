/*
 * Binds an interest item's title into a row. Construction maps the root's views into a five-slot
 * array, hands them to the superclass and marks the binding dirty. setMInterestItem stores a new
 * item and sets a dirty bit. executeBindings later reads and clears the bits under the object's
 * lock and copies the item's title into txtGames. The mDirtyFlags mask is the state shared between
 * the setters and the rebind pass.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixranix.bimatri.R;

public class RowInterestBindingImpl extends RowInterestBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to array slots 2 to 4. Slots 0 and 1, cast below to the LinearLayout and
        // the CustomTextView, do not appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flIcon, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.sflIcon, 4);
    }

    public RowInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot per view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.selvifen.controls.CustomTextView) bindings[1]
            );
        this.llInterest.setTag(null);
        this.txtGames.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets the text even if no item
        // is ever supplied, in which case the title applied is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the field's all-ones initial value during
                // construction. The flags stay exactly 0x2 until a setter adds 0x1 or a pass
                // clears them.
                mDirtyFlags = 0x2L;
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
        // Only variable ID 2 is accepted. Any other ID leaves the binding untouched and returns
        // false, while a value of the wrong type for ID 2 throws ClassCastException from the cast.
        if (2 == variableId) {
            setMInterestItem((com.selvifen.modules.interest.model.InterestData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMInterestItem(@Nullable com.selvifen.modules.interest.model.InterestData MInterestItem) {
        this.mMInterestItem = MInterestItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. The field is assigned before the lock is taken,
            // and the rebind request follows the property notification.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one synchronized step, so a setter that runs after
        // this point leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvifen.modules.interest.model.InterestData mInterestItem = mMInterestItem;
        java.lang.String mInterestItemTitle = null;

        // Mask 0x3 covers both the item bit and the invalidate-all bit. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the title is read, or left
        // null when no item is set, and then applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mInterestItem != null) {
                    // read mInterestItem.title
                    mInterestItemTitle = mInterestItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGames, mInterestItemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mInterestItem
        flag 1 (0x2L): null
    flag mapping end*/
}
