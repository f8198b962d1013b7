/*
 * Holds typed references to the views of the template_vas_flash_sale_template layout, so callers
 * reach them without repeated lookups. Callers either inflate the layout, which builds the tree
 * and passes its root to bind, or call bind on a tree they already have. bind looks up each
 * required child by id in a fixed order and throws on the first one that is absent. As a result,
 * every field of a returned instance is set. The root doubles as clVasLimited, and the noDataVas
 * child is exposed through its own VasFlashSaleNoDataBinding rather than as a bare view.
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

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class TemplateVasFlashSaleTemplateBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot. It is the same object as clVasLimited, because bind
   * casts the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clMainRoot;

  @NonNull
  public final ConstraintLayout clVasLimited;

  @NonNull
  public final CustomHorizontalScrollView csv;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final View divider24;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final AppCompatImageView ivVAS;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llPinVASTitle;

  @NonNull
  public final MaterialCardView mcvSeeAll;

  /**
   * Nested binding for the included section with id noDataVas, so that section's children are
   * reached through this object instead of fresh lookups.
   */
  @NonNull
  public final VasFlashSaleNoDataBinding noDataVas;

  @NonNull
  public final CustomRecyclerView rvVASItems;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final CustomTabLayout tlVAS;

  @NonNull
  public final CustomTextView tvEndText;

  @NonNull
  public final CustomTextView tvEndTextValue;

  @NonNull
  public final CustomTextView tvVasTitle;

  /**
   * Only bind calls this constructor. It stores the references as given and checks nothing itself,
   * so the not-null guarantee rests on the lookups in bind.
   */
  private TemplateVasFlashSaleTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout clMainRoot,
      @NonNull ConstraintLayout clVasLimited, @NonNull CustomHorizontalScrollView csv,
      @NonNull CustomTextView customTextView, @NonNull View divider24,
      @NonNull CustomHorizontalScrollView hslScroll, @NonNull AppCompatImageView ivVAS,
      @NonNull LinearLayout llCounter, @NonNull LinearLayout llPinVASTitle,
      @NonNull MaterialCardView mcvSeeAll, @NonNull VasFlashSaleNoDataBinding noDataVas,
      @NonNull CustomRecyclerView rvVASItems, @NonNull ShimmerFrameLayout sflBanner,
      @NonNull CustomTabLayout tlVAS, @NonNull CustomTextView tvEndText,
      @NonNull CustomTextView tvEndTextValue, @NonNull CustomTextView tvVasTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.clMainRoot = clMainRoot;
    this.clVasLimited = clVasLimited;
    this.csv = csv;
    this.customTextView = customTextView;
    this.divider24 = divider24;
    this.hslScroll = hslScroll;
    this.ivVAS = ivVAS;
    this.llCounter = llCounter;
    this.llPinVASTitle = llPinVASTitle;
    this.mcvSeeAll = mcvSeeAll;
    this.noDataVas = noDataVas;
    this.rvVASItems = rvVASItems;
    this.sflBanner = sflBanner;
    this.tlVAS = tlVAS;
    this.tvEndText = tvEndText;
    this.tvEndTextValue = tvEndTextValue;
    this.tvVasTitle = tvVasTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVasFlashSaleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVasFlashSaleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout root receive params for that container, but attach is false
    // so inflate returns the layout root itself. With true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.template_vas_flash_sale_template, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVasFlashSaleTemplateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw below.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.clMainRoot;
      ConstraintLayout clMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMainRoot == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, since findChildViewById looks only below
      // the root. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clVasLimited = (ConstraintLayout) rootView;

      id = R.id.csv;
      CustomHorizontalScrollView csv = ViewBindings.findChildViewById(rootView, id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.divider24;
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.ivVAS;
      AppCompatImageView ivVAS = ViewBindings.findChildViewById(rootView, id);
      if (ivVAS == null) {
        break missingId;
      }

      id = R.id.llCounter;
      LinearLayout llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
        break missingId;
      }

      id = R.id.llPinVASTitle;
      LinearLayout llPinVASTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinVASTitle == null) {
        break missingId;
      }

      id = R.id.mcvSeeAll;
      MaterialCardView mcvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvSeeAll == null) {
        break missingId;
      }

      id = R.id.noDataVas;
      // Found as a plain View first. The nested binding then works on this subtree, and any
      // exception from its bind propagates out of this method.
      View noDataVas = ViewBindings.findChildViewById(rootView, id);
      if (noDataVas == null) {
        break missingId;
      }
      VasFlashSaleNoDataBinding binding_noDataVas = VasFlashSaleNoDataBinding.bind(noDataVas);

      id = R.id.rvVASItems;
      CustomRecyclerView rvVASItems = ViewBindings.findChildViewById(rootView, id);
      if (rvVASItems == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.tlVAS;
      CustomTabLayout tlVAS = ViewBindings.findChildViewById(rootView, id);
      if (tlVAS == null) {
        break missingId;
      }

      id = R.id.tvEndText;
      CustomTextView tvEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tvEndTextValue;
      CustomTextView tvEndTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTextValue == null) {
        break missingId;
      }

      id = R.id.tvVasTitle;
      CustomTextView tvVasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVasTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so it
      // and clVasLimited refer to one object.
      return new TemplateVasFlashSaleTemplateBinding((ConstraintLayout) rootView, appCompatImageView,
          clMainRoot, clVasLimited, csv, customTextView, divider24, hslScroll, ivVAS, llCounter,
          llPinVASTitle, mcvSeeAll, binding_noDataVas, rvVASItems, sflBanner, tlVAS, tvEndText,
          tvEndTextValue, tvVasTitle);
    }
    // Example: if divider24 is absent, id still holds R.id.divider24, and getResourceName gives a
    // name ending in id/divider24 for the message. Only the first missing view is reported, even
    // if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
