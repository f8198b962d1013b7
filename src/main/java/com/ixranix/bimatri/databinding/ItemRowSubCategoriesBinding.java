/*
 * Wraps an inflated sub-category row, whose root is a MaterialCardView, and exposes its image view
 * and shimmer container as typed final fields. Both inflate overloads lead into bind, which finds
 * each child by ID and builds the object through the private constructor. The root card is stored
 * twice, as rootView and as cvImage, so both fields refer to one view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemRowSubCategoriesBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShimmerFrameLayout sflImageIcon;

  private ItemRowSubCategoriesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvImage, @NonNull AppCompatImageView ivImage,
      @NonNull ShimmerFrameLayout sflImageIcon) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.sflImageIcon = sflImageIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowSubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while passing false leaves attaching to this method;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_row_sub_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSubCategoriesBinding bind(@NonNull View rootView) {
    // The card is the root itself, so it is cast rather than searched for; a root of another type
    // fails here with ClassCastException before any child lookup.
    MaterialCardView cvImage = (MaterialCardView) rootView;

    int id;
    // id holds the last ID tried, so breaking out leaves the first absent view's ID for the error
    // message.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.sflImageIcon;
      ShimmerFrameLayout sflImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflImageIcon == null) {
        break missingId;
      }

      return new ItemRowSubCategoriesBinding((MaterialCardView) rootView, cvImage, ivImage,
          sflImageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException naming the resource, never as a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
