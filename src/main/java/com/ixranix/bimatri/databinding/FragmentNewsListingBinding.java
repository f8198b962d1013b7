/*
 * Wraps the fragment_news_listing layout, rooted in a NestedScrollView, and exposes a banner card
 * with its image, a category list, two shimmer layouts, and three text views for source, date and
 * title. Inflation and binding are split: the inflate overloads create the tree and delegate to
 * bind. bind resolves all eight children in a fixed order and throws on the first one that is
 * absent. The fields are final and filled only by the private constructor, so a binding either has
 * every view or is never created.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentNewsListingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cvNewsBanner;

  @NonNull
  public final AppCompatImageView ivNewBanner;

  @NonNull
  public final CustomRecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout svBig;

  @NonNull
  public final CustomTextView tvNewSource;

  @NonNull
  public final CustomTextView tvNewsDate;

  @NonNull
  public final CustomTextView tvNewsTitle;

  private FragmentNewsListingBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvNewsBanner, @NonNull AppCompatImageView ivNewBanner,
      @NonNull CustomRecyclerView rvCategory, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ShimmerFrameLayout svBig, @NonNull CustomTextView tvNewSource,
      @NonNull CustomTextView tvNewsDate, @NonNull CustomTextView tvNewsTitle) {
    this.rootView = rootView;
    this.cvNewsBanner = cvNewsBanner;
    this.ivNewBanner = ivNewBanner;
    this.rvCategory = rvCategory;
    this.shimmerView = shimmerView;
    this.svBig = svBig;
    this.tvNewSource = tvNewSource;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the parent only contributes layout params. The view joins the parent
    // only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root's own id never matches any of
      // these lookups.
      id = R.id.cvNewsBanner;
      CardView cvNewsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsBanner == null) {
        break missingId;
      }

      id = R.id.ivNewBanner;
      AppCompatImageView ivNewBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBanner == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      CustomRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // shimmerView and svBig share a type, so only their ids tell them apart. Swapping the ids in
      // the layout would bind each field to the other view without any error.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.svBig;
      ShimmerFrameLayout svBig = ViewBindings.findChildViewById(rootView, id);
      if (svBig == null) {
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

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all
      // eight lookups have passed.
      return new FragmentNewsListingBinding((NestedScrollView) rootView, cvNewsBanner, ivNewBanner,
          rvCategory, shimmerView, svBig, tvNewSource, tvNewsDate, tvNewsTitle);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // svBig yields "Missing required view with ID: <package>:id/svBig".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
