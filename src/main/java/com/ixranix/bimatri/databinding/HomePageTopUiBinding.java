/*
 * Holds typed references to the views of the home_page_top_ui layout, so callers can reach them
 * without their own lookups. The inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind can also be given a tree inflated elsewhere. It finds each required
 * child by id in a fixed order, then hands all of them to the constructor. The object keeps no
 * other state: every field is final and set once, and every child field refers to a view found
 * beneath the ConstraintLayout that getRoot returns.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class HomePageTopUiBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind looks up each of the nineteen other fields among this view's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cLayout2;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivActionIcon1;

  @NonNull
  public final AppCompatImageView ivActionIcon2;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  /**
   * The six ShimmerFrameLayout fields are only held here; nothing in this class starts or stops
   * their effect, so that is left to whoever uses the binding.
   */
  @NonNull
  public final ShimmerFrameLayout sflActionIcon1;

  @NonNull
  public final ShimmerFrameLayout sflActionIcon2;

  @NonNull
  public final ShimmerFrameLayout sflIcon1;

  @NonNull
  public final ShimmerFrameLayout sflIcon2;

  @NonNull
  public final ShimmerFrameLayout sflTitle1;

  @NonNull
  public final ShimmerFrameLayout sflTitle2;

  @NonNull
  public final ShimmerFrameLayout sflValue1;

  @NonNull
  public final ShimmerFrameLayout sflValue2;

  @NonNull
  public final CustomTextView tvTitle1;

  @NonNull
  public final CustomTextView tvTitle2;

  @NonNull
  public final CustomTextView tvValue1;

  @NonNull
  public final CustomTextView tvValue2;

  public HomePageTopUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout2, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivActionIcon1, @NonNull AppCompatImageView ivActionIcon2,
      @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
      @NonNull ShimmerFrameLayout sflActionIcon1, @NonNull ShimmerFrameLayout sflActionIcon2,
      @NonNull ShimmerFrameLayout sflIcon1, @NonNull ShimmerFrameLayout sflIcon2,
      @NonNull ShimmerFrameLayout sflTitle1, @NonNull ShimmerFrameLayout sflTitle2,
      @NonNull ShimmerFrameLayout sflValue1, @NonNull ShimmerFrameLayout sflValue2,
      @NonNull CustomTextView tvTitle1, @NonNull CustomTextView tvTitle2,
      @NonNull CustomTextView tvValue1, @NonNull CustomTextView tvValue2) {
    this.rootView = rootView;
    this.cLayout2 = cLayout2;
    this.divider = divider;
    this.guideline = guideline;
    this.ivActionIcon1 = ivActionIcon1;
    this.ivActionIcon2 = ivActionIcon2;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.sflActionIcon1 = sflActionIcon1;
    this.sflActionIcon2 = sflActionIcon2;
    this.sflIcon1 = sflIcon1;
    this.sflIcon2 = sflIcon2;
    this.sflTitle1 = sflTitle1;
    this.sflTitle2 = sflTitle2;
    this.sflValue1 = sflValue1;
    this.sflValue2 = sflValue2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  /**
   * Satisfies ViewBinding by returning the root already typed as ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container;
   * use the three-argument form when the view's container is known.
   */
  @NonNull
  public static HomePageTopUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageTopUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater then uses parent only to build
    // LayoutParams for the root and returns the layout's own root rather than parent. Attaching is
    // done by hand below so that bind receives that root.
    View root = inflater.inflate(R.layout.home_page_top_ui, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it; null
    // with true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all nineteen ids. Each generic
   * lookup result is cast to the local's declared type, so a view with the right id but another
   * class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static HomePageTopUiBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Example: if cLayout2 and divider are found but guideline is not, id holds R.id.guideline
    // when the block is left, the remaining sixteen lookups are skipped, and the error names
    // guideline.
    missingId: {
      id = R.id.cLayout2;
      ConstraintLayout cLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (cLayout2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivActionIcon1;
      AppCompatImageView ivActionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon1 == null) {
        break missingId;
      }

      id = R.id.ivActionIcon2;
      AppCompatImageView ivActionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.sflActionIcon1;
      ShimmerFrameLayout sflActionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (sflActionIcon1 == null) {
        break missingId;
      }

      id = R.id.sflActionIcon2;
      ShimmerFrameLayout sflActionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sflActionIcon2 == null) {
        break missingId;
      }

      id = R.id.sflIcon1;
      ShimmerFrameLayout sflIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon1 == null) {
        break missingId;
      }

      id = R.id.sflIcon2;
      ShimmerFrameLayout sflIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon2 == null) {
        break missingId;
      }

      id = R.id.sflTitle1;
      ShimmerFrameLayout sflTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sflTitle1 == null) {
        break missingId;
      }

      id = R.id.sflTitle2;
      ShimmerFrameLayout sflTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sflTitle2 == null) {
        break missingId;
      }

      id = R.id.sflValue1;
      ShimmerFrameLayout sflValue1 = ViewBindings.findChildViewById(rootView, id);
      if (sflValue1 == null) {
        break missingId;
      }

      id = R.id.sflValue2;
      ShimmerFrameLayout sflValue2 = ViewBindings.findChildViewById(rootView, id);
      if (sflValue2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      CustomTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      CustomTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      CustomTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      return new HomePageTopUiBinding((ConstraintLayout) rootView, cLayout2, divider, guideline,
          ivActionIcon1, ivActionIcon2, ivIcon1, ivIcon2, sflActionIcon1, sflActionIcon2, sflIcon1,
          sflIcon2, sflTitle1, sflTitle2, sflValue1, sflValue2, tvTitle1, tvTitle2, tvValue1,
          tvValue2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message points at a layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
