/*
 * Gives typed access to the views of the row_phone_book_number layout. The inflate overloads
 * create the view tree and hand its root to bind. bind casts the root to ConstraintLayout, looks
 * up seven children by ID one after another and passes them to the private constructor. The first
 * lookup that returns null ends bind with a NullPointerException naming that ID, and later
 * children are not searched. After construction the fields never change, and getRoot returns the
 * row's top view.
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

public final class RowPhoneBookNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root itself, because bind passes the same cast view here as for rootView.
   */
  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final AppCompatImageView ivUserPic;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvUserNumber;

  /**
   * Declared as a plain View, so whatever widget class carries this ID in the layout is accepted.
   */
  @NonNull
  public final View view;

  private RowPhoneBookNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactLayout, @NonNull CardView cvProfile,
      @NonNull AppCompatImageView ivUserPic, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvNamePlaceHolder, @NonNull CustomTextView tvUserName,
      @NonNull CustomTextView tvUserNumber, @NonNull View view) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.cvProfile = cvProfile;
    this.ivUserPic = ivUserPic;
    this.sflIcon = sflIcon;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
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
  public static RowPhoneBookNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPhoneBookNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching. The parent is used for layout params and
    // the view is added afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_phone_book_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPhoneBookNumberBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // looked up.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;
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

      id = R.id.view;
      // This is the last check, so reaching the return below means all seven children were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RowPhoneBookNumberBinding((ConstraintLayout) rootView, contactLayout, cvProfile,
          ivUserPic, sflIcon, tvNamePlaceHolder, tvUserName, tvUserNumber, view);
    }
    // Reached only by a break, with id left at the lookup that failed. For example, a layout
    // lacking tvUserName but holding the four views checked before it reports
    // com.ixranix.bimatri:id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
