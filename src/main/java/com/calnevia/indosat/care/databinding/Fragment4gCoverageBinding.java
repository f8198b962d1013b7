/*
 * Holds typed, final references to the views of the fragment_4g_coverage layout and offers static
 * ways to create or attach such a binding. The inflate overloads pass that layout resource to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the actual views through the constructor.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomEditText;

public abstract class Fragment4gCoverageBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText etSearch;

  /**
   * This is the binding of an included layout, not a View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final Bottomsheet4gCoverageBinding layoutBottomSheet;

  @NonNull
  public final CardView layoutGPSError;

  @NonNull
  public final LinearLayout layoutTurnOnGPS;

  /**
   * Subclasses pass views already found in the inflated tree, and each is stored once in a final
   * field. _localFieldCount tells the base class how many observed slots to track.
   */
  public Fragment4gCoverageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText etSearch, Bottomsheet4gCoverageBinding layoutBottomSheet,
      CardView layoutGPSError, LinearLayout layoutTurnOnGPS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutGPSError = layoutGPSError;
    this.layoutTurnOnGPS = layoutTurnOnGPS;
  }

  @NonNull
  public static Fragment4gCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Fragment4gCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Fragment4gCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Fragment4gCoverageBinding>inflateInternal(inflater, R.layout.fragment_4g_coverage, null, false, component);
  }

  @NonNull
  @Deprecated
  public static Fragment4gCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Fragment4gCoverageBinding>inflateInternal(inflater, R.layout.fragment_4g_coverage, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a fragment_4g_coverage layout, because the result of the inner
   * bind is cast to this type.
   */
  public static Fragment4gCoverageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static Fragment4gCoverageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Fragment4gCoverageBinding)bind(component, view, R.layout.fragment_4g_coverage);
  }
}
