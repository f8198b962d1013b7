/*
 * Holds typed references to every view with an id in the fragment_status_page layout, so callers
 * can use them without looking them up again. A caller starts at an inflate method, which builds
 * the layout and hands its root to bind. bind looks up all twenty-two child ids in a fixed order
 * and builds the instance through the constructor, or throws if any one is absent. After that, the
 * fields and getRoot only hand back the views captured at bind time; nothing is looked up again or
 * reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.custombottomsheet.CustomBottomSheetLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * A view binding class for the fragment_status_page.xml layout file.
 */
public final class FragmentStatusPageBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the root it is given to ConstraintLayout, so the
   * layout must have one at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below is final and is set once in the constructor, so it points at the view found
   * during bind for the whole life of this object.
   */
  @NonNull
  public final CustomButton cbClose;

  @NonNull
  public final CustomMaterialButton cbTransaction;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final CustomBottomSheetLayout llBottom;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final MaterialCardView mcNoteCard;

  @NonNull
  public final CustomRecyclerView rvBonusList;

  @NonNull
  public final CustomTextView tvBonus;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvHeading;

  @NonNull
  public final CustomTextView tvMes;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvPayment;

  @NonNull
  public final CustomTextView tvPurchase;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalAmount;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager vpBanners;

  /**
   * Only stores the views it is given; bind checks that each one is present before calling this,
   * so a caller that uses the constructor directly takes on that check itself.
   */
  public FragmentStatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbClose, @NonNull CustomMaterialButton cbTransaction,
      @NonNull ConstraintLayout constraint, @NonNull Guideline guideline7,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutDetails, @NonNull CustomBottomSheetLayout llBottom,
      @NonNull LinearLayout llItems, @NonNull MaterialCardView mcNoteCard,
      @NonNull CustomRecyclerView rvBonusList, @NonNull CustomTextView tvBonus,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvHeading,
      @NonNull CustomTextView tvMes, @NonNull CustomTextView tvNote,
      @NonNull CustomTextView tvPayment, @NonNull CustomTextView tvPurchase,
      @NonNull CustomTextView tvTotal, @NonNull CustomTextView tvTotalAmount, @NonNull View view2,
      @NonNull ViewPager vpBanners) {
    this.rootView = rootView;
    this.cbClose = cbClose;
    this.cbTransaction = cbTransaction;
    this.constraint = constraint;
    this.guideline7 = guideline7;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutDetails = layoutDetails;
    this.llBottom = llBottom;
    this.llItems = llItems;
    this.mcNoteCard = mcNoteCard;
    this.rvBonusList = rvBonusList;
    this.tvBonus = tvBonus;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvMes = tvMes;
    this.tvNote = tvNote;
    this.tvPayment = tvPayment;
    this.tvPurchase = tvPurchase;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.view2 = view2;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that was passed to bind, not a copy and not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentStatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is added nowhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the layout's root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.fragment_status_page, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true, parent must not be null
    // or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, including one inflated elsewhere; the lookups run
   * in declaration order, and the first one that returns null decides the error.
   */
  @NonNull
  public static FragmentStatusPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reaching the return at the end of this block means all twenty-two lookups succeeded; any
    // break skips it and drops to the throw with id still set to the lookup that failed.
    missingId: {
      // id is set before each lookup so the code after the block can name the missing view; for
      // example, if tvDate is absent, id holds R.id.tvDate and the views already found are
      // discarded.
      id = R.id.cbClose;
      // The declared type on the left fixes the cast, so a view with this id but of a different
      // class fails with ClassCastException rather than the missing-view error.
      CustomButton cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.cbTransaction;
      CustomMaterialButton cbTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cbTransaction == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llBottom;
      CustomBottomSheetLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.mcNoteCard;
      MaterialCardView mcNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (mcNoteCard == null) {
        break missingId;
      }

      id = R.id.rvBonusList;
      CustomRecyclerView rvBonusList = ViewBindings.findChildViewById(rootView, id);
      if (rvBonusList == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      CustomTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      CustomTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMes;
      CustomTextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      id = R.id.tvNote;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      CustomTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      CustomTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      CustomTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vpBanners;
      ViewPager vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      // This cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentStatusPageBinding((ConstraintLayout) rootView, cbClose, cbTransaction,
          constraint, guideline7, ivArrow, ivIcon, layoutDetails, llBottom, llItems, mcNoteCard,
          rvBonusList, tvBonus, tvDate, tvHeading, tvMes, tvNote, tvPayment, tvPurchase, tvTotal,
          tvTotalAmount, view2, vpBanners);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a missing view at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
