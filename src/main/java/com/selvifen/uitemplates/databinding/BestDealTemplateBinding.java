/*
 * Binds best_deal_template to an object that holds the ConstraintLayout root and eighteen typed
 * child views: image views, text views, linear and relative layouts, a horizontal scroll view, a
 * card, a shimmer container and a RecyclerView. inflate builds the tree without attaching it, adds
 * it to the parent if asked, then passes it to bind. bind checks the ids in a fixed order and
 * throws at the first one it cannot find. A binding object therefore exists only when every child
 * was found. All fields are final and are set once by the private constructor.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Because the constructor is private, instances come only from bind or the inflate methods. A
 * holder can keep the binding and read its fields repeatedly with no further lookups.
 */
public final class BestDealTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final View divider32;

  @NonNull
  public final CustomHorizontalScrollView hsView;

  @NonNull
  public final AppCompatImageView ivReactSquare;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvSeeAll;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final RecyclerView rvBestDeal;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvEndText;

  @NonNull
  public final CustomTextView tvEndTextValue;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final View view;

  /**
   * Takes the views in the same order that bind resolves them. It stores the arguments as given
   * without checking them, because bind has already turned any null into an exception.
   */
  private BestDealTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CustomTextView customTextView,
      @NonNull View divider32, @NonNull CustomHorizontalScrollView hsView,
      @NonNull AppCompatImageView ivReactSquare, @NonNull LinearLayout llCounter,
      @NonNull LinearLayout llPinTitle, @NonNull MaterialCardView mcvSeeAll,
      @NonNull LinearLayout pinLL, @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlayout,
      @NonNull RecyclerView rvBestDeal, @NonNull ShimmerFrameLayout shimmerViewIcon,
      @NonNull CustomTextView tvEndText, @NonNull CustomTextView tvEndTextValue,
      @NonNull CustomTextView tvHeaderDesc, @NonNull CustomTextView tvShowAll, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.customTextView = customTextView;
    this.divider32 = divider32;
    this.hsView = hsView;
    this.ivReactSquare = ivReactSquare;
    this.llCounter = llCounter;
    this.llPinTitle = llPinTitle;
    this.mcvSeeAll = mcvSeeAll;
    this.pinLL = pinLL;
    this.rlMain = rlMain;
    this.rlayout = rlayout;
    this.rvBestDeal = rvBestDeal;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvEndText = tvEndText;
    this.tvEndTextValue = tvEndTextValue;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvShowAll = tvShowAll;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestDealTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestDealTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The attach step is
    // separate, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.best_deal_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestDealTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check jumps out of this labeled block to the throw below and skips the return.
    // id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view that has the right id but a different class raises a ClassCastException instead of
      // the missing-view exception.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider32;
      // Declared as a plain View, so a view of any type that carries this id is accepted. The same
      // holds for view at the end of the list.
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.hsView;
      CustomHorizontalScrollView hsView = ViewBindings.findChildViewById(rootView, id);
      if (hsView == null) {
        break missingId;
      }

      id = R.id.ivReactSquare;
      AppCompatImageView ivReactSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivReactSquare == null) {
        break missingId;
      }

      id = R.id.llCounter;
      LinearLayout llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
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

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.rvBestDeal;
      RecyclerView rvBestDeal = ViewBindings.findChildViewById(rootView, id);
      if (rvBestDeal == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvEndText;
      CustomTextView tvEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tvEndTextValue;
      CustomTextView tvEndTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTextValue == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last check. id reaches R.id.view only after all seventeen earlier lookups have
      // succeeded.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Builds the binding only once all eighteen children are non-null, and casts the root to
      // ConstraintLayout.
      return new BestDealTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          customTextView, divider32, hsView, ivReactSquare, llCounter, llPinTitle, mcvSeeAll,
          pinLL, rlMain, rlayout, rvBestDeal, shimmerViewIcon, tvEndText, tvEndTextValue,
          tvHeaderDesc, tvShowAll, view);
    }
    // For example, if mcvSeeAll is absent, the lookups stop there and the message carries
    // mcvSeeAll's resource name, even if later views such as tvShowAll are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
