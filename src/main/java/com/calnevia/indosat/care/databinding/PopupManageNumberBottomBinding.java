/*
 * Declares the nine view fields of the manage-number bottom popup and the static entry points for
 * R.layout.popup_manage_number_bottom. The short overloads supply DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. The fields are set once by the constructor,
 * which takes the views in field-name order.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Besides styled text and image views, this holds a RecyclerView, a ShimmerFrameLayout and two
 * plain View fields.
 */
public abstract class PopupManageNumberBottomBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cbAddNumber;

  @NonNull
  public final CustomTextView cbSaveNumber;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final View outsideTouchView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlSelectNumber;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final View view;

  /**
   * outsideTouchView and view are both plain View, as cbAddNumber and cbSaveNumber are both
   * CustomTextView. Swapping either pair compiles without error, so a subclass must keep the
   * positions exact.
   */
  public PopupManageNumberBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView cbAddNumber, CustomTextView cbSaveNumber, CardView cvBtn,
      AppCompatImageView ivSetting, View outsideTouchView, RecyclerView recyclerview,
      RelativeLayout rlSelectNumber, ShimmerFrameLayout shimmerView, View view) {
    // The parent keeps the component and root, and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAddNumber = cbAddNumber;
    this.cbSaveNumber = cbSaveNumber;
    this.cvBtn = cvBtn;
    this.ivSetting = ivSetting;
    this.outsideTouchView = outsideTouchView;
    this.recyclerview = recyclerview;
    this.rlSelectNumber = rlSelectNumber;
    this.shimmerView = shimmerView;
    this.view = view;
  }

  /**
   * This view parameter is separate from the instance field named view, since the method is
   * static.
   */
  public static PopupManageNumberBottomBinding bind(@NonNull View view) {
    // The default component is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupManageNumberBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupManageNumberBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding belongs to another class.
    return (PopupManageNumberBottomBinding)bind(component, view, R.layout.popup_manage_number_bottom);
  }

  @Deprecated
  @NonNull
  public static PopupManageNumberBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and added to it only when attachToRoot is true.
    return (PopupManageNumberBottomBinding)inflateInternal(inflater, R.layout.popup_manage_number_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static PopupManageNumberBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupManageNumberBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unresolved, so the caller supplies layout
    // params when adding it.
    return (PopupManageNumberBottomBinding)inflateInternal(inflater, R.layout.popup_manage_number_bottom, null, false, component);
  }
}
