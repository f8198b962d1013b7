/*
 * Wraps the anti_protection_csat_card layout and exposes its constraint-layout root, a barrier, a
 * feedback button, an icon, a shimmer layout and a title as final fields. inflate creates the tree
 * from R.layout.anti_protection_csat_card and forwards it to bind. bind finds all five children by
 * ID and calls the private constructor only when none is null. A missing child produces a
 * NullPointerException carrying that child's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class AntiProtectionCsatCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, but it is still required:
   * bind fails if it is absent from the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomButton btFeedback;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvTitle;

  private AntiProtectionCsatCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CustomButton btFeedback,
      @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sfIcon,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btFeedback = btFeedback;
    this.ivIcon = ivIcon;
    this.sfIcon = sfIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiProtectionCsatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiProtectionCsatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so with attachToParent true the parent must not
    // be null. A non-null parent also provides layout params for the root.
    View root = inflater.inflate(R.layout.anti_protection_csat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiProtectionCsatCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Lookups stop at the first null. If barrier is missing, id is R.id.barrier, and btFeedback,
    // ivIcon, sfIcon and tvTitle are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btFeedback;
      CustomButton btFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btFeedback == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a root of another type throws ClassCastException after the
      // five children were found.
      return new AntiProtectionCsatCardBinding((ConstraintLayout) rootView, barrier, btFeedback,
          ivIcon, sfIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
