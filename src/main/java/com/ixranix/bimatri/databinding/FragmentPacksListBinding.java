/*
 * Binds the views of the fragment_packs_list layout to typed final fields for callers that work
 * with this screen. The inflate overloads both inflate the layout and end in bind, which looks up
 * seventeen required children by id in a fixed order. When all are found, bind hands them with the
 * root, cast to ConstraintLayout, to the private constructor. The first missing id aborts with an
 * exception naming it.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;

/**
 * Only bind creates instances, so every final field below is non-null for the life of the object.
 */
public final class FragmentPacksListBinding implements ViewBinding {
  /**
   * The same view returned by getRoot; bind casts to ConstraintLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clMoreMessage;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final View divider37;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final LinearLayout llViewType;

  @NonNull
  public final CustomRecyclerView rvPackList;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final ShapeableImageView sivBanner;

  @NonNull
  public final TabLayout tlChildCategory;

  @NonNull
  public final CustomTextView tvMessage;

  /**
   * Typed as plain View, like tvMessageLine1 below, so no text methods are reachable through these
   * fields despite the prefix.
   */
  @NonNull
  public final View tvMessageLine;

  @NonNull
  public final View tvMessageLine1;

  @NonNull
  public final CustomTextView tvPackFilter;

  @NonNull
  public final CustomTextView tvPackages;

  @NonNull
  public final View view;

  /**
   * Stores the arguments without checks; the non-null guarantee comes from bind, the only caller.
   */
  private FragmentPacksListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clMoreMessage,
      @NonNull ConstraintLayout clStatus, @NonNull View divider37,
      @NonNull AppCompatImageView ivGrid, @NonNull AppCompatImageView ivList,
      @NonNull LinearLayout llViewType, @NonNull CustomRecyclerView rvPackList,
      @NonNull ShimmerFrameLayout sflBanner, @NonNull ShapeableImageView sivBanner,
      @NonNull TabLayout tlChildCategory, @NonNull CustomTextView tvMessage,
      @NonNull View tvMessageLine, @NonNull View tvMessageLine1, @NonNull CustomTextView tvPackFilter,
      @NonNull CustomTextView tvPackages, @NonNull View view) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clMoreMessage = clMoreMessage;
    this.clStatus = clStatus;
    this.divider37 = divider37;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.llViewType = llViewType;
    this.rvPackList = rvPackList;
    this.sflBanner = sflBanner;
    this.sivBanner = sivBanner;
    this.tlChildCategory = tlChildCategory;
    this.tvMessage = tvMessage;
    this.tvMessageLine = tvMessageLine;
    this.tvMessageLine1 = tvMessageLine1;
    this.tvPackFilter = tvPackFilter;
    this.tvPackages = tvPackages;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacksListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so the caller supplies
    // layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching would make LayoutInflater return parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_packs_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. findChildViewById searches the children of
   * rootView, and a null result for any id stops the bind.
   */
  @NonNull
  public static FragmentPacksListBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the id being searched when a lookup fails is still known
    // after the break.
    int id;
    // Order matters for error reports: if both ivGrid and rvPackList are absent, the break happens
    // at ivGrid and only ivGrid is named.
    missingId: {
      id = R.id.clFilter;
      // The unchecked generic cast means a view with this id but a different class throws
      // ClassCastException here rather than breaking out.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.clMoreMessage;
      ConstraintLayout clMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMoreMessage == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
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

      id = R.id.sivBanner;
      ShapeableImageView sivBanner = ViewBindings.findChildViewById(rootView, id);
      if (sivBanner == null) {
        break missingId;
      }

      id = R.id.tlChildCategory;
      TabLayout tlChildCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlChildCategory == null) {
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

      id = R.id.tvPackFilter;
      CustomTextView tvPackFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPackFilter == null) {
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

      // Runs only when all seventeen lookups returned views.
      return new FragmentPacksListBinding((ConstraintLayout) rootView, clFilter, clMoreMessage,
          clStatus, divider37, ivGrid, ivList, llViewType, rvPackList, sflBanner, sivBanner,
          tlChildCategory, tvMessage, tvMessageLine, tvMessageLine1, tvPackFilter, tvPackages,
          view);
    }
    // Yields a name such as "com.ixranix.bimatri:id/rvPackList", which identifies the layout entry
    // to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view; no binding object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
