/*
 * Binds the views of the template_ls_myvouchers layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the layout and passes its root to bind. bind finds eight child views by
 * ID in field order, including two ShimmerFrameLayout containers and a Guideline, and gives them
 * with the root to the private constructor. The first ID not found stops the lookups and ends in
 * an exception naming it, so a returned binding has every field non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class TemplateLsMyvouchersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the other fields are views found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvMyVouchers;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final AppCompatImageView ivMyVouchers;

  @NonNull
  public final ShimmerFrameLayout sflView1;

  @NonNull
  public final ShimmerFrameLayout sflViewIV;

  @NonNull
  public final CustomTextView tvText;

  @NonNull
  public final CustomTextView tvVoucherValue;

  /**
   * Private and called only from bind, after every lookup has succeeded.
   */
  private TemplateLsMyvouchersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvMyVouchers, @NonNull Guideline guideline,
      @NonNull ImageView ivArrowIcon, @NonNull AppCompatImageView ivMyVouchers,
      @NonNull ShimmerFrameLayout sflView1, @NonNull ShimmerFrameLayout sflViewIV,
      @NonNull CustomTextView tvText, @NonNull CustomTextView tvVoucherValue) {
    this.rootView = rootView;
    this.cvMyVouchers = cvMyVouchers;
    this.guideline = guideline;
    this.ivArrowIcon = ivArrowIcon;
    this.ivMyVouchers = ivMyVouchers;
    this.sflView1 = sflView1;
    this.sflViewIV = sflViewIV;
    this.tvText = tvText;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLsMyvouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, leaving the caller to add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLsMyvouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only lends layout parameters, and
    // attaching is done below on request.
    View root = inflater.inflate(R.layout.template_ls_myvouchers, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static TemplateLsMyvouchersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID. For example, a
    // layout without sflViewIV passes the first five lookups and breaks with id R.id.sflViewIV,
    // skipping tvText and tvVoucherValue.
    missingId: {
      id = R.id.cvMyVouchers;
      MaterialCardView cvMyVouchers = ViewBindings.findChildViewById(rootView, id);
      if (cvMyVouchers == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivArrowIcon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivMyVouchers;
      AppCompatImageView ivMyVouchers = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVouchers == null) {
        break missingId;
      }

      id = R.id.sflView1;
      ShimmerFrameLayout sflView1 = ViewBindings.findChildViewById(rootView, id);
      if (sflView1 == null) {
        break missingId;
      }

      id = R.id.sflViewIV;
      ShimmerFrameLayout sflViewIV = ViewBindings.findChildViewById(rootView, id);
      if (sflViewIV == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvVoucherValue;
      CustomTextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new TemplateLsMyvouchersBinding((LinearLayout) rootView, cvMyVouchers, guideline,
          ivArrowIcon, ivMyVouchers, sflView1, sflViewIV, tvText, tvVoucherValue);
    }
    // Maps the failed ID to its resource name, so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
