/*
 * Fills the name, distance and address texts of an outlet row from an Outlet model using a
 * dirty-flag scheme. Setting the model marks bit 0x1, invalidateAll marks bit 0x2, and
 * requestRebind schedules executeBindings, which takes and clears the flags under a lock and, when
 * either bit is set, reads the three strings and pushes them into the text views. The flags are
 * the shared state between setters, which may run at any time, and the binding pass.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixranix.bimatri.R;

public class RowOutletBindingImpl extends RowOutletBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array: slots 4 to 9 are filled by id, while slots 0
     * to 3 are filled without an entry in this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 7);
        sViewsWithIds.put(R.id.lineDivider, 9);
        sViewsWithIds.put(R.id.llIconDis, 6);
        sViewsWithIds.put(R.id.llDetails, 8);
        sViewsWithIds.put(R.id.llRowItem, 5);
        sViewsWithIds.put(R.id.tvOthersText, 4);
    }

    /**
     * Starts with every bit set so that hasPendingBindings reports true before the first binding
     * pass.
     */
    public long mDirtyFlags = -1L;

    public RowOutletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array, one slot per index used by the constructor below,
        // before the superclass receives the typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowOutletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the base constructor's count of observed fields matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.selvifen.controls.CustomTextView) bindings[3]
            , (com.selvifen.controls.CustomTextView) bindings[1]
            , (com.selvifen.controls.CustomTextView) bindings[2]
            , (com.selvifen.controls.CustomTextView) bindings[4]
            );
        // Clearing the tags on these four views leaves their tag free for other use once they have
        // been mapped into their slots.
        this.llRowOutlet.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the texts are written even if
        // setMOutlet is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; this is harmless
                // because executeBindings treats 0x1 and 0x2 the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flags under the same lock as the writers keeps this check consistent
            // with a concurrent setMOutlet or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller learns this
        // binding has no such variable.
        if (3 == variableId) {
            setMOutlet((com.selvifen.modules.outletlocation.model.Outlet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMOutlet(@Nullable com.selvifen.modules.outletlocation.model.Outlet MOutlet) {
        this.mMOutlet = MOutlet;
        synchronized(this) {
            // The model is stored before the bit is set, so a pass triggered by this flag always
            // sees the new Outlet.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 3 that setVariable routes through.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags in one locked step means a setter that runs during
        // the pass sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mOutletDistance = null;
        java.lang.String mOutletName = null;
        java.lang.String mOutletAddress = null;
        com.selvifen.modules.outletlocation.model.Outlet mOutlet = mMOutlet;

        // Mask 0x3 covers both the model bit and the full-invalidate bit; with flags 0x2 after
        // construction and no model, the strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Outlet leaves all three strings null, so the text views are set to null
                // rather than keeping old text from a recycled row.
                if (mOutlet != null) {
                    // read mOutlet.distance
                    mOutletDistance = mOutlet.getDistance();
                    // read mOutlet.name
                    mOutletName = mOutlet.getName();
                    // read mOutlet.address
                    mOutletAddress = mOutlet.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three texts are always written together, since a single dirty bit covers the
            // whole model.
            TextViewBindingAdapter.setText(this.tvAddress, mOutletAddress);
            TextViewBindingAdapter.setText(this.tvDistance, mOutletDistance);
            TextViewBindingAdapter.setText(this.tvName, mOutletName);
        }
    }
}
