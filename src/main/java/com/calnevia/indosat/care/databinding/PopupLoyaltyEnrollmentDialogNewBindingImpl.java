/*
 * Concrete binding for the loyalty-enrollment popup: it locates seven views, hands them to the
 * parent's fields, and runs a dirty-flag cycle with nothing to bind. mapBindings fills an 8-slot
 * array using sViewsWithIds, and the private constructor casts the slots. invalidateAll sets
 * mDirtyFlags and executeBindings clears it, both under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupLoyaltyEnrollmentDialogNewBindingImpl extends PopupLoyaltyEnrollmentDialogNewBinding {
  /**
   * Slot numbers follow layout order, not the parent's parameter order. This is why the
   * constructor reads slots 1, 2, 5, 4, 7, 6, 3.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.shimmerView, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
    sViewsWithIds.put(R.id.tvInfo, 5);
    sViewsWithIds.put(R.id.tvSolid, 6);
    sViewsWithIds.put(R.id.tvOutline, 7);
  }

  @NonNull
  public final android.widget.LinearLayout rootView;

  public PopupLoyaltyEnrollmentDialogNewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root at index 0 and the seven ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private PopupLoyaltyEnrollmentDialogNewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
        , (com.calnevia.indosat.care.controls.InfoTextView) bindings[5]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
        );
    // The cast throws if the layout root is not a LinearLayout.
    this.rootView = (android.widget.LinearLayout) bindings[0];
    this.rootView.setTag(null);
    // setRootTag ties this binding to the root view, and invalidateAll then schedules the first
    // pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value means work is pending; 1 replaces the all-bits-set start value during
      // construction.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Both arguments are ignored and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
