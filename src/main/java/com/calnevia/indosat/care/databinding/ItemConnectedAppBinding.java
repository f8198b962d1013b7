/*
 * Declares the typed view fields for the connected-app item layout and the static entry points
 * that create or attach a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.item_connected_app. Every bind overload ends in the base bind with that same layout id.
 * Overloads without a component argument fill it from DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the views in the inflated tree and passes them to the constructor, which
 * stores each one once in a final field.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class ItemConnectedAppBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor. A subclass must pass a view of
   * the declared type for every parameter.
   */
  @NonNull
  public final LinearLayout LlDetails;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imgAppConnected;

  @NonNull
  public final AppCompatImageView imgExpand;

  @NonNull
  public final ShimmerFrameLayout shimmerViewTempLogo;

  @NonNull
  public final CustomTextView tvAppName;

  @NonNull
  public final CustomTextView tvAppValidDate;

  @NonNull
  public final CustomTextView tvRemoveAccess;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The parameters after
   * it must follow this exact order, because subclasses pass their views positionally.
   */
  public ItemConnectedAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LlDetails, CardView cardView, CardView cardView2, ConstraintLayout clExpand,
      ConstraintLayout constraintLayout2, View divider5, ImageView imgAppConnected,
      AppCompatImageView imgExpand, ShimmerFrameLayout shimmerViewTempLogo,
      CustomTextView tvAppName, CustomTextView tvAppValidDate, CustomTextView tvRemoveAccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LlDetails = LlDetails;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.clExpand = clExpand;
    this.constraintLayout2 = constraintLayout2;
    this.divider5 = divider5;
    this.imgAppConnected = imgAppConnected;
    this.imgExpand = imgExpand;
    this.shimmerViewTempLogo = shimmerViewTempLogo;
    this.tvAppName = tvAppName;
    this.tvAppValidDate = tvAppValidDate;
    this.tvRemoveAccess = tvRemoveAccess;
  }

  @NonNull
  public static ItemConnectedAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConnectedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params and the view stays detached, which is what a list adapter needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConnectedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConnectedAppBinding>inflateInternal(inflater, R.layout.item_connected_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemConnectedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and gets no layout params from
    // a container.
    return ViewDataBinding.<ItemConnectedAppBinding>inflateInternal(inflater, R.layout.item_connected_app, null, false, component);
  }

  public static ItemConnectedAppBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one. The view must come
    // from item_connected_app for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectedAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConnectedAppBinding)bind(component, view, R.layout.item_connected_app);
  }
}
