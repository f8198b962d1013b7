/*
 * Binds the fragment_favourite_list layout, a RelativeLayout root with fourteen required child
 * views, to typed final fields. The views include two toast views, grid and list image views, a
 * recycler view, a shimmer layout and several plain View separators. inflate builds the tree and
 * calls bind, which checks each ID in a fixed order. bind constructs the binding only if none is
 * missing; otherwise it throws naming the first absent ID. No state exists beyond these view
 * references.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentFavouriteListBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, cast to RelativeLayout, so the layout root must be that
   * class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomToastView cToastView;

  @NonNull
  public final ConstraintLayout constraintStatus;

  /**
   * A second CustomToastView under its own ID. bind checks it separately from cToastView, so the
   * layout needs both.
   */
  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final View divider37;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final LinearLayout llViewType;

  @NonNull
  public final CustomRecyclerView rvFavouriteList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Declared as CustomMaterialButton, not a text view, so the view under this ID must be of that
   * class for bind's assignment to succeed.
   */
  @NonNull
  public final CustomMaterialButton tvDelete;

  @NonNull
  public final CustomTextView tvManage;

  @NonNull
  public final CustomTextView tvPackages;

  /**
   * Typed only as View, like view1 and divider37, so any view class under these IDs passes the
   * lookup; only an absent view fails.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private FragmentFavouriteListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToastView cToastView, @NonNull ConstraintLayout constraintStatus,
      @NonNull CustomToastView customToastView, @NonNull View divider37,
      @NonNull AppCompatImageView ivGrid, @NonNull AppCompatImageView ivList,
      @NonNull LinearLayout llViewType, @NonNull CustomRecyclerView rvFavouriteList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomMaterialButton tvDelete,
      @NonNull CustomTextView tvManage, @NonNull CustomTextView tvPackages, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.cToastView = cToastView;
    this.constraintStatus = constraintStatus;
    this.customToastView = customToastView;
    this.divider37 = divider37;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.llViewType = llViewType;
    this.rvFavouriteList = rvFavouriteList;
    this.shimmerView = shimmerView;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvPackages = tvPackages;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted; the addView below does the attach,
    // and it runs before bind.
    View root = inflater.inflate(R.layout.fragment_favourite_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteListBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can read the ID that was being looked up
    // when the break happened.
    int id;
    // The order of checks decides which ID is reported. If both cToastView and view1 are absent,
    // the message names cToastView because it is tried first.
    missingId: {
      id = R.id.cToastView;
      // findChildViewById searches the root's descendants rather than the root itself. Its generic
      // result is checked against this variable's type, so a class mismatch throws
      // ClassCastException rather than returning null.
      CustomToastView cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.constraintStatus;
      ConstraintLayout constraintStatus = ViewBindings.findChildViewById(rootView, id);
      if (constraintStatus == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.divider37;
      View divider37 = ViewBindings.findChildViewById(rootView, id);
      if (divider37 == null) {
        break missingId;
      }

      id = R.id.ivGrid;
      AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.ivList;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.llViewType;
      LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
      if (llViewType == null) {
        break missingId;
      }

      id = R.id.rvFavouriteList;
      CustomRecyclerView rvFavouriteList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavouriteList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      CustomMaterialButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvManage;
      CustomTextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvPackages;
      CustomTextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The RelativeLayout cast holds for roots from inflate. A view passed to bind by other code
      // must have the same root class.
      return new FragmentFavouriteListBinding((RelativeLayout) rootView, cToastView,
          constraintStatus, customToastView, divider37, ivGrid, ivList, llViewType, rvFavouriteList,
          shimmerView, tvDelete, tvManage, tvPackages, view, view1);
    }
    // For example, the message ends in "com.ixranix.bimatri:id/view1" when only view1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves and throws only on this path, so a successful bind never looks up resource names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
