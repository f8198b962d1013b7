/*
 * Builds the concrete binding for a RelativeLayout-rooted layout with five child views and keeps
 * it current through the dirty-flag cycle. The public constructor maps the tree into six slots.
 * The private constructor casts slots 1 to 5 into the superclass, keeps the root in rootLayout,
 * tags the root and marks the binding dirty. With no variables or observables, a rebind only
 * clears mDirtyFlags, which the lifecycle methods read and write under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateContentSubscriptionsBindingImpl extends TemplateContentSubscriptionsBinding {

    /**
     * Gives each child id its slot; slot 0 is the root, so the five ids take 1 to 5 and pbContent
     * ends up in bindings[5].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContentCheckSubscription, 1);
        sViewsWithIds.put(R.id.tvContentNotSubscribed, 2);
        sViewsWithIds.put(R.id.tvContentSubscribe, 3);
        sViewsWithIds.put(R.id.tvContentCheckAgain, 4);
        sViewsWithIds.put(R.id.pbContent, 5);
    }

    /**
     * Root view from slot 0, held here because the superclass constructor receives only the five
     * children.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1 (all bits set) so the binding reads as pending from the start.
     */
    public long mDirtyFlags = -1;

    public TemplateContentSubscriptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private TemplateContentSubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, for example slot 5 first and slot 1 third.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[5]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the tag that mapping used, and setRootTag lets lookups on root find this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the work to a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
