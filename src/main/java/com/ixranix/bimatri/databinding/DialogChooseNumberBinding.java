/*
 * Declares the data-binding class for the number-selection dialog layout, which holds a profile
 * card, a number list, shimmer placeholders, an info toast view and add and done buttons. Unlike
 * the view-binding classes it extends ViewDataBinding and is abstract: instances come from the
 * data binding library through inflateInternal or bind, keyed by the layout ID, and this class
 * only fixes the typed fields and the factory methods. The overloads without a component argument
 * use DataBindingUtil's default component; the deprecated ones let the caller pass it explicitly.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Abstract, so code obtains instances only through the static inflate and bind methods, which
 * return whatever binding the library creates for this layout.
 */
public abstract class DialogChooseNumberBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomMaterialButton btnAddNumber;

  @NonNull
  public final CustomMaterialButton btnDone;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final CustomToastView ctvManageInfo;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final AppCompatImageView icSettings;

  @NonNull
  public final AppCompatImageView imCurveTick;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final AppCompatImageView ivTypeImage;

  @NonNull
  public final LinearLayout llChooseNumber;

  @NonNull
  public final View outsideTouchView;

  @NonNull
  public final RelativeLayout rlSelectNumber;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPrimary;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final View view;

  /**
   * Called by the library-created binding with views it has already found; the base constructor
   * receives the component, root and local field count, and the child views are assigned without
   * null checks here.
   */
  public DialogChooseNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CustomMaterialButton btnAddNumber, CustomMaterialButton btnDone,
      ConstraintLayout clParent, ConstraintLayout clType, ConstraintLayout contactLayout,
      CustomToastView ctvManageInfo, CardView cvProfile, AppCompatImageView icSettings,
      AppCompatImageView imCurveTick, ImageView ivClose, AppCompatImageView ivProfilePic,
      AppCompatImageView ivTypeImage, LinearLayout llChooseNumber, View outsideTouchView,
      RelativeLayout rlSelectNumber, RecyclerView rvList, ShimmerFrameLayout sfPlatinumImg,
      ShimmerFrameLayout sflIcon, CustomTextView tvMobile, CustomTextView tvName,
      CustomTextView tvPrimary, CustomTextView tvType, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnAddNumber = btnAddNumber;
    this.btnDone = btnDone;
    this.clParent = clParent;
    this.clType = clType;
    this.contactLayout = contactLayout;
    this.ctvManageInfo = ctvManageInfo;
    this.cvProfile = cvProfile;
    this.icSettings = icSettings;
    this.imCurveTick = imCurveTick;
    this.ivClose = ivClose;
    this.ivProfilePic = ivProfilePic;
    this.ivTypeImage = ivTypeImage;
    this.llChooseNumber = llChooseNumber;
    this.outsideTouchView = outsideTouchView;
    this.rlSelectNumber = rlSelectNumber;
    this.rvList = rvList;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPrimary = tvPrimary;
    this.tvType = tvType;
    this.view = view;
  }

  @NonNull
  public static DialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the library's default component; a null parent with attachToParent true is not checked
    // in this class.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is passed straight to the library, which
    // does the attaching during inflation.
    return ViewDataBinding.<DialogChooseNumberBinding>inflateInternal(inflater, R.layout.dialog_choose_number, parent, attachToParent, component);
  }

  @NonNull
  public static DialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached with no parent layout
    // params.
    return ViewDataBinding.<DialogChooseNumberBinding>inflateInternal(inflater, R.layout.dialog_choose_number, null, false, component);
  }

  public static DialogChooseNumberBinding bind(@NonNull View view) {
    // Resolves an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for this layout ID; the cast expects that
    // binding to be a DialogChooseNumberBinding, so the view must come from this layout.
    return (DialogChooseNumberBinding)bind(component, view, R.layout.dialog_choose_number);
  }
}
