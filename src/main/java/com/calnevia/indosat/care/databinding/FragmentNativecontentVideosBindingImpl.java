/*
 * Concrete binding for the same layout. The constructor collects four views into an array, hands
 * three of them to the parent constructor and keeps the root FrameLayout itself. The layout has no
 * variables or observable fields, so the dirtyFlags cycle is all that runs: invalidateAll sets the
 * flag and schedules a rebind, and executeBindings only clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;

public class FragmentNativecontentVideosBindingImpl extends FragmentNativecontentVideosBinding {

    /**
     * Maps view ids to slots of the bindings array. Slots 0 and 1, the root and the shimmer, have
     * no entry here and are found through their layout tags, which the constructor then clears
     * with setTag(null).
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Bit 0x1 marks a pending full rebind and 0 means nothing is pending. The starting value of -1
     * lasts only until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

  static {

        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.templateFail, 2);
        viewIdIndexMap.put(R.id.llContainer, 3);

  }
  public FragmentNativecontentVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the slot count, and null means the layout has no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
  }
  private FragmentNativecontentVideosBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order: slot 3, then slot 1, then
    // slot 2. The 0 means no local fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    // This sets the dirty bit and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, since 0x1 is the only bit this binding uses.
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
    // There are no local fields, so no case can match and the method always returns false.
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
