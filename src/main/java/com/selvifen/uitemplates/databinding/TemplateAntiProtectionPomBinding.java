/*
 * Wraps the template_anti_protection_pom layout: a LinearLayout root containing a
 * ConstraintLayout, a FrameLayout, a LinearLayout and three CustomTextView labels. inflate builds
 * the layout and delegates to bind. bind resolves all six children by id in order and throws
 * NullPointerException naming the first one that is absent; the private constructor only stores
 * the resolved views.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class TemplateAntiProtectionPomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This view is looked up as a child of the LinearLayout root, not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout clAntiScamPeace;

  @NonNull
  public final FrameLayout flPlanDetail;

  @NonNull
  public final LinearLayout llAntiPlan;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvSeeMore;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplateAntiProtectionPomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAntiScamPeace, @NonNull FrameLayout flPlanDetail,
      @NonNull LinearLayout llAntiPlan, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvSeeMore, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clAntiScamPeace = clAntiScamPeace;
    this.flPlanDetail = flPlanDetail;
    this.llAntiPlan = llAntiPlan;
    this.tvDesc = tvDesc;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionPomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionPomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root, not parent, while passing
    // parent still gives that root fitting layout params. addView then attaches it by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_anti_protection_pom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionPomBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a null result can break out with id still naming that
    // view. If tvDesc and tvSeeMore are both missing, tvDesc is reported because it is checked
    // first.
    missingId: {
      id = R.id.clAntiScamPeace;
      ConstraintLayout clAntiScamPeace = ViewBindings.findChildViewById(rootView, id);
      if (clAntiScamPeace == null) {
        break missingId;
      }

      id = R.id.flPlanDetail;
      FrameLayout flPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (flPlanDetail == null) {
        break missingId;
      }

      id = R.id.llAntiPlan;
      LinearLayout llAntiPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAntiPlan == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      CustomTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new TemplateAntiProtectionPomBinding((LinearLayout) rootView, clAntiScamPeace,
          flPlanDetail, llAntiPlan, tvDesc, tvSeeMore, tvTitle);
    }
    // The numeric id left by the failed lookup is turned into its resource name, so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
