/*
 * Holds typed references to the views of the activity_complete_profile layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory ends in the data binding library's inflateInternal or bind helper with the same layout
 * id, and uses DataBindingUtil's default component when the caller passes none. The class is
 * abstract and declares no variables, so it only holds views: four text input fields with their
 * layouts, an error toast view and two text buttons.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextInputEditText;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final CustomTextInputEditText etBirthDate;

  @NonNull
  public final CustomTextInputEditText etEmail;

  @NonNull
  public final CustomTextInputEditText etName;

  @NonNull
  public final CustomTextInputEditText etReferral;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilReferral;

  @NonNull
  public final CustomTextView tvOutline;

  /**
   * Each view argument is stored once in a final field, so the references cannot change for the
   * life of the binding; callers must pass views that satisfy the NonNull annotations, and
   * _localFieldCount goes unchanged to the base class.
   */
  public ActivityCompleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btSolid, CustomToastView errorView, CustomTextInputEditText etBirthDate,
      CustomTextInputEditText etEmail, CustomTextInputEditText etName,
      CustomTextInputEditText etReferral, TextInputLayout tilBirthDate,
      TextInputLayout tilEmail, TextInputLayout tilName, TextInputLayout tilReferral,
      CustomTextView tvOutline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.errorView = errorView;
    this.etBirthDate = etBirthDate;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etReferral = etReferral;
    this.tilBirthDate = tilBirthDate;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilReferral = tilReferral;
    this.tvOutline = tvOutline;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read from DataBindingUtil on every call, so a component set later
    // through DataBindingUtil applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent layout parameters
    // and is not attached to anything.
    return ViewDataBinding.<ActivityCompleteProfileBinding>inflateInternal(inflater, R.layout.activity_complete_profile, null, false, component);
  }

  public static ActivityCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_complete_profile, because the
    // lookup uses that layout id.
    return (ActivityCompleteProfileBinding)bind(component, view, R.layout.activity_complete_profile);
  }
}
