/*
 * Binds the template_game_club layout: a ConstraintLayout root holding a divider, two
 * LinearLayouts, a DCRecyclerView and two CustomTextViews, exposed as final typed fields. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout and hands
 * its root to bind; bind resolves all six children by id in a fixed order and returns an instance
 * only when every one exists.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class TemplateGameClubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider28;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final DCRecyclerView rvGClub;

  @NonNull
  public final CustomTextView tvGClubTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  private TemplateGameClubBinding(@NonNull ConstraintLayout rootView, @NonNull View divider28,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull DCRecyclerView rvGClub, @NonNull CustomTextView tvGClubTitle,
      @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.divider28 = divider28;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvGClub = rvGClub;
    this.tvGClubTitle = tvGClubTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGameClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGameClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; passing false keeps the returned view the inflated
    // root, not parent, and the optional addView then attaches it.
    View root = inflater.inflate(R.layout.template_game_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGameClubBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that yields null breaks out of this block with id still holding the failing id;
    // reaching the return means all six were found. With a layout lacking llPinTitle, for example,
    // divider28 is found, the second check breaks and the exception reports llPinTitle's resource
    // name.
    missingId: {
      id = R.id.divider28;
      View divider28 = ViewBindings.findChildViewById(rootView, id);
      if (divider28 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvGClub;
      DCRecyclerView rvGClub = ViewBindings.findChildViewById(rootView, id);
      if (rvGClub == null) {
        break missingId;
      }

      id = R.id.tvGClubTitle;
      CustomTextView tvGClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGClubTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      return new TemplateGameClubBinding((ConstraintLayout) rootView, divider28, llPinTitle, pinLL,
          rvGClub, tvGClubTitle, tvShowAll);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
