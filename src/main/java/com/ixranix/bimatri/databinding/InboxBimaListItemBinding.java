/*
 * Holds the root ConstraintLayout of the inbox_bima_list_item layout and thirteen views found
 * inside it. A caller either inflates through inflate or passes an existing tree to bind. Either
 * way, bind searches for every id in a fixed order and constructs the object only when all
 * thirteen exist, so a finished binding never holds a null field. Nothing is cached or shared
 * between instances, so each inflated tree gets its own binding with its own view references.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class InboxBimaListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier extends View through ConstraintHelper, so it is found by id like any child and is
   * required in the layout.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Only referenced here; no listener or checked state is set in this class.
   */
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final View divider19;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInfoBanner;

  @NonNull
  public final AppCompatImageView ivUnRead;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View parentInboxDiv;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvType;

  /**
   * Stores the views unchecked; bind only calls this after every lookup has returned a view.
   */
  public InboxBimaListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatCheckBox cbSelect, @NonNull View divider19,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivInfoBanner, @NonNull AppCompatImageView ivUnRead,
      @NonNull View parentInboxDiv, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbSelect = cbSelect;
    this.divider19 = divider19;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.ivInfoBanner = ivInfoBanner;
    this.ivUnRead = ivUnRead;
    this.parentInboxDiv = parentInboxDiv;
    this.shimmerView = shimmerView;
    this.shimmerViewIcon = shimmerViewIcon;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from a container.
   */
  @NonNull
  public static InboxBimaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxBimaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the eventual container as parent, with attachToRoot false, gives the root
    // LayoutParams from that container. Adding it stays with the caller, and the value returned is
    // the item's own root.
    View root = inflater.inflate(R.layout.inbox_bima_list_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root. A child with a matching id but a different class than the
   * local's type fails with ClassCastException.
   */
  @NonNull
  public static InboxBimaListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // Example: if barrier, cbSelect and divider19 exist but itemLayout does not, the break leaves
    // id at R.id.itemLayout, the last nine lookups never run, and the thrown message names
    // itemLayout.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivInfoBanner;
      AppCompatImageView ivInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBanner == null) {
        break missingId;
      }

      id = R.id.ivUnRead;
      AppCompatImageView ivUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivUnRead == null) {
        break missingId;
      }

      id = R.id.parentInboxDiv;
      View parentInboxDiv = ViewBindings.findChildViewById(rootView, id);
      if (parentInboxDiv == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast is the last step, so it is only checked once all thirteen children are
      // found.
      return new InboxBimaListItemBinding((ConstraintLayout) rootView, barrier, cbSelect, divider19,
          itemLayout, ivIcon, ivInfoBanner, ivUnRead, parentInboxDiv, shimmerView, shimmerViewIcon,
          tvDate, tvTitle, tvType);
    }
    // Turns the id left by the failed lookup into its full resource name, so the
    // NullPointerException identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
