/*
 * Gives typed, non-null access to thirteen child views of the
 * pulsa_other_things__postpaid_template layout and to its ConstraintLayout root. A binding is
 * built only through bind, either directly on an existing view or after one of the inflate
 * overloads has inflated the layout. bind resolves each id in turn and stops at the first view it
 * cannot find, throwing a NullPointerException that names that id. Once constructed, the fields
 * are final and point at the exact view objects found under the root.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class PulsaOtherThingsPostpaidTemplateBinding implements ViewBinding {
  /**
   * Same object as getRoot returns; bind casts the incoming view to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CustomHorizontalScrollView customHorizontalScrollView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvSeeAll;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvPulsaOther;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvPulsaTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  /**
   * Private, so construction goes only through bind, which passes each argument only after
   * checking that it is non-null.
   */
  private PulsaOtherThingsPostpaidTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView3,
      @NonNull CustomHorizontalScrollView customHorizontalScrollView,
      @NonNull CustomTextView customTextView, @NonNull View divider3,
      @NonNull AppCompatImageView ivReactSquare, @NonNull LinearLayout llPinTitle,
      @NonNull MaterialCardView mcvSeeAll, @NonNull LinearLayout pinLL,
      @NonNull RecyclerView rvPulsaOther, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvPulsaTitle, @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardView3 = cardView3;
    this.customHorizontalScrollView = customHorizontalScrollView;
    this.customTextView = customTextView;
    this.divider3 = divider3;
    this.ivReactSquare = ivReactSquare;
    this.llPinTitle = llPinTitle;
    this.mcvSeeAll = mcvSeeAll;
    this.pinLL = pinLL;
    this.rvPulsaOther = rvPulsaOther;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvPulsaTitle = tvPulsaTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root carries no layout params taken from
   * a parent.
   */
  @NonNull
  public static PulsaOtherThingsPostpaidTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root itself, which bind needs,
   * rather than the parent; the root gets layout params from parent when one is given and is added
   * manually only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static PulsaOtherThingsPostpaidTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pulsa_other_things__postpaid_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulsaOtherThingsPostpaidTemplateBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup currently running, so when a break leaves the block it
    // still names the view that failed.
    int id;
    // All thirteen lookups must succeed for the return inside this block to run; the first null
    // breaks to the throw. For example, if every view up to llPinTitle is found but mcvSeeAll is
    // missing, the break leaves id equal to R.id.mcvSeeAll, and the message reports that name even
    // though later views such as pinLL were never checked.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.customHorizontalScrollView;
      CustomHorizontalScrollView customHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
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

      id = R.id.rvPulsaOther;
      RecyclerView rvPulsaOther = ViewBindings.findChildViewById(rootView, id);
      if (rvPulsaOther == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvPulsaTitle;
      CustomTextView tvPulsaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a ConstraintLayout.
      return new PulsaOtherThingsPostpaidTemplateBinding((ConstraintLayout) rootView,
          appCompatImageView, cardView3, customHorizontalScrollView, customTextView, divider3,
          ivReactSquare, llPinTitle, mcvSeeAll, pinLL, rvPulsaOther, shimmerViewIcon, tvPulsaTitle,
          tvSeeAll);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view; the local reuses the block label's name, which Java allows because labels and
    // variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
