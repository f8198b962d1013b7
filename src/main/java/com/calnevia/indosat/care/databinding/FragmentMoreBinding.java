/*
 * Holds typed references to the views of the fragment_more layout and offers static factories that
 * inflate that layout or bind to it. Each inflate overload either supplies the default
 * DataBindingComponent or passes the caller's one to ViewDataBinding.inflateInternal with this
 * layout id. Each bind overload works the same way through ViewDataBinding.bind. The constructor
 * only stores views that a concrete subclass has already found, so the eighteen fields are set
 * once and never change.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final FrameLayout frmlyt;

  @NonNull
  public final ImageView ivCheckVolte;

  @NonNull
  public final ImageView ivProfilepic;

  @NonNull
  public final LinearLayout llChangeProfile;

  @NonNull
  public final LinearLayout llCheckVolteRediness;

  /**
   * Typed as CardView whatever its prefix suggests, so LinearLayout-only calls will not compile on
   * it.
   */
  @NonNull
  public final CardView llCompleteProfile;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final NestedScrollView mNestedScrollViewMore;

  /**
   * This field and shimmerView below share the ShimmerFrameLayout type, so each must get its own
   * view from the subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvCheckVolte;

  @NonNull
  public final CustomTextView tvFullName;

  @NonNull
  public final CustomTextView tvLogout;

  @NonNull
  public final CustomTextView tvMobileNo;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvSubscriptionType;

  /**
   * Parameters follow the same alphabetical order as the fields, and a subclass must pass each
   * view in its own slot. Several share a type, such as six CustomTextView, four LinearLayout, two
   * CardView and two ShimmerFrameLayout slots, so swapping two of them still compiles and only
   * shows up at runtime as the wrong view. _localFieldCount tells the base class how many
   * observable local fields to track.
   */
  public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvProfile, FrameLayout frmlyt, ImageView ivCheckVolte, ImageView ivProfilepic,
      LinearLayout llChangeProfile, LinearLayout llCheckVolteRediness, CardView llCompleteProfile,
      LinearLayout llItems, LinearLayout llProfile, NestedScrollView mNestedScrollViewMore,
      ShimmerFrameLayout shimmerLayout, ShimmerFrameLayout shimmerView, CustomTextView tvCheckVolte,
      CustomTextView tvFullName, CustomTextView tvLogout, CustomTextView tvMobileNo,
      CustomTextView tvNamePlaceHolder, CustomTextView tvSubscriptionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProfile = cvProfile;
    this.frmlyt = frmlyt;
    this.ivCheckVolte = ivCheckVolte;
    this.ivProfilepic = ivProfilepic;
    this.llChangeProfile = llChangeProfile;
    this.llCheckVolteRediness = llCheckVolteRediness;
    this.llCompleteProfile = llCompleteProfile;
    this.llItems = llItems;
    this.llProfile = llProfile;
    this.mNestedScrollViewMore = mNestedScrollViewMore;
    this.shimmerLayout = shimmerLayout;
    this.shimmerView = shimmerView;
    this.tvCheckVolte = tvCheckVolte;
    this.tvFullName = tvFullName;
    this.tvLogout = tvLogout;
    this.tvMobileNo = tvMobileNo;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvSubscriptionType = tvSubscriptionType;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every factory in this class yields a binding for
    // fragment_more only.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast
    // back to this type.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
