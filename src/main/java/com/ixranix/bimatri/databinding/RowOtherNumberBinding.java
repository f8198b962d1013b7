/*
 * Binds a row that shows another number's avatar, name, primary number and service type alongside
 * more and switch buttons, two shimmer containers, an image and a divider-like View. The two
 * inflate methods create the root from one layout and pass it to bind, which resolves all ten
 * children in declaration order. A binding exists only when every child was found; otherwise bind
 * throws with the name of the first absent id. Fields are final and set once in the private
 * constructor, so the same view references are returned for the binding's whole lifetime.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;

public final class RowOtherNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final CustomButton btnSwitch;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShimmerFrameLayout sfPlatinumImg;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPrimaryNumber;

  @NonNull
  public final CustomTextView tvServiceType;

  @NonNull
  public final AppCompatImageView tvTypeImage;

  @NonNull
  public final View view1;

  private RowOtherNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull CustomButton btnSwitch, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShimmerFrameLayout sfPlatinumImg, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvPrimaryNumber,
      @NonNull CustomTextView tvServiceType, @NonNull AppCompatImageView tvTypeImage,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnSwitch = btnSwitch;
    this.ivAvatar = ivAvatar;
    this.sfPlatinumImg = sfPlatinumImg;
    this.sflIcon = sflIcon;
    this.tvName = tvName;
    this.tvPrimaryNumber = tvPrimaryNumber;
    this.tvServiceType = tvServiceType;
    this.tvTypeImage = tvTypeImage;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOtherNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row with no parent: layout parameters come from no container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOtherNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced false and then calling addView gives the same attach result
    // while still letting bind receive the row root itself rather than the parent.
    View root = inflater.inflate(R.layout.row_other_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOtherNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnMore, btnSwitch, ivAvatar, sfPlatinumImg, sflIcon, tvName, tvPrimaryNumber,
    // tvServiceType, tvTypeImage, view1; the first null breaks out, so if btnMore and btnSwitch
    // are found but ivAvatar is not, the remaining seven ids are never searched and id holds the
    // ivAvatar id.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      CustomButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrimaryNumber;
      CustomTextView tvPrimaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      CustomTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvTypeImage;
      // tvTypeImage is typed as an image view despite its text-view style name, and the lookup
      // result is assigned to that type.
      AppCompatImageView tvTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeImage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All ten references are non-null at this point; the root itself must be a ConstraintLayout
      // for the cast to succeed.
      return new RowOtherNumberBinding((ConstraintLayout) rootView, btnMore, btnSwitch, ivAvatar,
          sfPlatinumImg, sflIcon, tvName, tvPrimaryNumber, tvServiceType, tvTypeImage, view1);
    }
    // getResourceName turns the numeric id into a readable name so the thrown NullPointerException
    // points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
