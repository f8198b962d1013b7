/*
 * Holds typed references to the fifteen views of the fragment_store_locator_details layout and
 * offers static factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in
 * ViewDataBinding.bind. Where the caller gives no component, DataBindingUtil.getDefaultComponent()
 * is supplied. The constructor stores each view it receives and does nothing else, so callers read
 * and configure the views through these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public abstract class FragmentStoreLocatorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView clFooter;

  @NonNull
  public final ImageView customImage;

  /**
   * customTextView1 and customTextView2 share a type with tvAddress, tvKm and tvName, so only the
   * argument position tells these fields apart.
   */
  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final AppCompatImageView ivLocationPin;

  @NonNull
  public final AppCompatImageView ivTimer;

  /**
   * One of six LinearLayout fields. Each is a separate view of the layout, told apart only by
   * position in the constructor.
   */
  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHours;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStoreDetails;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvKm;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Arguments are positional. With six LinearLayouts, five CustomTextViews and two
   * AppCompatImageViews, a swapped pair of the same type still compiles, but it points a field at
   * the wrong view.
   */
  public FragmentStoreLocatorDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView clFooter, ImageView customImage,
      CustomTextView customTextView1, CustomTextView customTextView2,
      AppCompatImageView ivLocationPin, AppCompatImageView ivTimer, LinearLayout llFooter,
      LinearLayout llHours, LinearLayout llInstruction, LinearLayout llOrder,
      LinearLayout llShare, LinearLayout llStoreDetails, CustomTextView tvAddress,
      CustomTextView tvKm, CustomTextView tvName) {
    // Base state is set up before the final view fields are assigned, once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFooter = clFooter;
    this.customImage = customImage;
    this.customTextView1 = customTextView1;
    this.customTextView2 = customTextView2;
    this.ivLocationPin = ivLocationPin;
    this.ivTimer = ivTimer;
    this.llFooter = llFooter;
    this.llHours = llHours;
    this.llInstruction = llInstruction;
    this.llOrder = llOrder;
    this.llShare = llShare;
    this.llStoreDetails = llStoreDetails;
    this.tvAddress = tvAddress;
    this.tvKm = tvKm;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentStoreLocatorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreLocatorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreLocatorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentStoreLocatorDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_locator_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStoreLocatorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller adds the returned root
    // view itself.
    return ViewDataBinding.<FragmentStoreLocatorDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_locator_details, null, false, component);
  }

  public static FragmentStoreLocatorDetailsBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is not marked NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreLocatorDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a FragmentStoreLocatorDetailsBinding.
    return (FragmentStoreLocatorDetailsBinding)bind(component, view, R.layout.fragment_store_locator_details);
  }
}
