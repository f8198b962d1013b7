/*
 * Exposes typed references to the views of activity_login_new, including a child binding for an
 * included language-change template, plus static factories that inflate that layout or attach to
 * an existing view. Each inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, and each bind overload ends in the base bind lookup; both use DataBindingUtil's
 * default component when none is given. The fields include a tab row, a scroll view, a linear
 * layout section, a mobile-number input with its layout, an error toast, a Facebook LoginButton,
 * several clickable frames and a set of text views.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextInputEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.InfoTextView;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btSolid;

  @NonNull
  public final FrameLayout btnActivateSIM;

  @NonNull
  public final FrameLayout btnFacebook;

  @NonNull
  public final FrameLayout btnGoogle;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final Space empty;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final CustomTextInputEditText etMobile;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NestedScrollView layoutLogin;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final View stroke;

  @NonNull
  public final TabLayout tabsChild;

  /**
   * Unlike the other fields, this holds a child binding object, not a View; the views of the
   * included template are reached through it, and the implementing class forwards invalidation,
   * pending checks and execution to it.
   */
  @NonNull
  public final TemplateLanguageChangeBinding templateLanguageChange;

  @NonNull
  public final CustomTextInputLayout tilMobile;

  @NonNull
  public final CustomTextView tvActivate;

  @NonNull
  public final CustomTextView tvCheckItOut;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final InfoTextView tvInfo;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Each argument is stored once in a final field; _localFieldCount, the number of observed
   * fields, goes unchanged to the base class, and the implementing class passes 1 for the included
   * binding.
   */
  public ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btSolid, FrameLayout btnActivateSIM, FrameLayout btnFacebook,
      FrameLayout btnGoogle, FrameLayout btnNext, Space empty, CustomToastView errorView,
      CustomTextInputEditText etMobile, LoginButton fbLoginButton, ImageView ivIcon,
      NestedScrollView layoutLogin, LinearLayout layoutRegister, View stroke, TabLayout tabsChild,
      TemplateLanguageChangeBinding templateLanguageChange, CustomTextInputLayout tilMobile,
      CustomTextView tvActivate, CustomTextView tvCheckItOut, CustomTextView tvDesc,
      InfoTextView tvInfo, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSolid = btSolid;
    this.btnActivateSIM = btnActivateSIM;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnNext = btnNext;
    this.empty = empty;
    this.errorView = errorView;
    this.etMobile = etMobile;
    this.fbLoginButton = fbLoginButton;
    this.ivIcon = ivIcon;
    this.layoutLogin = layoutLogin;
    this.layoutRegister = layoutRegister;
    this.stroke = stroke;
    this.tabsChild = tabsChild;
    this.templateLanguageChange = templateLanguageChange;
    this.tilMobile = tilMobile;
    this.tvActivate = tvActivate;
    this.tvCheckItOut = tvCheckItOut;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so a component set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must attach
    // the returned root itself.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  public static ActivityLoginNewBinding bind(@NonNull View view) {
    // Delegates with the current default component, so bind(view) and bind(view, default) behave
    // the same.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_login_new, because the lookup is keyed by
    // that layout id.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
