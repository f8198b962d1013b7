/*
 * Looks up the eleven views of fragment_bima_mgm below a LinearLayout root and keeps them in
 * public final fields, with the root reachable through getRoot. Control runs inflate, then an
 * optional addView on the parent, then bind. bind checks each ID in the order listed and either
 * constructs the binding or throws a NullPointerException naming the first absent view. A root
 * built elsewhere can be passed to bind directly.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the fragment_bima_mgm layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class FragmentBimaMgmBinding implements ViewBinding {
  /**
   * Held apart from the view fields; bind casts its argument into this LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnShareCode;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rvInvite;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBimaTittle;

  @NonNull
  public final CustomTextView tvCopyCode;

  @NonNull
  public final CustomTextView tvInviteDesc;

  @NonNull
  public final CustomTextView tvInviteTitle;

  @NonNull
  public final CustomTextView tvJoined;

  @NonNull
  public final CustomTextView tvPointTittle;

  @NonNull
  public final CustomTextView tvRefrralCode;

  /**
   * Reached only from bind; references are stored as given, with no checks.
   */
  private FragmentBimaMgmBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnShareCode, @NonNull AppCompatImageView ivIcon,
      @NonNull RecyclerView rvInvite, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvBimaTittle, @NonNull CustomTextView tvCopyCode,
      @NonNull CustomTextView tvInviteDesc, @NonNull CustomTextView tvInviteTitle,
      @NonNull CustomTextView tvJoined, @NonNull CustomTextView tvPointTittle,
      @NonNull CustomTextView tvRefrralCode) {
    this.rootView = rootView;
    this.btnShareCode = btnShareCode;
    this.ivIcon = ivIcon;
    this.rvInvite = rvInvite;
    this.shimmerView = shimmerView;
    this.tvBimaTittle = tvBimaTittle;
    this.tvCopyCode = tvCopyCode;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteTitle = tvInviteTitle;
    this.tvJoined = tvJoined;
    this.tvPointTittle = tvPointTittle;
    this.tvRefrralCode = tvRefrralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object passed to bind, narrowed to LinearLayout so callers get the specific
    // type through the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static FragmentBimaMgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBimaMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflation returns the layout's own root, which is what bind needs;
    // attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_bima_mgm, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // This runs before bind, so if a view is missing, root is still attached to parent when bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBimaMgmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btnShareCode;
      // If a view has this ID but a different type, the generic assignment fails with
      // ClassCastException instead of reaching the break.
      CustomMaterialButton btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvInvite;
      RecyclerView rvInvite = ViewBindings.findChildViewById(rootView, id);
      if (rvInvite == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvBimaTittle;
      CustomTextView tvBimaTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvBimaTittle == null) {
        break missingId;
      }

      id = R.id.tvCopyCode;
      CustomTextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tvInviteDesc;
      CustomTextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      CustomTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvJoined;
      CustomTextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tvPointTittle;
      CustomTextView tvPointTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTittle == null) {
        break missingId;
      }

      id = R.id.tvRefrralCode;
      CustomTextView tvRefrralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefrralCode == null) {
        break missingId;
      }

      // Eight arguments here are CustomTextView, so swapping two of them, such as tvInviteDesc and
      // tvInviteTitle, would compile and bind each field to the other's view.
      return new FragmentBimaMgmBinding((LinearLayout) rootView, btnShareCode, ivIcon, rvInvite, shimmerView, tvBimaTittle, tvCopyCode, tvInviteDesc, tvInviteTitle, tvJoined, tvPointTittle, tvRefrralCode);
    }
    // For a tree missing tvJoined, id is still R.id.tvJoined after the break and the resolved name
    // ends in id/tvJoined. Views checked earlier were found, and later ones were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
