/*
 * Concrete binding for the quota item layout, which declares no variables or observed fields, so
 * one dirty bit is its whole binding state. The constructor has mapBindings collect views into a
 * 7-slot array and passes them to the base in its parameter order. It then tags the root and calls
 * invalidateAll, which sets the bit and schedules a rebind. executeBindings later only clears the
 * bit, and hasPendingBindings reports whether that has happened yet.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class InflateCeQuotaItemBindingImpl extends InflateCeQuotaItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is a slot in the bindings array. Slot 0 is the root ConstraintLayout, so ids
    // start at 1, and the size 7 given to mapBindings covers slots 0 to 6.
    sViewsWithIds.put(R.id.cvQuota, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.ivBanner, 3);
    sViewsWithIds.put(R.id.shimmerCeBanner, 4);
    sViewsWithIds.put(R.id.cvBannerTitle, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
  }

  public InflateCeQuotaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private InflateCeQuotaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the abstract constructor's parameter order, not slot order; for example,
    // cvBannerTitle is the second argument but comes from slot 5.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[5]
        , (CardView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (ShimmerFrameLayout) bindings[4]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[6]
        );
    // Clears the root's binding tag once it has been mapped. setRootTag then stores this binding
    // on the root so that a later bind on the same view finds it.
    this.clQuoteOfTheDay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and it is assigned rather than ORed in. The all-ones initial value
        // below already counts as pending before this runs.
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
    // With zero observed fields, no field change can request a rebind.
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
