/*
 * Concrete binding for the rewards-voucher popup: it finds ten views by id, passes them to the
 * parent's fields, and keeps a dirty flag that nothing reads for binding. mapBindings fills an
 * 11-slot array following sViewsWithIds, and the private constructor casts each slot.
 * invalidateAll and executeBindings then set and clear mDirtyFlags under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupLoyaltyMyrewardsVoucherDialogBindingImpl extends PopupLoyaltyMyrewardsVoucherDialogBinding {
  /**
   * The id for layoutCoupon is R.id.layout_coupon, so field name and id differ here. Slots follow
   * layout order, starting at 1.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutHeader, 1);
    sViewsWithIds.put(R.id.tvDialogTitle, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.ivIcon, 4);
    sViewsWithIds.put(R.id.tvProductName, 5);
    sViewsWithIds.put(R.id.layout_coupon, 6);
    sViewsWithIds.put(R.id.tvVoucher, 7);
    sViewsWithIds.put(R.id.tvCopy, 8);
    sViewsWithIds.put(R.id.tvExpiresOn, 9);
    sViewsWithIds.put(R.id.tvOK, 10);
  }

  @NonNull
  public final android.widget.LinearLayout rootView;

  public PopupLoyaltyMyrewardsVoucherDialogBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 and ten ids at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PopupLoyaltyMyrewardsVoucherDialogBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, so slots are read out of sequence. For example,
    // ivClose at slot 3 comes first and layoutHeader at slot 1 comes fourth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
        );
    // The cast throws if the root is not a LinearLayout.
    this.rootView = (android.widget.LinearLayout) bindings[0];
    this.rootView.setTag(null);
    // setRootTag lets the binding be looked up from its root view, and invalidateAll queues the
    // first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero flag reads as pending, and 1 overwrites the all-bits-set initial value.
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
    // Accepts every id and returns true without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flag is the whole pass; views are not changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
