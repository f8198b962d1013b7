/*
 * Declares the data-binding class for the account child row: final typed fields for twelve views
 * of R.layout.row_account_child_layout, plus static factories. The class is abstract, so instances
 * come only from those factories. The factories inflate or bind the layout through ViewDataBinding
 * and return the result typed as this class. Each overload without a component fetches
 * DataBindingUtil's default component and forwards it to a deprecated overload that takes one
 * explicitly. Every route therefore ends in either inflateInternal or the inherited static bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public abstract class RowAccountChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final MaterialCardView mainCardView2;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvMobile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvSwitch;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final AppCompatImageView tvTypeImage;

  /**
   * Public so subclasses can call it. _bindingComponent, _root and _localFieldCount go straight to
   * ViewDataBinding, and the view arguments are stored as given with no null checks here.
   */
  public RowAccountChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProfile, CardView cvProfile, AppCompatImageView ivProfilePic,
      RelativeLayout ll, MaterialCardView mainCardView2, ShimmerFrameLayout sfPlatinumImg,
      ShimmerFrameLayout sflIcon, CustomTextView tvMobile, CustomTextView tvName,
      CustomTextView tvSwitch, CustomTextView tvType, AppCompatImageView tvTypeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProfile = clProfile;
    this.cvProfile = cvProfile;
    this.ivProfilePic = ivProfilePic;
    this.ll = ll;
    this.mainCardView2 = mainCardView2;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSwitch = tvSwitch;
    this.tvType = tvType;
    this.tvTypeImage = tvTypeImage;
  }

  @NonNull
  public static RowAccountChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then forwards to the overload that takes a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAccountChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed by the explicit
    // type argument. root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<RowAccountChildLayoutBinding>inflateInternal(inflater, R.layout.row_account_child_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RowAccountChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAccountChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned binding's root stands alone.
    return ViewDataBinding.<RowAccountChildLayoutBinding>inflateInternal(inflater, R.layout.row_account_child_layout, null, false, component);
  }

  public static RowAccountChildLayoutBinding bind(@NonNull View view) {
    // Takes the default component and defers to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAccountChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with this layout's id and casts its result. The cast relies
    // on the view having come from row_account_child_layout.
    return (RowAccountChildLayoutBinding)bind(component, view, R.layout.row_account_child_layout);
  }
}
