/*
 * Wraps the views of the fragment_i_m_poin_rewards_pagination layout in one object, so callers
 * reach each child through a typed final field instead of searching by id. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child in a fixed order and
 * calls the private constructor only when all of them are found. A binding is therefore either
 * complete, with every field non-null, or not created at all, because bind throws on the first
 * absent child. The instance holds only these references and does not change them after
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.example.customviews.CustomImpoinPaginationControl;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentIMPoinRewardsPaginationBinding implements ViewBinding {
  /**
   * The layout's outermost view, the same object passed to bind, cast to ConstraintLayout. getRoot
   * hands it out, so it is the view to attach or return as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clFilterCountPagination;

  @NonNull
  public final ConstraintLayout clMoreMessage;

  @NonNull
  public final ConstraintLayout clPoints;

  @NonNull
  public final ConstraintLayout clTabInfo;

  @NonNull
  public final CustomRecyclerView crvReward;

  @NonNull
  public final CustomImpoinPaginationControl customImpoin;

  /**
   * Typed as plain View, like tvMessageLine and tvMessageLine1, so only base View operations are
   * reachable through this field without a cast.
   */
  @NonNull
  public final View divider13;

  @NonNull
  public final LinearLayout hslIMPoin;

  @NonNull
  public final AppCompatImageView ivBglogo;

  @NonNull
  public final NestedScrollView nsScroll;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final ShimmerFrameLayout shimmerCount;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlReward;

  @NonNull
  public final CustomTextView tvFoundPackageCount;

  @NonNull
  public final CustomTextView tvHistory;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final View tvMessageLine;

  @NonNull
  public final View tvMessageLine1;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvTotalPoint;

  @NonNull
  public final CustomTextView tvTotalPointCount;

  /**
   * Private so that bind is the only way to build a binding. It stores the references as given and
   * does no lookups or checks of its own, relying on bind having already rejected every null.
   */
  private FragmentIMPoinRewardsPaginationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clFilterCountPagination,
      @NonNull ConstraintLayout clMoreMessage, @NonNull ConstraintLayout clPoints,
      @NonNull ConstraintLayout clTabInfo, @NonNull CustomRecyclerView crvReward,
      @NonNull CustomImpoinPaginationControl customImpoin, @NonNull View divider13,
      @NonNull LinearLayout hslIMPoin, @NonNull AppCompatImageView ivBglogo,
      @NonNull NestedScrollView nsScroll, @NonNull CustomFilterLayout rlFilter,
      @NonNull RecyclerView rvSelectedItemList, @NonNull ShimmerFrameLayout shimmerCount,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tlReward,
      @NonNull CustomTextView tvFoundPackageCount, @NonNull CustomTextView tvHistory,
      @NonNull CustomTextView tvMessage, @NonNull View tvMessageLine,
      @NonNull View tvMessageLine1, @NonNull CustomTextView tvReset,
      @NonNull CustomTextView tvTotalPoint, @NonNull CustomTextView tvTotalPointCount) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clFilterCountPagination = clFilterCountPagination;
    this.clMoreMessage = clMoreMessage;
    this.clPoints = clPoints;
    this.clTabInfo = clTabInfo;
    this.crvReward = crvReward;
    this.customImpoin = customImpoin;
    this.divider13 = divider13;
    this.hslIMPoin = hslIMPoin;
    this.ivBglogo = ivBglogo;
    this.nsScroll = nsScroll;
    this.rlFilter = rlFilter;
    this.rvSelectedItemList = rvSelectedItemList;
    this.shimmerCount = shimmerCount;
    this.shimmerView = shimmerView;
    this.tlReward = tlReward;
    this.tvFoundPackageCount = tvFoundPackageCount;
    this.tvHistory = tvHistory;
    this.tvMessage = tvMessage;
    this.tvMessageLine = tvMessageLine;
    this.tvMessageLine1 = tvMessageLine1;
    this.tvReset = tvReset;
    this.tvTotalPoint = tvTotalPoint;
    this.tvTotalPointCount = tvTotalPointCount;
  }

  /**
   * Returns the root stored at construction rather than looking it up again, so repeated calls
   * give the same ConstraintLayout instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build the root's layout parameters from, so the caller supplies them when attaching the result
   * later.
   */
  @NonNull
  public static FragmentIMPoinRewardsPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMPoinRewardsPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent; bind needs that root because it casts it to ConstraintLayout. The parent is
    // still passed so the root gets layout parameters that match that container.
    View root = inflater.inflate(R.layout.fragment_i_m_poin_rewards_pagination, parent, false);
    // Attachment is done by hand after inflation. parent is dereferenced only on this path, so a
    // non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child surfaces as an exception from bind even
    // though the root may already be inside the parent.
    return bind(root);
  }

  /**
   * Can be called on a view inflated elsewhere, not only through inflate. rootView must be a
   * ConstraintLayout; otherwise the cast at construction throws ClassCastException after all the
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentIMPoinRewardsPaginationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // Leaving the labeled block skips the constructor and falls through to the throw, with id
    // still holding the resource id set just before the failed lookup. For example, if clFilter
    // and clFilterCountPagination are found but clMoreMessage is not, the break leaves id at
    // R.id.clMoreMessage and the later lookups are never attempted.
    missingId: {
      // id is assigned before each lookup, so the order of these steps decides which view is
      // reported when several are absent: the earliest one in this sequence wins.
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.clFilterCountPagination;
      ConstraintLayout clFilterCountPagination = ViewBindings.findChildViewById(rootView, id);
      if (clFilterCountPagination == null) {
        break missingId;
      }

      id = R.id.clMoreMessage;
      ConstraintLayout clMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMoreMessage == null) {
        break missingId;
      }

      id = R.id.clPoints;
      ConstraintLayout clPoints = ViewBindings.findChildViewById(rootView, id);
      if (clPoints == null) {
        break missingId;
      }

      id = R.id.clTabInfo;
      ConstraintLayout clTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTabInfo == null) {
        break missingId;
      }

      id = R.id.crvReward;
      CustomRecyclerView crvReward = ViewBindings.findChildViewById(rootView, id);
      if (crvReward == null) {
        break missingId;
      }

      id = R.id.customImpoin;
      CustomImpoinPaginationControl customImpoin = ViewBindings.findChildViewById(rootView, id);
      if (customImpoin == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.hslIMPoin;
      LinearLayout hslIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (hslIMPoin == null) {
        break missingId;
      }

      id = R.id.ivBglogo;
      AppCompatImageView ivBglogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBglogo == null) {
        break missingId;
      }

      id = R.id.nsScroll;
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.shimmerCount;
      ShimmerFrameLayout shimmerCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCount == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tlReward;
      CustomTabLayout tlReward = ViewBindings.findChildViewById(rootView, id);
      if (tlReward == null) {
        break missingId;
      }

      id = R.id.tvFoundPackageCount;
      CustomTextView tvFoundPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundPackageCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      CustomTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageLine;
      View tvMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLine == null) {
        break missingId;
      }

      id = R.id.tvMessageLine1;
      View tvMessageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLine1 == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTotalPoint;
      CustomTextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      id = R.id.tvTotalPointCount;
      CustomTextView tvTotalPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPointCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets each field carry
      // @NonNull.
      return new FragmentIMPoinRewardsPaginationBinding((ConstraintLayout) rootView, clFilter,
          clFilterCountPagination, clMoreMessage, clPoints, clTabInfo, crvReward, customImpoin,
          divider13, hslIMPoin, ivBglogo, nsScroll, rlFilter, rvSelectedItemList, shimmerCount,
          shimmerView, tlReward, tvFoundPackageCount, tvHistory, tvMessage, tvMessageLine,
          tvMessageLine1, tvReset, tvTotalPoint, tvTotalPointCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It can
    // itself throw Resources.NotFoundException if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
