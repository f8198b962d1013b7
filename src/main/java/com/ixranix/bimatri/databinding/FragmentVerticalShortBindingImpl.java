/*
 * Concrete binding for fragment_vertical_short with no variables or expressions. Its constructor
 * maps the layout's views once into an eight-slot array and hands them to the superclass in field
 * order. A dirty flag, set by invalidateAll and cleared by executeBindings, is all the rebind
 * cycle tracks.
 */
package com.ixranix.bimatri.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.R;

public class FragmentVerticalShortBindingImpl extends FragmentVerticalShortBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 has no entry because it holds the
   * root view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.clHeader, 1);
    sViewsWithIds.put(R.id.tvVideoTitle, 2);
    sViewsWithIds.put(R.id.btBaka, 3);
    sViewsWithIds.put(R.id.llRightShare, 4);
    sViewsWithIds.put(R.id.ivShare, 5);
    sViewsWithIds.put(R.id.tvShare, 6);
    sViewsWithIds.put(R.id.idExoPlayerVIew, 7);
  }
  /**
   * Starts at -1L, but the constructor's invalidateAll overwrites it with 1 at once, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentVerticalShortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentVerticalShortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
    // returns false. Each index matches sViewsWithIds: btBaka, registered as 3, is read from
    // bindings[3].
    super(bindingComponent, root, 0
        , (com.selvifen.controls.CustomButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.media3.ui.PlayerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.selvifen.controls.CustomTextView) bindings[6]
        , (com.selvifen.controls.CustomTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it; setRootTag then stores this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags synchronizes on this, because a rebind can be requested
    // from one thread and run on another.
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
    // There are no expressions to apply, so a rebind only clears the flag, and hasPendingBindings
    // then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
