/*
 * Wraps the row_manage_number layout, holding its root, ten views found by ID and one extra
 * reference, contactLayout, which is the root itself. inflate creates the tree with the parent
 * supplying only layout params, then delegates to bind. bind looks up each child in a fixed order
 * and stops at the first one missing, reporting it by resource name. A successful bind therefore
 * guarantees every field is non-null, and because the fields are final they keep pointing at the
 * same views for the binding's life.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowManageNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contactLayout and rootView refer to the same ConstraintLayout object, so a change made through
   * either affects the one root view.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final AppCompatImageView ivUserPic;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvServiceType;

  @NonNull
  public final AppCompatImageView tvTypeImage;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvUserNumber;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private RowManageNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactLayout, @NonNull CardView cvProfile,
      @NonNull AppCompatImageView ivUserPic, @NonNull ShimmerFrameLayout sfPlatinumImg,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvNamePlaceHolder,
      @NonNull CustomTextView tvServiceType, @NonNull AppCompatImageView tvTypeImage,
      @NonNull CustomTextView tvUserName, @NonNull CustomTextView tvUserNumber,
      @NonNull View view) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.cvProfile = cvProfile;
    this.ivUserPic = ivUserPic;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvServiceType = tvServiceType;
    this.tvTypeImage = tvTypeImage;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowManageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params that suit it. Attaching is
    // done by addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.row_manage_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageNumberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // The root is reused as contactLayout without an ID lookup, so it is never null-checked. The
      // cast throws ClassCastException when the root is not a ConstraintLayout, before any child
      // is searched.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      // Example: if cvProfile through sflIcon resolve and tvNamePlaceHolder does not, the block
      // exits with id equal to R.id.tvNamePlaceHolder and the later lookups never run.
      id = R.id.cvProfile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      AppCompatImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.sfPlatinumImg;
      ShimmerFrameLayout sfPlatinumImg = ViewBindings.findChildViewById(rootView, id);
      if (sfPlatinumImg == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvNamePlaceHolder;
      CustomTextView tvNamePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      CustomTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNumber;
      CustomTextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      // This is the last required child; reaching the constructor below means all ten lookups
      // returned non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowManageNumberBinding((ConstraintLayout) rootView, contactLayout, cvProfile,
          ivUserPic, sfPlatinumImg, sflIcon, tvNamePlaceHolder, tvServiceType, tvTypeImage,
          tvUserName, tvUserNumber, view);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
