/*
 * Concrete binding for the full-version alert layout. It has no variables or observed fields, so
 * its bind cycle only sets and clears one dirty bit. The constructor has mapBindings find the root
 * in slot 0 and the four id'd views in slots 1 to 4. It passes them to the base in constructor
 * order, tags the root, and calls invalidateAll to schedule a first rebind, whose executeBindings
 * just clears the bit.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class InflateFullVersionAlertBindingImpl extends InflateFullVersionAlertBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The slot numbers must stay below the array size 5 given to mapBindings; slot 0 is reserved
    // for the root.
    sViewsWithIds.put(R.id.ivAlert, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvLowQuotaDescription, 3);
    sViewsWithIds.put(R.id.btnVFV, 4);
  }

  public InflateFullVersionAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private InflateFullVersionAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order; btnVFV, for example, is the first argument but comes
    // from slot 4.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[2]
        );
    this.clvfv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This layout uses a single flag, so resetting the flags to 0x1 marks everything for
        // rebinding.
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
    // Returns true for any id without storing anything, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so this always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
