/*
 * Wraps the views of the fragment_i_m_poin_v2 layout, whose root is a NestedScrollView, in typed
 * final fields. inflate builds the view tree and passes the root to bind. bind finds each required
 * child in a fixed order, turns the included no-data section into its own
 * LayoutNoDataFoundBinding, and only then calls the private constructor. If any child is absent,
 * bind throws instead of returning, so every constructed binding has all fields non-null.
 * Instances keep only these references and never change them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.IMPoinDashboardPoint;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentIMPoinV2Binding implements ViewBinding {
  /**
   * The outermost view of the layout, cast from the view given to bind. getRoot returns it, so
   * callers attach or return this NestedScrollView rather than any inner container.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clhrozantal;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final CustomRecyclerView crvReward;

  @NonNull
  public final IMPoinDashboardPoint dashBoard;

  @NonNull
  public final LinearLayout hslIMPoin;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. It is built from the
   * view found under R.id.includeNodata, and the children of that included section are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutNoDataFoundBinding includeNodata;

  @NonNull
  public final LinearLayout llIMPoin3Container;

  @NonNull
  public final MaterialCardView mcShowAll;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewImpoin;

  @NonNull
  public final CustomTabLayout tlImpoin;

  @NonNull
  public final CustomTabLayout tlReward;

  @NonNull
  public final CustomTextView tvCardShowAll;

  @NonNull
  public final CustomTextView tvRedeem;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewEmpty;

  /**
   * Private so only bind can create instances. It copies the references without checking them,
   * relying on bind to have rejected nulls.
   */
  private FragmentIMPoinV2Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout clLabel,
      @NonNull ConstraintLayout clhrozantal, @NonNull ConstraintLayout constraintLayout16,
      @NonNull CustomRecyclerView crvReward, @NonNull IMPoinDashboardPoint dashBoard,
      @NonNull LinearLayout hslIMPoin, @NonNull CustomHorizontalScrollView hslScroll,
      @NonNull LayoutNoDataFoundBinding includeNodata, @NonNull LinearLayout llIMPoin3Container,
      @NonNull MaterialCardView mcShowAll, @NonNull LinearLayout noData,
      @NonNull CustomFilterLayout rlFilter, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ShimmerFrameLayout shimmerViewImpoin, @NonNull CustomTabLayout tlImpoin,
      @NonNull CustomTabLayout tlReward, @NonNull CustomTextView tvCardShowAll,
      @NonNull CustomTextView tvRedeem, @NonNull CustomTextView tvShowAll,
      @NonNull View viewDivider, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.clLabel = clLabel;
    this.clhrozantal = clhrozantal;
    this.constraintLayout16 = constraintLayout16;
    this.crvReward = crvReward;
    this.dashBoard = dashBoard;
    this.hslIMPoin = hslIMPoin;
    this.hslScroll = hslScroll;
    this.includeNodata = includeNodata;
    this.llIMPoin3Container = llIMPoin3Container;
    this.mcShowAll = mcShowAll;
    this.noData = noData;
    this.rlFilter = rlFilter;
    this.shimmerView = shimmerView;
    this.shimmerViewImpoin = shimmerViewImpoin;
    this.tlImpoin = tlImpoin;
    this.tlReward = tlReward;
    this.tvCardShowAll = tvCardShowAll;
    this.tvRedeem = tvRedeem;
    this.tvShowAll = tvShowAll;
    this.viewDivider = viewDivider;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the stored NestedScrollView each time instead of doing a fresh lookup.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. The root then gets no layout parameters from a
   * container, so whoever adds it later must supply them.
   */
  @NonNull
  public static FragmentIMPoinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMPoinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView itself, which bind
    // needs for its cast. When a parent is given, it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_i_m_poin_v2, parent, false);
    // parent is used only here, when attaching, so attachToParent set to true needs a non-null
    // parent. The view is added before bind runs, so a failed bind leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a NestedScrollView, or
   * the cast in the final constructor call throws ClassCastException once every lookup has passed.
   */
  @NonNull
  public static FragmentIMPoinV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // When a lookup fails, the break skips the return and lands on the throw, with id naming that
    // view. For instance, if appCompatImageView through hslScroll are found but includeNodata is
    // missing, the message carries the name of R.id.includeNodata and nothing after it is
    // searched.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.clLabel;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.clhrozantal;
      ConstraintLayout clhrozantal = ViewBindings.findChildViewById(rootView, id);
      if (clhrozantal == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.crvReward;
      CustomRecyclerView crvReward = ViewBindings.findChildViewById(rootView, id);
      if (crvReward == null) {
        break missingId;
      }

      id = R.id.dashBoard;
      IMPoinDashboardPoint dashBoard = ViewBindings.findChildViewById(rootView, id);
      if (dashBoard == null) {
        break missingId;
      }

      id = R.id.hslIMPoin;
      LinearLayout hslIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (hslIMPoin == null) {
        break missingId;
      }

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      // The include is looked up by its id like any other child and checked for null before its
      // nested binding is built, so a missing include is reported here with this layout's id.
      id = R.id.includeNodata;
      View includeNodata = ViewBindings.findChildViewById(rootView, id);
      if (includeNodata == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so any exception it throws leaves this
      // method before llIMPoin3Container and the later views are looked up.
      LayoutNoDataFoundBinding binding_includeNodata = LayoutNoDataFoundBinding.bind(includeNodata);

      // id is reassigned after the nested bind, so the value reaching the throw always matches the
      // lookup in this method that just failed.
      id = R.id.llIMPoin3Container;
      LinearLayout llIMPoin3Container = ViewBindings.findChildViewById(rootView, id);
      if (llIMPoin3Container == null) {
        break missingId;
      }

      id = R.id.mcShowAll;
      MaterialCardView mcShowAll = ViewBindings.findChildViewById(rootView, id);
      if (mcShowAll == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewImpoin;
      ShimmerFrameLayout shimmerViewImpoin = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewImpoin == null) {
        break missingId;
      }

      id = R.id.tlImpoin;
      CustomTabLayout tlImpoin = ViewBindings.findChildViewById(rootView, id);
      if (tlImpoin == null) {
        break missingId;
      }

      id = R.id.tlReward;
      CustomTabLayout tlReward = ViewBindings.findChildViewById(rootView, id);
      if (tlReward == null) {
        break missingId;
      }

      id = R.id.tvCardShowAll;
      CustomTextView tvCardShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCardShowAll == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      CustomTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. What gets stored is the nested binding, not the
      // raw include view.
      return new FragmentIMPoinV2Binding((NestedScrollView) rootView, appCompatImageView, clLabel,
          clhrozantal, constraintLayout16, crvReward, dashBoard, hslIMPoin, hslScroll,
          binding_includeNodata, llIMPoin3Container, mcShowAll, noData, rlFilter, shimmerView,
          shimmerViewImpoin, tlImpoin, tlReward, tvCardShowAll, tvRedeem, tvShowAll, viewDivider,
          viewEmpty);
    }
    // Converts the failed id into its resource name for the message. An id with no name in these
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor either inflate overload ever returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
