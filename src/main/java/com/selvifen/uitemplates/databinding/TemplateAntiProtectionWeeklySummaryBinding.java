/*
 * Binds the views of the template_anti_protection_weekly_summary layout to typed fields, so
 * callers reach them without doing their own lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind finds ten required children by id, stops at the first one that is
 * absent, and otherwise returns one holder whose fields never change. getRoot hands back the
 * LinearLayout at the top of that tree.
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
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.selvifen.uitemplates.R;

/**
 * Every field is final and set once by the private constructor, so a holder always refers to the
 * views bind found.
 */
public final class TemplateAntiProtectionWeeklySummaryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to LinearLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout cTabLayout;

  @NonNull
  public final ConstraintLayout clAnti;

  @NonNull
  public final FrameLayout flReportOverlay;

  @NonNull
  public final CustomRecyclerView rvAntiProtectionBanner;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvGotItBtn;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvWelcomeDescription;

  @NonNull
  public final CustomTextView tvWelcomeTitle;

  /**
   * Private, so bind is the only source of instances, and every argument has been checked non-null
   * before it arrives.
   */
  private TemplateAntiProtectionWeeklySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout cTabLayout, @NonNull ConstraintLayout clAnti,
      @NonNull FrameLayout flReportOverlay, @NonNull CustomRecyclerView rvAntiProtectionBanner,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvGotItBtn,
      @NonNull CustomTextView tvShowAll, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvWelcomeDescription, @NonNull CustomTextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.cTabLayout = cTabLayout;
    this.clAnti = clAnti;
    this.flReportOverlay = flReportOverlay;
    this.rvAntiProtectionBanner = rvAntiProtectionBanner;
    this.tvDate = tvDate;
    this.tvGotItBtn = tvGotItBtn;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
    this.tvWelcomeDescription = tvWelcomeDescription;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionWeeklySummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionWeeklySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: parent only supplies layout params here, and because the
    // add is done separately, the value returned is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.template_anti_protection_weekly_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required child is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionWeeklySummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Lookups
    // follow field order, so with tvDate and tvTitle both absent the message names tvDate.
    missingId: {
      id = R.id.cTabLayout;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // its generic result is cast to the declared type at this assignment.
      CustomTabLayout cTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cTabLayout == null) {
        break missingId;
      }

      id = R.id.clAnti;
      ConstraintLayout clAnti = ViewBindings.findChildViewById(rootView, id);
      if (clAnti == null) {
        break missingId;
      }

      id = R.id.flReportOverlay;
      FrameLayout flReportOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flReportOverlay == null) {
        break missingId;
      }

      id = R.id.rvAntiProtectionBanner;
      CustomRecyclerView rvAntiProtectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvAntiProtectionBanner == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGotItBtn;
      CustomTextView tvGotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGotItBtn == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomeDescription;
      CustomTextView tvWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      CustomTextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      return new TemplateAntiProtectionWeeklySummaryBinding((LinearLayout) rootView, cTabLayout,
          clAnti, flReportOverlay, rvAntiProtectionBanner, tvDate, tvGotItBtn, tvShowAll, tvTitle,
          tvWelcomeDescription, tvWelcomeTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, used
    // only for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
