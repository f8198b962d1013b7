/*
 * Wires the views of popup_advpayment_info_dialog into the parent's fields and keeps a dirty-flag
 * word for the binding cycle. The constructor maps ids to array slots through sViewsWithIds, then
 * invalidateAll requests a rebind. There are no variables or expressions, so setVariable stores
 * nothing and executeBindings only clears the flags.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomTextView;

public class PopupAdvpaymentInfoDialogBindingImpl extends PopupAdvpaymentInfoDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers index the array that mapBindings returns, and slot 0 is the root, so the five
    // ids take slots 1 to 5 and the constructor's casts must use the same numbers.
    sViewsWithIds.put(R.id.clBanner, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
    sViewsWithIds.put(R.id.tvOK, 5);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public PopupAdvpaymentInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private PopupAdvpaymentInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so tvMessage is slot 4 and
    // tvTitle is slot 3.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (CustomTextView) bindings[4]
        , (CustomButton) bindings[5]
        , (CustomTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
  /**
   * Every bit starts set, so hasPendingBindings reports true even before invalidateAll narrows the
   * word to 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
