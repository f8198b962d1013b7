/*
 * Holds typed references to the views of the fragment_kios_history layout so callers reach them
 * without their own findViewById calls. Both inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind looks up each required child by ID, wraps the
 * included shimmer layout in its own binding, and hands everything to the private constructor. Any
 * missing view stops binding with a NullPointerException. The fields are final, so an instance
 * never changes after bind returns.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentKiosHistoryBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the view it is given to that type. getRoot
   * returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clMainTopCard;

  @NonNull
  public final ConstraintLayout clTopCard;

  /**
   * Holds a binding object rather than a view. bind wraps the included layout's root with
   * ShimmerKiosHistoryBinding, so that layout's children are reached through this field.
   */
  @NonNull
  public final ShimmerKiosHistoryBinding historyShimmer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlHistory;

  @NonNull
  public final CustomTextView tvDetails;

  @NonNull
  public final GradientTextView tvExtraIncome;

  @NonNull
  public final CustomTextView tvStartMaking;

  @NonNull
  public final ViewPager2 vpBilling;

  /**
   * The constructor is private and called only from bind, so every instance holds views that bind
   * has already checked for null. Each field is set exactly once here.
   */
  private FragmentKiosHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clMainTopCard, @NonNull ConstraintLayout clTopCard,
      @NonNull ShimmerKiosHistoryBinding historyShimmer,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llTabs,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tlHistory,
      @NonNull CustomTextView tvDetails, @NonNull GradientTextView tvExtraIncome,
      @NonNull CustomTextView tvStartMaking, @NonNull ViewPager2 vpBilling) {
    this.rootView = rootView;
    this.clMainTopCard = clMainTopCard;
    this.clTopCard = clTopCard;
    this.historyShimmer = historyShimmer;
    this.horizontalScrollView = horizontalScrollView;
    this.ivFilter = ivFilter;
    this.ivImage = ivImage;
    this.llTabs = llTabs;
    this.shimmerView = shimmerView;
    this.tlHistory = tlHistory;
    this.tvDetails = tvDetails;
    this.tvExtraIncome = tvExtraIncome;
    this.tvStartMaking = tvStartMaking;
    this.vpBilling = vpBilling;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so the
    // returned root is the layout itself and not the parent. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kios_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiosHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. id always holds the ID of
    // the latest lookup, so after a break it names the absent view. For example, if clTopCard is
    // missing, id equals R.id.clTopCard when the block exits, and the remaining views are never
    // searched.
    missingId: {
      id = R.id.clMainTopCard;
      ConstraintLayout clMainTopCard = ViewBindings.findChildViewById(rootView, id);
      if (clMainTopCard == null) {
        break missingId;
      }

      id = R.id.clTopCard;
      ConstraintLayout clTopCard = ViewBindings.findChildViewById(rootView, id);
      if (clTopCard == null) {
        break missingId;
      }

      id = R.id.historyShimmer;
      // The include is fetched as a plain View and then wrapped, because its concrete type belongs
      // to the included layout.
      View historyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (historyShimmer == null) {
        break missingId;
      }
      ShimmerKiosHistoryBinding binding_historyShimmer = ShimmerKiosHistoryBinding.bind(historyShimmer);

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tlHistory;
      CustomTabLayout tlHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlHistory == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      CustomTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvExtraIncome;
      GradientTextView tvExtraIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraIncome == null) {
        break missingId;
      }

      id = R.id.tvStartMaking;
      CustomTextView tvStartMaking = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMaking == null) {
        break missingId;
      }

      id = R.id.vpBilling;
      ViewPager2 vpBilling = ViewBindings.findChildViewById(rootView, id);
      if (vpBilling == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a NestedScrollView, for example when
      // bind is called on the root of a different layout.
      return new FragmentKiosHistoryBinding((NestedScrollView) rootView, clMainTopCard, clTopCard,
          binding_historyShimmer, horizontalScrollView, ivFilter, ivImage, llTabs, shimmerView,
          tlHistory, tvDetails, tvExtraIncome, tvStartMaking, vpBilling);
    }
    // This is reached only through a break. getResourceName returns the full package:type/entry
    // form, so the message ends with something like id/vpBilling instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
