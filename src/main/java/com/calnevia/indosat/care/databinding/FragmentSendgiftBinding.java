/*
 * Holds typed references to the five views of the fragment_sendgift layout and offers static
 * factories that inflate or bind it. The inflate overloads end in ViewDataBinding.inflateInternal,
 * and the bind overloads end in ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent() is passed. The constructor only stores the views it
 * receives, so FragmentSendgiftBindingImpl decides which mapped view fills which field.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomAutoCompleteTextView;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class FragmentSendgiftBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnContinue;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final CustomAutoCompleteTextView etMobile;

  @NonNull
  public final AppCompatImageView ivContacts;

  @NonNull
  public final CustomTextInputLayout tilMobileNumber;

  /**
   * The subclass casts slots of an Object array into these parameters. A slot cast to a type its
   * view does not have fails with ClassCastException when the binding is built.
   */
  public FragmentSendgiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnContinue, CustomToastView errorView,
      CustomAutoCompleteTextView etMobile, AppCompatImageView ivContacts,
      CustomTextInputLayout tilMobileNumber) {
    // Base state is set up before the final view fields are assigned, once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.errorView = errorView;
    this.etMobile = etMobile;
    this.ivContacts = ivContacts;
    this.tilMobileNumber = tilMobileNumber;
  }

  @NonNull
  public static FragmentSendgiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSendgiftBinding>inflateInternal(inflater, R.layout.fragment_sendgift, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller adds the returned root
    // view itself.
    return ViewDataBinding.<FragmentSendgiftBinding>inflateInternal(inflater, R.layout.fragment_sendgift, null, false, component);
  }

  /**
   * The view must be the root of this layout, and the result is not marked NonNull.
   */
  public static FragmentSendgiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendgiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to a FragmentSendgiftBinding.
    return (FragmentSendgiftBinding)bind(component, view, R.layout.fragment_sendgift);
  }
}
