/*
 * Holds typed references to the views of the fragment_profile_edit layout: text input layouts with
 * their edit fields, the profile picture area, a CustomToastView and the save control. Instances
 * come from the static inflate methods, which inflate that layout, or from bind, which wraps a
 * view already inflated from it. The overloads without a component forward with DataBindingUtil's
 * default component. All fields are final and are set once by the constructor from arguments the
 * concrete subclass supplies.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextInputEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

/**
 * Abstract so that the concrete subclass owns slot lookup and dirty tracking; this class only
 * stores the views.
 */
public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  /**
   * Declared as a CustomTextView, not a button class; any click handling on it goes through
   * View.setOnClickListener.
   */
  @NonNull
  public final CustomTextView btSave;

  @NonNull
  public final CustomTextInputLayout ctilBirthDate;

  @NonNull
  public final CustomTextInputLayout ctilEmail;

  @NonNull
  public final CustomTextInputLayout ctilFullName;

  @NonNull
  public final CustomTextInputLayout ctilReferal;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final CustomTextInputEditText etBirthDate;

  @NonNull
  public final CustomTextInputEditText etEmail;

  @NonNull
  public final CustomTextInputEditText etFullname;

  @NonNull
  public final CustomTextInputEditText etReferral;

  @NonNull
  public final FrameLayout frmlyt;

  @NonNull
  public final ImageView ivProfilepic;

  @NonNull
  public final LinearLayout llReferral;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final CustomTextView tvChangePicture;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  /**
   * Parameters are ordered by field name, and several share a type: four CustomTextInputLayout and
   * four CustomTextInputEditText. The subclass must pass them in this exact order, because a swap
   * still compiles and binds the wrong view.
   */
  public FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btSave, CustomTextInputLayout ctilBirthDate,
      CustomTextInputLayout ctilEmail, CustomTextInputLayout ctilFullName,
      CustomTextInputLayout ctilReferal, CardView cvProfile, CustomToastView errorView,
      CustomTextInputEditText etBirthDate, CustomTextInputEditText etEmail,
      CustomTextInputEditText etFullname, CustomTextInputEditText etReferral, FrameLayout frmlyt,
      ImageView ivProfilepic, LinearLayout llReferral, ShimmerFrameLayout shimmerLayout,
      CustomTextView tvChangePicture, CustomTextView tvNamePlaceHolder) {
    // The concrete subclass passes 0 here, since the layout has no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.ctilBirthDate = ctilBirthDate;
    this.ctilEmail = ctilEmail;
    this.ctilFullName = ctilFullName;
    this.ctilReferal = ctilReferal;
    this.cvProfile = cvProfile;
    this.errorView = errorView;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.etReferral = etReferral;
    this.frmlyt = frmlyt;
    this.ivProfilepic = ivProfilepic;
    this.llReferral = llReferral;
    this.shimmerLayout = shimmerLayout;
    this.tvChangePicture = tvChangePicture;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
  }

  /**
   * When root is non-null it supplies the layout parameters, and attachToRoot decides whether the
   * inflated hierarchy is also added to it.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the library creates for R.layout.fragment_profile_edit, typed as
    // this class.
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_profile_edit instead of inflating a new one.
   */
  public static FragmentProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast down to
    // this type.
    return (FragmentProfileEditBinding)bind(component, view, R.layout.fragment_profile_edit);
  }
}
