/*
 * Wraps the fragment_invite layout in an object whose final fields hold its child views, so
 * callers reach them without repeated id lookups. Both inflate overloads end in bind, and bind is
 * the only place the private constructor is called. bind looks up each required child by id in a
 * fixed order, then builds the binding from the views it found. If any child is missing, it throws
 * before an instance exists, so a binding never holds a partial set of views.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentInviteBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout to fill this.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnShareCode;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvCopyCode;

  @NonNull
  public final CustomTextView tvInviteDesc;

  @NonNull
  public final CustomTextView tvInviteTitle;

  @NonNull
  public final CustomTextView tvRefrralCode;

  @NonNull
  public final CustomTextView tvTerm;

  @NonNull
  public final CustomTextView tvTermDesc;

  /**
   * Typed as plain View because the lookup asks for no narrower class, so callers must cast it
   * themselves if they need more.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way in and every field has been checked for null before it is
   * stored.
   */
  private FragmentInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnShareCode, @NonNull ConstraintLayout clInvite,
      @NonNull CustomToastView customToastView, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvCopyCode,
      @NonNull CustomTextView tvInviteDesc, @NonNull CustomTextView tvInviteTitle,
      @NonNull CustomTextView tvRefrralCode, @NonNull CustomTextView tvTerm,
      @NonNull CustomTextView tvTermDesc, @NonNull View view) {
    this.rootView = rootView;
    this.btnShareCode = btnShareCode;
    this.clInvite = clInvite;
    this.customToastView = customToastView;
    this.ivIcon = ivIcon;
    this.shimmerView = shimmerView;
    this.tvCopyCode = tvCopyCode;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteTitle = tvInviteTitle;
    this.tvRefrralCode = tvRefrralCode;
    this.tvTerm = tvTerm;
    this.tvTermDesc = tvTermDesc;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself. Passing parent still
    // lets it build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    // The parent may be null only when this flag is false; with true and a null parent, addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // Checks stop at the first id not found, so only one missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.btnShareCode;
      CustomMaterialButton btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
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

      id = R.id.tvRefrralCode;
      CustomTextView tvRefrralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRefrralCode == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      CustomTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvTermDesc;
      CustomTextView tvTermDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTermDesc == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root throws
      // ClassCastException here after all lookups have passed.
      return new FragmentInviteBinding((ConstraintLayout) rootView, btnShareCode, clInvite,
          customToastView, ivIcon, shimmerView, tvCopyCode, tvInviteDesc, tvInviteTitle,
          tvRefrralCode, tvTerm, tvTermDesc, view);
    }
    // getResourceName turns the int kept in id into a readable "package:id/name" form. For
    // example, a missing tvRefrralCode gives a message ending in ":id/tvRefrralCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
