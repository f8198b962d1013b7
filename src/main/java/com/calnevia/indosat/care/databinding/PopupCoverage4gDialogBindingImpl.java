/*
 * Wires the views of popup_coverage_4g_dialog into the parent's fields through a fixed id-to-slot
 * map and runs the standard dirty-flag cycle. There are no variables or expressions, so
 * setVariable keeps nothing, onFieldChange reports no change and executeBindings only clears the
 * flag word. The views therefore show only what the layout and callers set.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextInputEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;

public class PopupCoverage4gDialogBindingImpl extends PopupCoverage4gDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root LinearLayout, so the eight ids take slots 1 to 8 and mapBindings is asked
    // for nine slots.
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvMessage, 3);
    sViewsWithIds.put(R.id.ctiFeedback, 4);
    sViewsWithIds.put(R.id.etFeedback, 5);
    sViewsWithIds.put(R.id.tvCharacters, 6);
    sViewsWithIds.put(R.id.btSolid, 7);
    sViewsWithIds.put(R.id.tvOutline, 8);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public PopupCoverage4gDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private PopupCoverage4gDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's alphabetical parameter order, so btSolid is slot 7 and ivIcon
    // is slot 1, and changing the map means updating these casts too.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[7]
        , (CustomTextInputLayout) bindings[4]
        , (CustomTextInputEditText) bindings[5]
        , (ImageView) bindings[1]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[2]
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
    // Returns true for every id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the word under the lock makes hasPendingBindings return false after the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Every bit starts set, and the constructor's invalidateAll narrows the word to 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
