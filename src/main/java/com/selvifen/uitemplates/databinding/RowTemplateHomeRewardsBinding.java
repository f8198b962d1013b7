/*
 * Builds and holds the views of the row_template_home_rewards layout as typed final fields. Both
 * inflate overloads create the view tree and pass it to bind, which also accepts a tree inflated
 * elsewhere. bind checks the eight required children in a fixed order. It either builds the
 * instance through the private constructor or throws, naming the first id it could not find. The
 * root ConstraintLayout fills two fields.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class RowTemplateHomeRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so cLayout2 and rootView
   * always refer to one object.
   */
  @NonNull
  public final ConstraintLayout cLayout2;

  @NonNull
  public final AppCompatImageView ivActionIcon2;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final ShimmerFrameLayout sflActionIcon2;

  @NonNull
  public final ShimmerFrameLayout sflIcon2;

  @NonNull
  public final ShimmerFrameLayout sflTitle2;

  @NonNull
  public final ShimmerFrameLayout sflValue2;

  @NonNull
  public final CustomTextView tvTitle2;

  @NonNull
  public final CustomTextView tvValue2;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private RowTemplateHomeRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout2, @NonNull AppCompatImageView ivActionIcon2,
      @NonNull AppCompatImageView ivIcon2, @NonNull ShimmerFrameLayout sflActionIcon2,
      @NonNull ShimmerFrameLayout sflIcon2, @NonNull ShimmerFrameLayout sflTitle2,
      @NonNull ShimmerFrameLayout sflValue2, @NonNull CustomTextView tvTitle2,
      @NonNull CustomTextView tvValue2) {
    this.rootView = rootView;
    this.cLayout2 = cLayout2;
    this.ivActionIcon2 = ivActionIcon2;
    this.ivIcon2 = ivIcon2;
    this.sflActionIcon2 = sflActionIcon2;
    this.sflIcon2 = sflIcon2;
    this.sflTitle2 = sflTitle2;
    this.sflValue2 = sflValue2;
    this.tvTitle2 = tvTitle2;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTemplateHomeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTemplateHomeRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent without adding the view. parent must be non-null whenever attachToParent is true,
    // because it is dereferenced on the next line.
    View root = inflater.inflate(R.layout.row_template_home_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTemplateHomeRewardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view exception below.
      ConstraintLayout cLayout2 = (ConstraintLayout) rootView;

      id = R.id.ivActionIcon2;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root was cast above instead of looked up.
      AppCompatImageView ivActionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.sflActionIcon2;
      ShimmerFrameLayout sflActionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sflActionIcon2 == null) {
        break missingId;
      }

      id = R.id.sflIcon2;
      ShimmerFrameLayout sflIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon2 == null) {
        break missingId;
      }

      id = R.id.sflTitle2;
      ShimmerFrameLayout sflTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sflTitle2 == null) {
        break missingId;
      }

      id = R.id.sflValue2;
      ShimmerFrameLayout sflValue2 = ViewBindings.findChildViewById(rootView, id);
      if (sflValue2 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      CustomTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      CustomTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root field and once through cLayout2.
      return new RowTemplateHomeRewardsBinding((ConstraintLayout) rootView, cLayout2, ivActionIcon2,
          ivIcon2, sflActionIcon2, sflIcon2, sflTitle2, sflValue2, tvTitle2, tvValue2);
    }
    // id still holds the value set before the failed lookup. For example, if the first four
    // lookups succeed and sflTitle2 returns null, id is R.id.sflTitle2 and sflValue2, tvTitle2 and
    // tvValue2 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of that id, which ends in id/sflTitle2 in that
    // example.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
