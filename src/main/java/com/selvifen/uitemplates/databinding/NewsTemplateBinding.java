/*
 * Gives typed access to the thirteen child views of the news_template layout and its
 * ConstraintLayout root. The children include a banner image, a shimmer container, a RecyclerView,
 * two LinearLayouts, a divider and several text views. Either inflate overload creates the layout
 * and hands the root to bind. bind finds each child by id in declaration order and stops at the
 * first absent one, reporting it by resource name. Only a fully resolved tree yields an instance,
 * so every field is non-null once construction succeeds.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class NewsTemplateBinding implements ViewBinding {
  /**
   * bind casts the passed root to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView5;

  /**
   * Bound as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider32;

  @NonNull
  public final AppCompatImageView ivNewBanner;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  /**
   * The one GradientTextView here; the other text fields are CustomTextView, and a different type
   * under this id fails at the assignment with ClassCastException.
   */
  @NonNull
  public final GradientTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvNewSource;

  @NonNull
  public final CustomTextView tvNewsDate;

  @NonNull
  public final CustomTextView tvNewsTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  private NewsTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardView5, @NonNull View divider32,
      @NonNull AppCompatImageView ivNewBanner, @NonNull LinearLayout llPinTitle,
      @NonNull LinearLayout pinLL, @NonNull RecyclerView rvNews,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvHeaderDesc,
      @NonNull GradientTextView tvHeaderTitle, @NonNull CustomTextView tvNewSource,
      @NonNull CustomTextView tvNewsDate, @NonNull CustomTextView tvNewsTitle,
      @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.divider32 = divider32;
    this.ivNewBanner = ivNewBanner;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvNews = rvNews;
    this.shimmerView = shimmerView;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNewSource = tvNewSource;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container's layout params; the caller adds getRoot() to a
    // parent later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but a non-null parent still shapes the root's layout params.
    // Attaching happens below only on request, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.news_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps the id that was not found.
    int id;
    // Thirteen lookups run in order. Setting id before each lookup lets a break leave the failing
    // id behind; e.g. if every view up to rvNews exists but shimmerView does not, id is
    // R.id.shimmerView and no later lookup runs.
    missingId: {
      id = R.id.cardView5;
      // findChildViewById searches below rootView, so the root's own id is not considered.
      FrameLayout cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.divider32;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.ivNewBanner;
      AppCompatImageView ivNewBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBanner == null) {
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

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      GradientTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvNewSource;
      CustomTextView tvNewSource = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSource == null) {
        break missingId;
      }

      id = R.id.tvNewsDate;
      CustomTextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the argument order must match the
      // constructor's parameter order.
      return new NewsTemplateBinding((ConstraintLayout) rootView, cardView5, divider32,
          ivNewBanner, llPinTitle, pinLL, rvNews, shimmerView, tvHeaderDesc, tvHeaderTitle,
          tvNewSource, tvNewsDate, tvNewsTitle, tvShowAll);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows the layout
    // id name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
