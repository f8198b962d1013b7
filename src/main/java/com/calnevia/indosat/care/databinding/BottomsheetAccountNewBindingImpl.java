/*
 * Connects a bottom-sheet layout to its views and to three included sub-layouts (a postpaid bill
 * view, a no-packs view and a no-contents view) that each have their own binding. The public
 * constructor has mapBindings fill a 16-slot array, and the private constructor casts each slot
 * into the superclass fields and registers the three child bindings. This layout binds no
 * variables of its own. Its work is passing invalidation, the lifecycle owner and binding
 * execution on to the children. It also records which child changed, in dirtyFlags. All access to
 * dirtyFlags takes the lock on this instance.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class BottomsheetAccountNewBindingImpl extends BottomsheetAccountNewBinding {

    // layouts included into the root layout
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // pending rebind flags
    public long dirtyFlags = -1L;

    static {
        // The size 16 must equal the slot count passed to mapBindings and cover slots 0 to 15.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The first tag goes with slot 1 and the postpaid bill layout, the second with slot 2, the
        // third with slot 3; reordering one array without the others would bind the wrong layout.
        includedLayouts.setIncludes(0, new String[]{"template_postpaid_bill_account", "template_account_nopacks_view", "template_account_nocontents_view"}, new int[]{1, 2, 3},
                new int[]{R.layout.template_postpaid_bill_account, R.layout.template_account_nopacks_view, R.layout.template_account_nocontents_view});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.bottomSheetAction, 4);
        viewsWithIds.put(R.id.llUcanBannerContainer, 5);
        viewsWithIds.put(R.id.tvMyPackageTitle, 6);
        viewsWithIds.put(R.id.rvPacks, 7);
        viewsWithIds.put(R.id.rvEmptyPacks, 8);
        viewsWithIds.put(R.id.tvMySubscriptionTitle, 9);
        viewsWithIds.put(R.id.rvContent, 10);
        viewsWithIds.put(R.id.layoutReload, 11);
        viewsWithIds.put(R.id.pbContentRefresh, 12);
        viewsWithIds.put(R.id.dividerPromo, 13);
        viewsWithIds.put(R.id.tvSpecialForYou, 14);
        viewsWithIds.put(R.id.llContainer, 15);
    }

    public BottomsheetAccountNewBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array in which each slot holds
        // the view or included binding given by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    private BottomsheetAccountNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding, matching localFieldId 0 to 2
        // in onFieldChange; for example bindings[4] is bottomSheetAction because viewsWithIds maps
        // that id to 4.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (com.calnevia.indosat.care.databinding.TemplateAccountNocontentsViewBinding) bindings[3]
                , (com.calnevia.indosat.care.databinding.TemplateAccountNopacksViewBinding) bindings[2]
                , (com.calnevia.indosat.care.databinding.TemplatePostpaidBillAccountBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
        );
        // Makes each included binding a child of this one, so its rebinds are run through this
        // binding rather than on its own.
        setContainedBinding(this.layoutContentsEmptyView);
        setContainedBinding(this.layoutPacksEmptyView);
        setContainedBinding(this.layoutPayBill);

        // Slot 0 is always the root LinearLayout, and its tag is cleared once it has been mapped.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches the three child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending child bits are replaced by the single
            // full-invalidation bit.
            dirtyFlags = 0x8L;
        }
        // The children keep their own dirty state, so each is invalidated too so that it redraws
        // in the next pass.
        layoutPayBill.invalidateAll();
        layoutPacksEmptyView.invalidateAll();
        layoutContentsEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock, then asks each child in turn outside it; any
            // pending child makes the whole sheet pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPayBill.hasPendingBindings()) {
            return true;
        }
        if (layoutPacksEmptyView.hasPendingBindings()) {
            return true;
        }
        if (layoutContentsEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, nothing is stored and every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included layouts observe with the same lifecycle as this
        // sheet.
        super.setLifecycleOwner(lifecycleOwner);
        layoutPayBill.setLifecycleOwner(lifecycleOwner);
        layoutPacksEmptyView.setLifecycleOwner(lifecycleOwner);
        layoutContentsEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contents empty view, 1 the pay bill view and 2 the packs empty
        // view; this order differs from the include slots 1 to 3, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onContentsEmptyViewChanged(fieldId);
            case 1:
                return onPayBillChanged(fieldId);
            case 2:
                return onPacksEmptyViewChanged(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole child object, sets bit 0x1 and returns true to ask for
     * a rebind; other field ids are ignored.
     */
    public final boolean onContentsEmptyViewChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same as the contents handler but sets bit 0x2.
     */
    public final boolean onPayBillChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern, setting bit 0x4.
     */
    public final boolean onPacksEmptyViewChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since this layout has no expressions of
            // its own.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in the order bill, packs, contents.
        executeBindingsOn(layoutPayBill);
        executeBindingsOn(layoutPacksEmptyView);
        executeBindingsOn(layoutContentsEmptyView);
    }
}
