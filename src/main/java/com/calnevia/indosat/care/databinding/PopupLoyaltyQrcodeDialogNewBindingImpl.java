/*
 * Concrete binding for the loyalty QR-code popup: it finds five views, passes them to the parent,
 * and keeps a dirty flag with nothing to bind. mapBindings builds a 6-slot array from
 * sViewsWithIds, and the private constructor casts each slot. invalidateAll and executeBindings
 * then set and clear mDirtyFlags under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupLoyaltyQrcodeDialogNewBindingImpl extends PopupLoyaltyQrcodeDialogNewBinding {
  /**
   * Slots follow layout order, so pbQR at 2 comes before llQRFailure at 3.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivQRCode, 1);
    sViewsWithIds.put(R.id.pbQR, 2);
    sViewsWithIds.put(R.id.llQRFailure, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvSolid, 5);
  }

  @NonNull
  public final android.widget.LinearLayout rootView;

  public PopupLoyaltyQrcodeDialogNewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0 and five ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PopupLoyaltyQrcodeDialogNewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Read in the parent's field order, so llQRFailure takes slot 3 and pbQR slot 2, crossing
    // over.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
        );
    // The cast throws if the root is not a LinearLayout.
    this.rootView = (android.widget.LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Non-zero means pending; this 1 replaces the all-bits-set starting value.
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so field changes never request a rebind.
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
