/*
 * Holds typed references to the views of the upgreade_package_template layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind, while bind
 * alone can wrap a tree that was inflated elsewhere. bind looks up nine child views in a set order
 * and calls the private constructor only when all of them are found; otherwise it throws with the
 * missing view's name. Nothing here sets an adapter or layout manager on rvUpgread, so the caller
 * has to supply both.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class UpgreadePackageTemplateBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout, returned by getRoot as the view to place on screen.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final View divider8;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvSeeAll;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvUpgread;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final CustomTextView tvUpgreadHeaderTitle;

  private UpgreadePackageTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CustomTextView customTextView,
      @NonNull View divider8, @NonNull LinearLayout llPinTitle, @NonNull MaterialCardView mcvSeeAll,
      @NonNull LinearLayout pinLL, @NonNull RecyclerView rvUpgread,
      @NonNull CustomTextView tvShowAll, @NonNull CustomTextView tvUpgreadHeaderTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider8 = divider8;
    this.llPinTitle = llPinTitle;
    this.mcvSeeAll = mcvSeeAll;
    this.pinLL = pinLL;
    this.rvUpgread = rvUpgread;
    this.tvShowAll = tvShowAll;
    this.tvUpgreadHeaderTitle = tvUpgreadHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgreadePackageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params come from no container; use the
    // three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgreadePackageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params, and attaching happens
    // through the addView below; a true attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.upgreade_package_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgreadePackageTemplateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this labeled block with id still holding that view's id,
    // skipping the return below; the lookup order decides which id is reported when several are
    // absent, e.g. with both mcvSeeAll and tvShowAll missing, mcvSeeAll is named because it is
    // checked first.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvSeeAll;
      MaterialCardView mcvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvSeeAll == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvUpgread;
      RecyclerView rvUpgread = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgread == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvUpgreadHeaderTitle;
      CustomTextView tvUpgreadHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgreadHeaderTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new UpgreadePackageTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          customTextView, divider8, llPinTitle, mcvSeeAll, pinLL, rvUpgread, tvShowAll,
          tvUpgreadHeaderTitle);
    }
    // Reached only after a break; getResourceName converts the numeric id into its resource name
    // so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
