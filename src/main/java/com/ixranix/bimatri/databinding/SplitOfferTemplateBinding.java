/*
 * Provides a typed holder for a split offer template with a FrameLayout root. The root contains a
 * nested FrameLayout, two ConstraintLayouts, four rbSplit images, a button, a shimmer placeholder,
 * a Space, and texts named for days, hours and minutes with their counts and colons. The inflate
 * overloads create the tree and pass it to bind. bind resolves twenty-one children by id, in the
 * same order as the field declarations, and either builds the holder or throws an exception naming
 * the first absent id. Every field is final and non-null once the holder is constructed, so
 * callers can read any view without checking.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * A view binding class for the layout <code>split_offer_template.xml</code>.
 */
public final class SplitOfferTemplateBinding implements ViewBinding {

  /**
   * Returned by getRoot. No other field refers to the root, since flWelcomeOffer is found as a
   * child rather than by casting the root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final ConstraintLayout clSplitCheck;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final CustomButton customButton;

  @NonNull
  public final CustomTextView customTextView36;

  @NonNull
  public final CustomTextView customTextView37;

  @NonNull
  public final CustomTextView cvGbDay;

  /**
   * Looked up among the root's descendants, so it is a different view from rootView even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flWelcomeOffer;

  /**
   * The four rbSplit images are separate fields. bind looks them up in the order Four, One, Three,
   * Two, which is also the order in which an absence is reported.
   */
  @NonNull
  public final AppCompatImageView rbSplitFour;

  @NonNull
  public final AppCompatImageView rbSplitOne;

  @NonNull
  public final AppCompatImageView rbSplitThree;

