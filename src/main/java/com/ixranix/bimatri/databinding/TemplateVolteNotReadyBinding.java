/*
 * Wraps the template_volte_not_ready layout so callers reach its nine named child views through
 * typed final fields instead of repeated id lookups. The inflate methods build the view tree and
 * pass its root to bind. bind resolves every child id once, in a fixed order, and either returns a
 * fully filled binding or throws naming the first id it could not find. The root must be a
 * LinearLayout, which getRoot hands back for placing on screen, and an instance never changes
 * after construction.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class TemplateVolteNotReadyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnRequestVolteActivation;

  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final ConstraintLayout clIconText;

  @NonNull
  public final ShimmerFrameLayout sfVolteReadyShimmer;

  @NonNull
  public final CustomTextView tvCallCustomerSupport;

  @NonNull
  public final CustomTextView tvText;

  @NonNull
  public final AppCompatImageView tvVolteReadyIcon;

  @NonNull
  public final CustomTextView tvVolteReadyNote;

  @NonNull
  public final CustomTextView tvVolteReadyTitle;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null;
   * the constructor just stores the references with no further checks.
   */
  private TemplateVolteNotReadyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnRequestVolteActivation,
      @NonNull ConstraintLayout clAntiScamPeace, @NonNull ConstraintLayout clIconText,
      @NonNull ShimmerFrameLayout sfVolteReadyShimmer, @NonNull CustomTextView tvCallCustomerSupport,
      @NonNull CustomTextView tvText, @NonNull AppCompatImageView tvVolteReadyIcon,
      @NonNull CustomTextView tvVolteReadyNote, @NonNull CustomTextView tvVolteReadyTitle) {
    this.rootView = rootView;
    this.btnRequestVolteActivation = btnRequestVolteActivation;
    this.clAntiScamPeace = clAntiScamPeace;
    this.clIconText = clIconText;
    this.sfVolteReadyShimmer = sfVolteReadyShimmer;
    this.tvCallCustomerSupport = tvCallCustomerSupport;
    this.tvText = tvText;
    this.tvVolteReadyIcon = tvVolteReadyIcon;
    this.tvVolteReadyNote = tvVolteReadyNote;
    this.tvVolteReadyTitle = tvVolteReadyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVolteNotReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVolteNotReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the parent's layout params for the root
    // without attaching it; with true it would return the parent instead of the layout's root,
    // which bind could not use.
    View root = inflater.inflate(R.layout.template_volte_not_ready, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVolteNotReadyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the return inside it runs
    // only when all nine views are found. For example, if tvText is absent, id was just set to
    // R.id.tvText, the last three lookups are skipped, and the message ends with tvText's full
    // resource name.
    missingId: {
      id = R.id.btnRequestVolteActivation;
      CustomMaterialButton btnRequestVolteActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestVolteActivation == null) {
        break missingId;
      }

      id = R.id.clAntiScamPeace;
      ConstraintLayout clAntiScamPeace = ViewBindings.findChildViewById(rootView, id);
      if (clAntiScamPeace == null) {
        break missingId;
      }

      id = R.id.clIconText;
      ConstraintLayout clIconText = ViewBindings.findChildViewById(rootView, id);
      if (clIconText == null) {
        break missingId;
      }

      id = R.id.sfVolteReadyShimmer;
      ShimmerFrameLayout sfVolteReadyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sfVolteReadyShimmer == null) {
        break missingId;
      }

      id = R.id.tvCallCustomerSupport;
      CustomTextView tvCallCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCustomerSupport == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvVolteReadyIcon;
      AppCompatImageView tvVolteReadyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvVolteReadyIcon == null) {
        break missingId;
      }

      id = R.id.tvVolteReadyNote;
      CustomTextView tvVolteReadyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvVolteReadyNote == null) {
        break missingId;
      }

      id = R.id.tvVolteReadyTitle;
      CustomTextView tvVolteReadyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolteReadyTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new TemplateVolteNotReadyBinding((LinearLayout) rootView, btnRequestVolteActivation,
          clAntiScamPeace, clIconText, sfVolteReadyShimmer, tvCallCustomerSupport, tvText,
          tvVolteReadyIcon, tvVolteReadyNote, tvVolteReadyTitle);
    }
    // getResourceName turns the failed int id back into its readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
