/*
 * Binds the fragment_kios_promo layout to typed references for thirteen required child views plus
 * the root. Both inflate overloads build the view tree and then hand it to bind, so every route to
 * an instance goes through the same lookup and failure rules. bind finds each view by ID in a
 * fixed order and passes them to the private constructor. If any view is absent, no instance is
 * created and a NullPointerException names the first missing ID, so a returned binding never holds
 * a null field.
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
import com.ixranix.bimatri.R;

/**
 * Holds one final reference per required view, so after construction each field stays tied to the
 * tree it was bound from.
 */
public final class FragmentKiosPromoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given root to ConstraintLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clMoreMessage;

  @NonNull
  public final View divider37;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final LinearLayout llViewType;

  @NonNull
  public final CustomRecyclerView rvPromoList;

  @NonNull
  public final CustomTextView tvMessage;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private FragmentKiosPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clMoreMessage,
      @NonNull View divider37, @NonNull AppCompatImageView ivGrid,
      @NonNull AppCompatImageView ivList, @NonNull LinearLayout llViewType,
      @NonNull CustomRecyclerView rvPromoList, @NonNull CustomTextView tvMessage,
      @NonNull View tvMessageLine, @NonNull View tvMessageLine1, @NonNull CustomTextView tvPackFilter,
      @NonNull CustomTextView tvPackages, @NonNull View view) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clMoreMessage = clMoreMessage;
    this.divider37 = divider37;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.llViewType = llViewType;
    this.rvPromoList = rvPromoList;
    this.tvMessage = tvMessage;
    this.tvMessageLine = tvMessageLine;
    this.tvMessageLine1 = tvMessageLine1;
    this.tvPackFilter = tvPackFilter;
    this.tvPackages = tvPackages;
    this.view = view;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // leaves attaching to the addView below; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_kios_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the root may already sit in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentKiosPromoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labelled block to the error path below, and reaching the
    // return means all thirteen views were found. Lookups run in field order; for example, with
    // clFilter present and clMoreMessage absent, id is R.id.clMoreMessage at the break.
    missingId: {
      id = R.id.clFilter;
      // findChildViewById searches the root's descendants and returns null when none has this ID;
      // the result is cast to the declared type at assignment, so a view of another class throws
      // ClassCastException.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.clMoreMessage;
      ConstraintLayout clMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMoreMessage == null) {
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

      id = R.id.rvPromoList;
      CustomRecyclerView rvPromoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoList == null) {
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

      return new FragmentKiosPromoBinding((ConstraintLayout) rootView, clFilter, clMoreMessage,
          divider37, ivGrid, ivList, llViewType, rvPromoList, tvMessage, tvMessageLine,
          tvMessageLine1, tvPackFilter, tvPackages, view);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows the ID as
    // written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
