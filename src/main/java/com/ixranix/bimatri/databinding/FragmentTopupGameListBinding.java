/*
 * Holds typed references to the views of the fragment_topup_game_list layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. A caller that already has the inflated view can call bind directly. bind finds each
 * required child by id in a fixed order and hands them all to the private constructor. Any absent
 * child makes bind throw instead of returning a partial object, so every field of a returned
 * instance is non-null, and because the fields are final the instance stays tied to the one tree
 * it was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentTopupGameListBinding implements ViewBinding {
  /**
   * Root of the bound tree, i.e. the exact view given to bind, cast to ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clMoreMessage;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivLayoutGrid;

  @NonNull
  public final AppCompatImageView ivLayoutList;

  @NonNull
  public final LinearLayout llViewType;

  @NonNull
  public final MaterialCardView mcvBanner;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final CustomRecyclerView rvPackList;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final View tvMessageLine;

  @NonNull
  public final View tvMessageLine1;

  @NonNull
  public final CustomTextView tvPackages;

  @NonNull
  public final CustomTextView tvSort;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. The constructor itself checks nothing and only stores the references.
   */
  private FragmentTopupGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clMoreMessage,
      @NonNull ConstraintLayout clTopBanner, @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatImageView ivLayoutGrid, @NonNull AppCompatImageView ivLayoutList,
      @NonNull LinearLayout llViewType, @NonNull MaterialCardView mcvBanner,
      @NonNull View packageDivider, @NonNull CustomRecyclerView rvPackList,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvMessage, @NonNull View tvMessageLine, @NonNull View tvMessageLine1,
      @NonNull CustomTextView tvPackages, @NonNull CustomTextView tvSort, @NonNull View view) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clMoreMessage = clMoreMessage;
    this.clTopBanner = clTopBanner;
    this.ivBanner = ivBanner;
    this.ivLayoutGrid = ivLayoutGrid;
    this.ivLayoutList = ivLayoutList;
    this.llViewType = llViewType;
    this.mcvBanner = mcvBanner;
    this.packageDivider = packageDivider;
    this.rvPackList = rvPackList;
    this.sflBanner = sflBanner;
    this.shimmerView = shimmerView;
    this.tvMessage = tvMessage;
    this.tvMessageLine = tvMessageLine;
    this.tvMessageLine1 = tvMessageLine1;
    this.tvPackages = tvPackages;
    this.tvSort = tvSort;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding by returning the root this instance was bound to, so code holding only
   * the interface can still reach the tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTopupGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is passed only
    // so the inflater can build layout params for the root, and the real attach is the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_topup_game_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout and performs 18 id lookups before
   * constructing the binding.
   */
  @NonNull
  public static FragmentTopupGameListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below needs.
    int id;
    // Each break jumps past the remaining lookups and the constructor straight to the throw; the
    // block is left normally only through its return.
    missingId: {
      // id is assigned before each lookup, so at a break it names exactly the view that came back
      // null. For example, if both clFilter and tvSort were absent, only clFilter is reported,
      // because lookups stop at the first miss.
      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.clMoreMessage;
      ConstraintLayout clMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMoreMessage == null) {
        break missingId;
      }

      id = R.id.clTopBanner;
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivLayoutGrid;
      AppCompatImageView ivLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutGrid == null) {
        break missingId;
      }

      id = R.id.ivLayoutList;
      AppCompatImageView ivLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutList == null) {
        break missingId;
      }

      id = R.id.llViewType;
      LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
      if (llViewType == null) {
        break missingId;
      }

      id = R.id.mcvBanner;
      MaterialCardView mcvBanner = ViewBindings.findChildViewById(rootView, id);
      if (mcvBanner == null) {
        break missingId;
      }

      id = R.id.packageDivider;
      // Looked up as a plain View, so any widget class with this id is accepted. The typed lookups
      // above would instead fail with ClassCastException at the assignment if the view under that
      // id had another class.
      View packageDivider = ViewBindings.findChildViewById(rootView, id);
      if (packageDivider == null) {
        break missingId;
      }

      id = R.id.rvPackList;
      CustomRecyclerView rvPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackList == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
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

      id = R.id.tvPackages;
      CustomTextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.tvSort;
      CustomTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another class fails here
      // with ClassCastException, and only after every lookup has passed.
      return new FragmentTopupGameListBinding((ConstraintLayout) rootView, clFilter, clMoreMessage,
          clTopBanner, ivBanner, ivLayoutGrid, ivLayoutList, llViewType, mcvBanner, packageDivider,
          rvPackList, sflBanner, shimmerView, tvMessage, tvMessageLine, tvMessageLine1, tvPackages,
          tvSort, view);
    }
    // Turns the numeric id into its full resource name so the message identifies the view. It runs
    // only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