  @NonNull
  public final AppCompatImageView rbSplitTwo;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  /**
   * Required like every other child, so bind throws if the layout has no view with this id, even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView tvDaysColon;

  @NonNull
  public final CustomTextView tvGbDayCount;

  @NonNull
  public final CustomTextView tvGbHours;

  @NonNull
  public final CustomTextView tvGbHoursCount;

  @NonNull
  public final CustomTextView tvGbMin;

  @NonNull
  public final CustomTextView tvGbMinCount;

  @NonNull
  public final CustomTextView tvHoursColon;

  /**
   * Takes twenty-two arguments in the same order as the fields, root first. Any change to this
   * parameter list must be matched in the single call in bind.
   */
  private SplitOfferTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView8, @NonNull ConstraintLayout clSplitCheck,
      @NonNull ConstraintLayout constraintLayout7, @NonNull CustomButton customButton,
      @NonNull CustomTextView customTextView36, @NonNull CustomTextView customTextView37,
      @NonNull CustomTextView cvGbDay, @NonNull FrameLayout flWelcomeOffer,
      @NonNull AppCompatImageView rbSplitFour, @NonNull AppCompatImageView rbSplitOne,
      @NonNull AppCompatImageView rbSplitThree, @NonNull AppCompatImageView rbSplitTwo,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull Space space,
      @NonNull CustomTextView tvDaysColon, @NonNull CustomTextView tvGbDayCount,
      @NonNull CustomTextView tvGbHours, @NonNull CustomTextView tvGbHoursCount,
      @NonNull CustomTextView tvGbMin, @NonNull CustomTextView tvGbMinCount,
      @NonNull CustomTextView tvHoursColon) {
    this.rootView = rootView;
    this.appCompatImageView8 = appCompatImageView8;
    this.clSplitCheck = clSplitCheck;
    this.constraintLayout7 = constraintLayout7;
    this.customButton = customButton;
    this.customTextView36 = customTextView36;
    this.customTextView37 = customTextView37;
    this.cvGbDay = cvGbDay;
    this.flWelcomeOffer = flWelcomeOffer;
    this.rbSplitFour = rbSplitFour;
    this.rbSplitOne = rbSplitOne;
    this.rbSplitThree = rbSplitThree;
    this.rbSplitTwo = rbSplitTwo;
    this.sflIcon = sflIcon;
    this.space = space;
    this.tvDaysColon = tvDaysColon;
    this.tvGbDayCount = tvGbDayCount;
    this.tvGbHours = tvGbHours;
    this.tvGbHoursCount = tvGbHoursCount;
    this.tvGbMin = tvGbMin;
    this.tvGbMinCount = tvGbMinCount;
    this.tvHoursColon = tvHoursColon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the caller receives a detached FrameLayout and
   * must add it to a container itself.
   */
  @NonNull
  public static SplitOfferTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitOfferTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root receive layout params suited to parent,
    // while the inflater still returns the root rather than parent; the explicit addView then
    // attaches it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.split_offer_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitOfferTemplateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before every lookup and is left unchanged after a null result, so the break
    // carries the id of the first missing view. With both customButton and tvHoursColon absent,
    // the message names customButton, because it is checked fourth and tvHoursColon last.
    missingId: {
      id = R.id.appCompatImageView8;
      AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = R.id.clSplitCheck;
      ConstraintLayout clSplitCheck = ViewBindings.findChildViewById(rootView, id);
      if (clSplitCheck == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.customButton;
      CustomButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.customTextView36;
      CustomTextView customTextView36 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView36 == null) {
        break missingId;
      }

      id = R.id.customTextView37;
      CustomTextView customTextView37 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView37 == null) {
        break missingId;
      }

      id = R.id.cvGbDay;
      CustomTextView cvGbDay = ViewBindings.findChildViewById(rootView, id);
      if (cvGbDay == null) {
        break missingId;
      }

      id = R.id.flWelcomeOffer;
      FrameLayout flWelcomeOffer = ViewBindings.findChildViewById(rootView, id);
      if (flWelcomeOffer == null) {
        break missingId;
      }

      id = R.id.rbSplitFour;
      AppCompatImageView rbSplitFour = ViewBindings.findChildViewById(rootView, id);
      if (rbSplitFour == null) {
        break missingId;
      }

      id = R.id.rbSplitOne;
      AppCompatImageView rbSplitOne = ViewBindings.findChildViewById(rootView, id);
      if (rbSplitOne == null) {
        break missingId;
      }

      id = R.id.rbSplitThree;
      AppCompatImageView rbSplitThree = ViewBindings.findChildViewById(rootView, id);
      if (rbSplitThree == null) {
        break missingId;
      }

      id = R.id.rbSplitTwo;
      AppCompatImageView rbSplitTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbSplitTwo == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      // The generic lookup is typed by the assignment target. If the id exists but belongs to
      // another view class, the assignment throws ClassCastException here instead of reaching the
      // missing-view path.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDaysColon;
      CustomTextView tvDaysColon = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysColon == null) {
        break missingId;
      }

      id = R.id.tvGbDayCount;
      CustomTextView tvGbDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGbDayCount == null) {
        break missingId;
      }

      id = R.id.tvGbHours;
      CustomTextView tvGbHours = ViewBindings.findChildViewById(rootView, id);
      if (tvGbHours == null) {
        break missingId;
      }

      id = R.id.tvGbHoursCount;
      CustomTextView tvGbHoursCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGbHoursCount == null) {
        break missingId;
      }

      id = R.id.tvGbMin;
      CustomTextView tvGbMin = ViewBindings.findChildViewById(rootView, id);
      if (tvGbMin == null) {
        break missingId;
      }

      id = R.id.tvGbMinCount;
      CustomTextView tvGbMinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGbMinCount == null) {
        break missingId;
      }

      id = R.id.tvHoursColon;
      CustomTextView tvHoursColon = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursColon == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed; the root cast throws ClassCastException if
      // the inflated root is not a FrameLayout.
      return new SplitOfferTemplateBinding((FrameLayout) rootView, appCompatImageView8, clSplitCheck,
          constraintLayout7, customButton, customTextView36, customTextView37, cvGbDay,
          flWelcomeOffer, rbSplitFour, rbSplitOne, rbSplitThree, rbSplitTwo, sflIcon, space,
          tvDaysColon, tvGbDayCount, tvGbHours, tvGbHoursCount, tvGbMin, tvGbMinCount,
          tvHoursColon);
    }
    // Reached only through a break; getResourceName gives the full resource name of the recorded
    // id, so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
