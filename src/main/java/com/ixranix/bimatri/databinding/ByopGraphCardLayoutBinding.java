/*
 * Binds the byop_graph_card_layout layout: a ConstraintLayout root with two card views, two
 * shimmer layouts, a GraphView, two IndicatorSeekBars, six text views and two plain views. inflate
 * creates the hierarchy and hands its root to bind. bind looks up all fifteen children by id in a
 * fixed order and throws on the first one missing. Only a complete set is passed to the
 * constructor, so every public field of a returned binding is non-null. Holders of a binding can
 * reach each control through these fields without repeating id lookups.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GraphView;
import com.selvifen.controls.indicatorseekbar.IndicatorSeekBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ByopGraphCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView graphCard;

  @NonNull
  public final ShimmerFrameLayout graphShimmer;

  @NonNull
  public final GraphView gvByop;

  @NonNull
  public final IndicatorSeekBar quotaSeekbar;

  @NonNull
  public final CustomTextView tvByopQuota;

  @NonNull
  public final CustomTextView tvByopValidity;

  @NonNull
  public final CustomTextView tvDays;

  @NonNull
  public final CustomTextView tvGb;

  @NonNull
  public final CustomTextView tvTitle2;

  @NonNull
  public final CustomTextView tvTitle3;

  @NonNull
  public final MaterialCardView validityCard;

  @NonNull
  public final IndicatorSeekBar validitySeekbar;

  @NonNull
  public final ShimmerFrameLayout validityShimmer;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup; the same holds for
   * view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes the root and all fifteen children in the same order bind looks them up. Each argument is
   * stored as given and none is checked here, so the non-null guarantee comes only from going
   * through bind.
   */
  public ByopGraphCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView graphCard, @NonNull ShimmerFrameLayout graphShimmer,
      @NonNull GraphView gvByop, @NonNull IndicatorSeekBar quotaSeekbar,
      @NonNull CustomTextView tvByopQuota, @NonNull CustomTextView tvByopValidity,
      @NonNull CustomTextView tvDays, @NonNull CustomTextView tvGb,
      @NonNull CustomTextView tvTitle2, @NonNull CustomTextView tvTitle3,
      @NonNull MaterialCardView validityCard, @NonNull IndicatorSeekBar validitySeekbar,
      @NonNull ShimmerFrameLayout validityShimmer, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.graphCard = graphCard;
    this.graphShimmer = graphShimmer;
    this.gvByop = gvByop;
    this.quotaSeekbar = quotaSeekbar;
    this.tvByopQuota = tvByopQuota;
    this.tvByopValidity = tvByopValidity;
    this.tvDays = tvDays;
    this.tvGb = tvGb;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.validityCard = validityCard;
    this.validitySeekbar = validitySeekbar;
    this.validityShimmer = validityShimmer;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByopGraphCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByopGraphCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the card root itself, which bind must cast,
    // while still giving it parent-based layout params; addView follows only on request.
    View root = inflater.inflate(R.layout.byop_graph_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByopGraphCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen steps sets id before searching, so a break leaves id naming the first
    // missing child in this order. For example, if graph_card and graph_shimmer are found but
    // gv_byop is absent, the error names gv_byop and the remaining twelve ids are never searched.
    missingId: {
      id = R.id.graph_card;
      MaterialCardView graphCard = ViewBindings.findChildViewById(rootView, id);
      if (graphCard == null) {
        break missingId;
      }

      id = R.id.graph_shimmer;
      ShimmerFrameLayout graphShimmer = ViewBindings.findChildViewById(rootView, id);
      if (graphShimmer == null) {
        break missingId;
      }

      id = R.id.gv_byop;
      // GraphView and IndicatorSeekBar lookups fail with a ClassCastException here if the id
      // points at a view of another type, which bypasses the missing-id message.
      GraphView gvByop = ViewBindings.findChildViewById(rootView, id);
      if (gvByop == null) {
        break missingId;
      }

      id = R.id.quota_seekbar;
      IndicatorSeekBar quotaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (quotaSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_byop_quota;
      CustomTextView tvByopQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvByopQuota == null) {
        break missingId;
      }

      id = R.id.tv_byop_validity;
      CustomTextView tvByopValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvByopValidity == null) {
        break missingId;
      }

      id = R.id.tv_days;
      CustomTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_gb;
      CustomTextView tvGb = ViewBindings.findChildViewById(rootView, id);
      if (tvGb == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustomTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      CustomTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.validity_card;
      MaterialCardView validityCard = ViewBindings.findChildViewById(rootView, id);
      if (validityCard == null) {
        break missingId;
      }

      id = R.id.validity_seekbar;
      IndicatorSeekBar validitySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (validitySeekbar == null) {
        break missingId;
      }

      id = R.id.validity_shimmer;
      ShimmerFrameLayout validityShimmer = ViewBindings.findChildViewById(rootView, id);
      if (validityShimmer == null) {
        break missingId;
      }

      // The last two lookups are typed as View, so only their absence can stop bind; any view type
      // under these ids passes.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed. A layout whose top view is not
      // a ConstraintLayout still throws a ClassCastException at this point.
      return new ByopGraphCardLayoutBinding((ConstraintLayout) rootView, graphCard, graphShimmer,
          gvByop, quotaSeekbar, tvByopQuota, tvByopValidity, tvDays, tvGb, tvTitle2, tvTitle3,
          validityCard, validitySeekbar, validityShimmer, view1, view2);
    }
    // Only a break reaches this point; getResourceName turns the stored id into a readable name so
    // the exception shows which of the fifteen views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
