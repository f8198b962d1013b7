/*
 * Holds typed references to the views of the fragment_profile layout, so callers can reach each
 * view without looking it up by id. A caller gets an instance from one of the static inflate
 * methods, which inflate the layout, or from bind, which wraps a view already inflated from it.
 * Both paths pass the layout resource id to ViewDataBinding and end in a concrete subclass
 * constructor that supplies every view. Every field is final and set once in the constructor, so
 * the set of views cannot change after creation. The overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the overloads that take one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

/**
 * Abstract so that the concrete subclass decides how the view slots are found and how pending
 * bindings are tracked; this class only declares and stores the view references.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CardView cvProfile;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerEmail;

  /**
   * The binding only stores this Facebook SDK login widget and attaches no listener to it.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final FrameLayout frmlyt;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final ImageView ivProfilepic;

  @NonNull
  public final ImageView ivVerifyEmail;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutGoogleConnect;

  @NonNull
  public final LinearLayout llChangeProfile;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llLinkedAccounts;

  @NonNull
  public final ConstraintLayout llProfile;

  /**
   * This is the layout's root view: the concrete subclass fills it from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Shimmer container from the Facebook shimmer library; the binding neither starts nor stops its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final CustomTextView tvDOB;

  @NonNull
  public final CustomTextView tvEmail;

  @NonNull
  public final CustomTextView tvEmailVerify;

  @NonNull
  public final CustomTextView tvFacebookConnect;

  @NonNull
  public final CustomTextView tvFullName;

  @NonNull
  public final CustomTextView tvGoogleConnect;

  @NonNull
  public final CustomTextView tvGoogleStatus;

  @NonNull
  public final CustomTextView tvGoogleTitle;

  @NonNull
  public final CustomTextView tvLinkedAccounts;

  @NonNull
  public final CustomTextView tvMobileNo;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvSubscriptionType;

  @NonNull
  public final CustomTextView tvfbStatus;

  /**
   * Views arrive ordered by field name, not by their position in the layout, and each is stored
   * unchanged. Many parameters share a type (most are CustomTextView), so a swapped argument in
   * the subclass would still compile and silently bind the wrong view.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView customTextView1, CardView cvProfile, View dividerEmail,
      LoginButton fbLoginButton, FrameLayout frmlyt, AppCompatImageView ivFacebook,
      AppCompatImageView ivGoogle, ImageView ivProfilepic, ImageView ivVerifyEmail,
      ConstraintLayout layoutEmail, ConstraintLayout layoutGoogleConnect,
      LinearLayout llChangeProfile, LinearLayout llFacebook, LinearLayout llLinkedAccounts,
      ConstraintLayout llProfile, NestedScrollView nestedScrollView, ShimmerFrameLayout shimmerLayout,
      CustomTextView tvDOB, CustomTextView tvEmail, CustomTextView tvEmailVerify,
      CustomTextView tvFacebookConnect, CustomTextView tvFullName, CustomTextView tvGoogleConnect,
      CustomTextView tvGoogleStatus, CustomTextView tvGoogleTitle, CustomTextView tvLinkedAccounts,
      CustomTextView tvMobileNo, CustomTextView tvName, CustomTextView tvNamePlaceHolder,
      CustomTextView tvSubscriptionType, CustomTextView tvfbStatus) {
    // _localFieldCount is the number of observable fields the binding watches; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.customTextView1 = customTextView1;
    this.cvProfile = cvProfile;
    this.dividerEmail = dividerEmail;
    this.fbLoginButton = fbLoginButton;
    this.frmlyt = frmlyt;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.ivProfilepic = ivProfilepic;
    this.ivVerifyEmail = ivVerifyEmail;
    this.layoutEmail = layoutEmail;
    this.layoutGoogleConnect = layoutGoogleConnect;
    this.llChangeProfile = llChangeProfile;
    this.llFacebook = llFacebook;
    this.llLinkedAccounts = llLinkedAccounts;
    this.llProfile = llProfile;
    this.nestedScrollView = nestedScrollView;
    this.shimmerLayout = shimmerLayout;
    this.tvDOB = tvDOB;
    this.tvEmail = tvEmail;
    this.tvEmailVerify = tvEmailVerify;
    this.tvFacebookConnect = tvFacebookConnect;
    this.tvFullName = tvFullName;
    this.tvGoogleConnect = tvGoogleConnect;
    this.tvGoogleStatus = tvGoogleStatus;
    this.tvGoogleTitle = tvGoogleTitle;
    this.tvLinkedAccounts = tvLinkedAccounts;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvSubscriptionType = tvSubscriptionType;
    this.tvfbStatus = tvfbStatus;
  }

  /**
   * When root is non-null it supplies the layout parameters, and attachToRoot decides whether the
   * inflated hierarchy is also added to it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the library creates for R.layout.fragment_profile, typed as this
    // class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_profile rather than inflating a new one.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_profile layout id so the library builds the binding for that layout; the
    // result is cast from ViewDataBinding to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
