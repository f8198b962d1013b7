/*
 * Binds the views of the template_roaming_hygiene layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Control enters through one of the two inflate
 * overloads, which build the view tree and pass its root to bind, or straight through bind with a
 * tree inflated elsewhere. bind looks up every required child by resource id in a fixed order,
 * stops at the first one it cannot find and throws, and otherwise hands all of them to the private
 * constructor. The result holds no state beyond those references, and the included no-data section
 * is exposed as its own nested binding.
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

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * All fields are final and set once in the private constructor, so an instance can only come from
 * bind or inflate, and its references never change afterwards.
 */
public final class TemplateRoamingHygieneBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainRoot;

  @NonNull
  public final View divider3;

  @NonNull
  public final CustomHorizontalScrollView hsView;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivRoamingHygiene;

  @NonNull
  public final LinearLayout llCountryDetail;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final MaterialCardView mcvSeeAll;

  /**
   * Holds a nested binding rather than a raw View, because the no-data section is an included
   * layout whose own children are bound by VasFlashSaleNoDataBinding.
   */
  @NonNull
  public final VasFlashSaleNoDataBinding noDataRoaming;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final CustomRecyclerView rvRoamingHygiene;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  @NonNull
  public final ShimmerFrameLayout sflCountry;

  @NonNull
  public final ShimmerFrameLayout sflCountryDetail;

  @NonNull
  public final CustomTabLayout tlRoamingHygiene;

  @NonNull
  public final CustomTextView tvContyName;

  @NonNull
  public final CustomTextView tvCountryDescription;

  @NonNull
  public final CustomTextView tvCountryName;

  @NonNull
  public final CustomTextView tvRHTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final AppCompatImageView tvShowAllArrow;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Does no checking of its own; it relies on bind having already confirmed that every argument
   * was found.
   */
  private TemplateRoamingHygieneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainRoot, @NonNull View divider3,
      @NonNull CustomHorizontalScrollView hsView, @NonNull AppCompatImageView ivCountry,
      @NonNull AppCompatImageView ivRoamingHygiene, @NonNull LinearLayout llCountryDetail,
      @NonNull LinearLayout llPinTitle, @NonNull MaterialCardView mcvSeeAll,
      @NonNull VasFlashSaleNoDataBinding noDataRoaming, @NonNull LinearLayout pinLL,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlayout,
      @NonNull CustomRecyclerView rvRoamingHygiene, @NonNull ShimmerFrameLayout sflBanner,
      @NonNull ShimmerFrameLayout sflCountry, @NonNull ShimmerFrameLayout sflCountryDetail,
      @NonNull CustomTabLayout tlRoamingHygiene, @NonNull CustomTextView tvContyName,
      @NonNull CustomTextView tvCountryDescription, @NonNull CustomTextView tvCountryName,
      @NonNull CustomTextView tvRHTitle, @NonNull CustomTextView tvSeeAll,
      @NonNull CustomTextView tvShowAll, @NonNull AppCompatImageView tvShowAllArrow,
      @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.clMainRoot = clMainRoot;
    this.divider3 = divider3;
    this.hsView = hsView;
    this.ivCountry = ivCountry;
    this.ivRoamingHygiene = ivRoamingHygiene;
    this.llCountryDetail = llCountryDetail;
    this.llPinTitle = llPinTitle;
    this.mcvSeeAll = mcvSeeAll;
    this.noDataRoaming = noDataRoaming;
    this.pinLL = pinLL;
    this.rlMain = rlMain;
    this.rlayout = rlayout;
    this.rvRoamingHygiene = rvRoamingHygiene;
    this.sflBanner = sflBanner;
    this.sflCountry = sflCountry;
    this.sflCountryDetail = sflCountryDetail;
    this.tlRoamingHygiene = tlRoamingHygiene;
    this.tvContyName = tvContyName;
    this.tvCountryDescription = tvCountryDescription;
    this.tvCountryName = tvCountryName;
    this.tvRHTitle = tvRHTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvShowAll = tvShowAll;
    this.tvShowAllArrow = tvShowAllArrow;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's own
   * layout_width and layout_height attributes take effect only once a container assigns params.
   */
  @NonNull
  public static TemplateRoamingHygieneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRoamingHygieneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes become proper LayoutParams, but
    // attachToRoot is false so that inflate returns the new root rather than the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.template_roaming_hygiene, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the single-argument overload always
      // passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a template_roaming_hygiene tree (or one with the same ids
   * and types), and returns only when all 27 child views are present.
   */
  @NonNull
  public static TemplateRoamingHygieneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id of the failed lookup after
    // a break.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call. For example, if
    // clMainRoot and divider3 are found but hsView is not, the break fires with id equal to
    // R.id.hsView, and the later lookups are never tried.
    missingId: {
      id = R.id.clMainRoot;
      ConstraintLayout clMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMainRoot == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.hsView;
      CustomHorizontalScrollView hsView = ViewBindings.findChildViewById(rootView, id);
      if (hsView == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivRoamingHygiene;
      AppCompatImageView ivRoamingHygiene = ViewBindings.findChildViewById(rootView, id);
      if (ivRoamingHygiene == null) {
        break missingId;
      }

      id = R.id.llCountryDetail;
      LinearLayout llCountryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCountryDetail == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.mcvSeeAll;
      MaterialCardView mcvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (mcvSeeAll == null) {
        break missingId;
      }

      id = R.id.noDataRoaming;
      // Looks up the included layout by the id given on its include tag; a null here fails the
      // same way as any other missing view.
      View noDataRoaming = ViewBindings.findChildViewById(rootView, id);
      if (noDataRoaming == null) {
        break missingId;
      }
      // Binding the included subtree here means callers reach its children through noDataRoaming
      // instead of searching the whole tree.
      VasFlashSaleNoDataBinding binding_noDataRoaming = VasFlashSaleNoDataBinding.bind(noDataRoaming);

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.rvRoamingHygiene;
      CustomRecyclerView rvRoamingHygiene = ViewBindings.findChildViewById(rootView, id);
      if (rvRoamingHygiene == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      id = R.id.sflCountry;
      ShimmerFrameLayout sflCountry = ViewBindings.findChildViewById(rootView, id);
      if (sflCountry == null) {
        break missingId;
      }

      id = R.id.sflCountryDetail;
      ShimmerFrameLayout sflCountryDetail = ViewBindings.findChildViewById(rootView, id);
      if (sflCountryDetail == null) {
        break missingId;
      }

      id = R.id.tlRoamingHygiene;
      CustomTabLayout tlRoamingHygiene = ViewBindings.findChildViewById(rootView, id);
      if (tlRoamingHygiene == null) {
        break missingId;
      }

      id = R.id.tvContyName;
      CustomTextView tvContyName = ViewBindings.findChildViewById(rootView, id);
      if (tvContyName == null) {
        break missingId;
      }

      id = R.id.tvCountryDescription;
      CustomTextView tvCountryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryDescription == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      CustomTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvRHTitle;
      CustomTextView tvRHTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRHTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvShowAllArrow;
      AppCompatImageView tvShowAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllArrow == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all children were found.
      return new TemplateRoamingHygieneBinding((ConstraintLayout) rootView, clMainRoot, divider3,
          hsView, ivCountry, ivRoamingHygiene, llCountryDetail, llPinTitle, mcvSeeAll,
          binding_noDataRoaming, pinLL, rlMain, rlayout, rvRoamingHygiene, sflBanner, sflCountry,
          sflCountryDetail, tlRoamingHygiene, tvContyName, tvCountryDescription, tvCountryName,
          tvRHTitle, tvSeeAll, tvShowAll, tvShowAllArrow, v1, v2, v3);
    }
    // Reached only through a break; the resource name of the last id tried becomes part of the
    // message, so the error names the first missing view rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so a layout that does not match this binding fails at bind
    // time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
