/*
 * Binds the fragment_kios_quota_pack_list_v1 layout to typed references for twenty required child
 * views plus the root. Both inflate overloads produce the tree and delegate to bind, and callers
 * holding an already inflated root can call bind directly. bind looks up each view by ID in
 * declaration order and stops at the first one missing, throwing a NullPointerException that names
 * it. Only when every lookup succeeds does it build an instance through the private constructor.
 * Because of this, a binding that exists has all twenty fields non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Each field is final and assigned once, so the references cannot be swapped to another tree after
 * binding.
 */
public final class FragmentKiosQuotaPackListV1Binding implements ViewBinding {
  /**
   * The root view, cast from the View passed to bind; it must be a ConstraintLayout for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clLatestPurchase;

  @NonNull
  public final ConstraintLayout clMoreMessage;

  @NonNull
  public final ConstraintLayout clOtherOption;

  @NonNull
  public final View divider37;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivList;

  /**
   * Typed as ConstraintLayout, so the view with this ID in the layout must be a ConstraintLayout
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llViewType;

  @NonNull
  public final CustomRecyclerView rvLatestPurchase;

  @NonNull
  public final CustomRecyclerView rvOtherOption;

  @NonNull
  public final CustomTextView tvLatestPurchase;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final View tvMessageLine;

  @NonNull
  public final View tvMessageLine1;

  @NonNull
  public final CustomTextView tvOtherOption;

  @NonNull
  public final CustomTextView tvPackFilter;

  @NonNull
  public final CustomTextView tvPackages;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that the only path to an instance is bind, which guarantees no argument is null.
   */
  private FragmentKiosQuotaPackListV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clLatestPurchase,
      @NonNull ConstraintLayout clMoreMessage, @NonNull ConstraintLayout clOtherOption,
      @NonNull View divider37, @NonNull AppCompatImageView ivGrid,
      @NonNull AppCompatImageView ivList, @NonNull ConstraintLayout llViewType,
      @NonNull CustomRecyclerView rvLatestPurchase, @NonNull CustomRecyclerView rvOtherOption,
      @NonNull CustomTextView tvLatestPurchase, @NonNull CustomTextView tvMessage,
      @NonNull View tvMessageLine, @NonNull View tvMessageLine1,
      @NonNull CustomTextView tvOtherOption, @NonNull CustomTextView tvPackFilter,
      @NonNull CustomTextView tvPackages, @NonNull View view, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clLatestPurchase = clLatestPurchase;
    this.clMoreMessage = clMoreMessage;
    this.clOtherOption = clOtherOption;
    this.divider37 = divider37;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.llViewType = llViewType;
    this.rvLatestPurchase = rvLatestPurchase;
    this.rvOtherOption = rvOtherOption;
    this.tvLatestPurchase = tvLatestPurchase;
    this.tvMessage = tvMessage;
    this.tvMessageLine = tvMessageLine;
    this.tvMessageLine1 = tvMessageLine1;
    this.tvOtherOption = tvOtherOption;
    this.tvPackFilter = tvPackFilter;
    this.tvPackages = tvPackages;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the stored root as ConstraintLayout, a narrower type than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosQuotaPackListV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosQuotaPackListV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater create layout params for that container, but false
    // defers attachment to addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_kios_quota_pack_list_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root may
    // already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKiosQuotaPackListV1Binding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it still holds the ID that returned null, which
    // the error path reports.
    int id;
    // Labelled block whose only normal exit is the return at its end; each null lookup breaks to
    // the code after it. With twenty lookups in order, if the first nineteen succeed and view2 is
    // absent, id is R.id.view2 at the break and the message names view2.
    missingId: {
      id = R.id.clFilter;
      // findChildViewById searches the root's descendants for this ID and returns null when none
      // matches; its generic result is cast to the declared type when it is assigned.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.clLatestPurchase;
      ConstraintLayout clLatestPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clLatestPurchase == null) {
        break missingId;
      }

      id = R.id.clMoreMessage;
      ConstraintLayout clMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMoreMessage == null) {
        break missingId;
      }

      id = R.id.clOtherOption;
      ConstraintLayout clOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (clOtherOption == null) {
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
      ConstraintLayout llViewType = ViewBindings.findChildViewById(rootView, id);
      if (llViewType == null) {
        break missingId;
      }

      id = R.id.rvLatestPurchase;
      // rvLatestPurchase and rvOtherOption are separate lists, each required under its own ID, so
      // removing either from the layout makes bind throw.
      CustomRecyclerView rvLatestPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestPurchase == null) {
        break missingId;
      }

      id = R.id.rvOtherOption;
      CustomRecyclerView rvOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherOption == null) {
        break missingId;
      }

      id = R.id.tvLatestPurchase;
      CustomTextView tvLatestPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPurchase == null) {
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

      id = R.id.tvOtherOption;
      CustomTextView tvOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOption == null) {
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

      // The unchecked cast requires the root to be a ConstraintLayout; the argument order must
      // match the constructor's parameter order exactly.
      return new FragmentKiosQuotaPackListV1Binding((ConstraintLayout) rootView, clFilter,
          clLatestPurchase, clMoreMessage, clOtherOption, divider37, ivGrid, ivList, llViewType,
          rvLatestPurchase, rvOtherOption, tvLatestPurchase, tvMessage, tvMessageLine, tvMessageLine1,
          tvOtherOption, tvPackFilter, tvPackages, view, view1, view2);
    }
    // Converts the failing numeric ID to its resource name so that the exception message
    // identifies the view as named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
