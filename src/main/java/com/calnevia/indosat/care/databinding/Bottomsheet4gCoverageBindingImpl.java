/*
 * Concrete binding for bottomsheet_4g_coverage that also owns the binding of an included feedback
 * layout. mapBindings walks the tree into 16 slots using two tables. sIncludes says the
 * LinearLayout in slot 1 hosts the include, which is bound at slot 2, and sViewsWithIds places the
 * id'd views in slots 3 to 15. The included binding is the single observed local field.
 * Invalidation, pending checks, the lifecycle owner and each rebind are passed on to it, and its
 * change notices mark this binding dirty.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnevia.indosat.care.BR;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class Bottomsheet4gCoverageBindingImpl extends Bottomsheet4gCoverageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 16 matches the slot count given to mapBindings; the first argument of setIncludes is slot 1,
    // the parent view of the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, 
            new String[] {"layout_4g_coverage_feedback"},
            new int[] {2},
            new int[] {R.layout.layout_4g_coverage_feedback});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLocationPin, 3);
    sViewsWithIds.put(R.id.tvLocation, 4);
    sViewsWithIds.put(R.id.tvAddress1, 5);
    sViewsWithIds.put(R.id.tvAddress2, 6);
    sViewsWithIds.put(R.id.llFeedback, 7);
    sViewsWithIds.put(R.id.tvCoverage, 8);
    sViewsWithIds.put(R.id.layoutActions, 9);
    sViewsWithIds.put(R.id.llGood, 10);
    sViewsWithIds.put(R.id.llNotGood, 11);
    sViewsWithIds.put(R.id.llPostFeedback, 12);
    sViewsWithIds.put(R.id.llWellFeedback, 13);
    sViewsWithIds.put(R.id.llNotGoodFeedback, 14);
    sViewsWithIds.put(R.id.tvReSubmit, 15);
  }

  // views
  @NonNull
  public final LinearLayout mboundView1;

  public Bottomsheet4gCoverageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private Bottomsheet4gCoverageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 1 because the included binding is watched as local field 0; slot 0 is
    // the NestedScrollView.
    super(bindingComponent, root, 1, (ImageView) bindings[3],
        (LinearLayout) bindings[9],
        (Layout4gCoverageFeedbackBinding) bindings[2],
        (LinearLayout) bindings[7], (LinearLayout) bindings[10],
        (LinearLayout) bindings[11], (LinearLayout) bindings[14],
        (LinearLayout) bindings[12], (LinearLayout) bindings[13],
        (NestedScrollView) bindings[0],
        (CustomTextView) bindings[5],
        (CustomTextView) bindings[6],
        (CustomTextView) bindings[8],
        (CustomTextView) bindings[4],
        (CustomTextView) bindings[15]);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.nestedScrollView.setTag(null);
    // Makes this binding the container of the child, so the child's rebind requests run through
    // this binding's executeBindings instead of being scheduled alone.
    setContainedBinding(this.layoutCoverageFeedback);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is flag 1, the flag not tied to any field; the child is invalidated right after so
      // that its bindings rerun too.
      mDirtyFlags = 0x2L;
    }
    layoutCoverageFeedback.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work makes this binding count as pending, even when its own flags are
    // 0.
    if (layoutCoverageFeedback.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the included binding observes with the same lifecycle owner as this one.
    layoutCoverageFeedback.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onLayoutCoverageFeedbackChanged(fieldId);
      }
    }
    return false;
  }
  /**
   * Only a BR._all notice sets flag 0 and returns true; a notice for a single property returns
   * false and leaves the flags alone. For example, BR._all on flags 0 gives 0x1, so
   * hasPendingBindings turns true.
   */
  public final boolean onLayoutCoverageFeedbackChanged(int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's own flags have been
    // cleared.
    executeBindingsOn(layoutCoverageFeedback);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutCoverageFeedback
      flag 1 (0x2L): null
  flag mapping end*/
}
