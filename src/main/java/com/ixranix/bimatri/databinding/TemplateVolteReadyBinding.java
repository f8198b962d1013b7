/*
 * Gives typed access to seven named children of the template_volte_ready layout through final
 * fields. Several of its ids also appear in template_volte_not_ready, and llVolteOptionList also
 * appears in template_volte_options. Each bind searches only the root it is given, so the same id
 * in another layout never mixes up the bindings. inflate builds the tree and hands the root to
 * bind, which either returns a fully filled binding or throws naming the first missing id.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class TemplateVolteReadyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final ConstraintLayout clIconText;

  @NonNull
  public final AppCompatImageView ivVolteReadyIcon;

  @NonNull
  public final LinearLayout llVolteOptionList;

  @NonNull
  public final ShimmerFrameLayout sfVolteReadyShimmer;

  @NonNull
  public final CustomTextView tvVolteReadyNote;

  @NonNull
  public final CustomTextView tvVolteReadyTitle;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private TemplateVolteReadyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAntiScamPeace, @NonNull ConstraintLayout clIconText,
      @NonNull AppCompatImageView ivVolteReadyIcon, @NonNull LinearLayout llVolteOptionList,
      @NonNull ShimmerFrameLayout sfVolteReadyShimmer, @NonNull CustomTextView tvVolteReadyNote,
      @NonNull CustomTextView tvVolteReadyTitle) {
    this.rootView = rootView;
    this.clAntiScamPeace = clAntiScamPeace;
    this.clIconText = clIconText;
    this.ivVolteReadyIcon = ivVolteReadyIcon;
    this.llVolteOptionList = llVolteOptionList;
    this.sfVolteReadyShimmer = sfVolteReadyShimmer;
    this.tvVolteReadyNote = tvVolteReadyNote;
    this.tvVolteReadyTitle = tvVolteReadyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVolteReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVolteReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the layout's own root as the return value,
    // which bind needs. Attachment happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.template_volte_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVolteReadyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a failed lookup can be reported by name.
    int id;
    // Lookups run in field order, clAntiScamPeace through tvVolteReadyTitle, and the first null
    // breaks straight to the throw. For example, if ivVolteReadyIcon is missing, the two
    // ConstraintLayouts are found, id is left at R.id.ivVolteReadyIcon, and the last four lookups
    // never run.
    missingId: {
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

      id = R.id.ivVolteReadyIcon;
      AppCompatImageView ivVolteReadyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVolteReadyIcon == null) {
        break missingId;
      }

      id = R.id.llVolteOptionList;
      LinearLayout llVolteOptionList = ViewBindings.findChildViewById(rootView, id);
      if (llVolteOptionList == null) {
        break missingId;
      }

      id = R.id.sfVolteReadyShimmer;
      ShimmerFrameLayout sfVolteReadyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (sfVolteReadyShimmer == null) {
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

      // This cast needs the layout root to be a LinearLayout, or ClassCastException replaces the
      // normal return.
      return new TemplateVolteReadyBinding((LinearLayout) rootView, clAntiScamPeace, clIconText,
          ivVolteReadyIcon, llVolteOptionList, sfVolteReadyShimmer, tvVolteReadyNote,
          tvVolteReadyTitle);
    }
    // The failed id is turned back into its resource name so the exception says which view was
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
