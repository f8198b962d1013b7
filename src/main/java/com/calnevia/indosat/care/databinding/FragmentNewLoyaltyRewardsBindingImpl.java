/*
 * Concrete binding for fragment_new_loyalty_rewards. The constructor gathers three views into an
 * array, passes the shimmer and the RecyclerView to the parent and keeps the FrameLayout root.
 * With no variables or observable fields, binding reduces to the dirtyFlags cycle: invalidateAll
 * sets 0x1 and requests a rebind, and executeBindings clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;

public class FragmentNewLoyaltyRewardsBindingImpl extends FragmentNewLoyaltyRewardsBinding {

    /**
     * Only rvBannerList, in slot 2, is found by id. The root in slot 0 and the shimmer in slot 1
     * are found through their layout tags, which the constructor then clears with setTag(null).
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * The value -1 holds only until the constructor's invalidateAll sets 0x1. After that, 0 means
     * no bind is pending.
     */
    public long dirtyFlags = -1L;

  static {

        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.rvBannerList, 2);

  }
  public FragmentNewLoyaltyRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the slot count, and null means the layout has no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
  }
  private FragmentNewLoyaltyRewardsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects the RecyclerView first and then the shimmer, so slot 2 is passed before
    // slot 1. The 0 means no local fields are observed.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.shimmerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
