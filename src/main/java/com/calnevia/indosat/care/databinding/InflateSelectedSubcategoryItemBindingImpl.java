/*
 * Concrete binding for the selected subcategory chip layout. It adds a rootCardView field taken
 * from slot 0, which the abstract type does not declare. With no variables or observed fields, its
 * state is one dirty bit: the constructor sets it through invalidateAll and schedules a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class InflateSelectedSubcategoryItemBindingImpl extends InflateSelectedSubcategoryItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 to 3; slot 0 is the root, so mapBindings is given a size of 4.
    sViewsWithIds.put(R.id.selectedFilterLayout, 1);
    sViewsWithIds.put(R.id.tvSelectedItem, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
  }
  // root view of the layout
  @NonNull
  public final CardView rootCardView;

  public InflateSelectedSubcategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private InflateSelectedSubcategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivClose comes first in the base constructor but sits in slot 3, so the casts follow
    // parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (CustomTextView) bindings[2]
        );
    this.rootCardView = (CardView) bindings[0];
    // Clears the root's binding tag after mapping; setRootTag then stores this binding on the root
    // view.
    this.rootCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag covers the whole layout, so invalidating assigns 0x1 instead of ORing it
        // in.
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
    // No observed fields are registered, so there is nothing to react to.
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
