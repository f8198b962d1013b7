/*
 * Concrete binding for the bonus_you_get_item layout. The public constructor maps the inflated
 * tree into four slots, and the private one casts each slot to the type the superclass expects.
 * The dirty-flag methods keep the rebind cycle working even though no variable or observed field
 * feeds any view.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class BonusYouGetItemBindingImpl extends BonusYouGetItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivGift, 1);
    sViewsWithIds.put(R.id.tvBonus, 2);
    sViewsWithIds.put(R.id.llBonus, 3);
  }

  public BonusYouGetItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private BonusYouGetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds, not field order. llBonus is slot 3 but passed third, and tvBonus
    // is slot 2 but passed fourth, so every cast must match that table.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (CustomTextView) bindings[2]
        );
    // Slot 0, clBonusYouGot, has its tag nulled. setRootTag then ties the root view to this
    // binding.
    this.clBonusYouGot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
