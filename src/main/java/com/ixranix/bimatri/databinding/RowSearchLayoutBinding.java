/*
 * Maps the twelve child views of the row_search_layout layout onto typed fields under a
 * LinearLayout root: two inner LinearLayouts, a plain divider View, a ShapeableImageView and eight
 * CustomTextViews. Both inflate overloads end in bind, which checks the IDs in the order they are
 * declared and constructs the binding only after all twelve resolve. The first missing ID stops
 * the checks and becomes the message of a NullPointerException, so when two views are missing,
 * only the earlier one is reported.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the row_search_layout layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class RowSearchLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, so the view carrying this ID must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clView;

  @NonNull
  public final CustomTextView data1;

  @NonNull
  public final CustomTextView data2;

  @NonNull
  public final LinearLayout data3LL;

  @NonNull
  public final CustomTextView data4;

  /**
   * Plain View type, so bind accepts a widget of any type with this ID.
   */
  @NonNull
  public final View dividerPackage;

  /**
   * Typed ShapeableImageView; a plain ImageView with this ID would fail the assignment in bind.
   */
  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final CustomTextView tvAutoRenew;

  @NonNull
  public final CustomTextView tvDiscountPercentage;

  @NonNull
  public final CustomTextView tvDiscountValue;

  @NonNull
  public final CustomTextView tvDuration;

  @NonNull
  public final CustomTextView tvTariffValue;

  /**
   * Private; bind is the only caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private RowSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clView,
      @NonNull CustomTextView data1,
      @NonNull CustomTextView data2,
      @NonNull LinearLayout data3LL,
      @NonNull CustomTextView data4,
      @NonNull View dividerPackage,
      @NonNull ShapeableImageView sivImage,
      @NonNull CustomTextView tvAutoRenew,
      @NonNull CustomTextView tvDiscountPercentage,
      @NonNull CustomTextView tvDiscountValue,
      @NonNull CustomTextView tvDuration,
      @NonNull CustomTextView tvTariffValue) {
    this.rootView = rootView;
    this.clView = clView;
    this.data1 = data1;
    this.data2 = data2;
    this.data3LL = data3LL;
    this.data4 = data4;
    this.dividerPackage = dividerPackage;
    this.sivImage = sivImage;
    this.tvAutoRenew = tvAutoRenew;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvDiscountValue = tvDiscountValue;
    this.tvDuration = tvDuration;
    this.tvTariffValue = tvTariffValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached row whose root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the false flag leaves attaching
    // to addView.
    View root = inflater.inflate(R.layout.row_search_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      // Checks begin with clView, and each failed check leaves id at the view just tried.
      id = R.id.clView;
      LinearLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.data1;
      CustomTextView data1 = ViewBindings.findChildViewById(rootView, id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      CustomTextView data2 = ViewBindings.findChildViewById(rootView, id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3LL;
      LinearLayout data3LL = ViewBindings.findChildViewById(rootView, id);
      if (data3LL == null) {
        break missingId;
      }

      id = R.id.data4;
      CustomTextView data4 = ViewBindings.findChildViewById(rootView, id);
      if (data4 == null) {
        break missingId;
      }

      id = R.id.dividerPackage;
      View dividerPackage = ViewBindings.findChildViewById(rootView, id);
      if (dividerPackage == null) {
        break missingId;
      }

      id = R.id.sivImage;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tvAutoRenew;
      CustomTextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      CustomTextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      CustomTextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      CustomTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all twelve views were
      // found.
      id = R.id.tvTariffValue;
      CustomTextView tvTariffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffValue == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new RowSearchLayoutBinding((LinearLayout) rootView, clView, data1, data2, data3LL, data4, dividerPackage, sivImage, tvAutoRenew, tvDiscountPercentage, tvDiscountValue, tvDuration, tvTariffValue);
    }
    // For example, if data2 and tvDuration are both absent, the block breaks at data2, so the
    // message names only data2's resource, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
