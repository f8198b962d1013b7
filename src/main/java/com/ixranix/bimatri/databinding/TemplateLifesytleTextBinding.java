/*
 * Binds the views of the template_lifesytle_text layout to typed fields. inflate builds the layout
 * and passes its root to bind. bind finds five child views by ID, including the Barrier, and hands
 * them to the private constructor together with the root cast to ConstraintLayout. The first ID
 * not found ends in an exception that names it.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.ixranix.bimatri.R;

public final class TemplateLifesytleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivLifestyleBg;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvExplore;

  @NonNull
  public final GradientTextView tvExploreGra;

  /**
   * Reached only from bind, so each argument has already been checked to be non-null.
   */
  private TemplateLifesytleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivLifestyleBg,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvExplore,
      @NonNull GradientTextView tvExploreGra) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivLifestyleBg = ivLifestyleBg;
    this.tvDesc = tvDesc;
    this.tvExplore = tvExplore;
    this.tvExploreGra = tvExploreGra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLifesytleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLifesytleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.template_lifesytle_text, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLifesytleTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, a layout lacking tvDesc
    // breaks with id equal to R.id.tvDesc, and tvExplore and tvExploreGra are never looked up.
    missingId: {
      // The Barrier is a layout helper, yet bind still requires it to exist under the root in
      // order to succeed.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivLifestyleBg;
      AppCompatImageView ivLifestyleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLifestyleBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      CustomTextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvExploreGra;
      GradientTextView tvExploreGra = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreGra == null) {
        break missingId;
      }

      return new TemplateLifesytleTextBinding((ConstraintLayout) rootView, barrier, ivLifestyleBg,
          tvDesc, tvExplore, tvExploreGra);
    }
    // Resolves the failed ID to its resource name for the message, so a binding is never returned
    // with a field missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
