/*
 * Binds the views of the kios_banner_template_v1 layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id and stops at the first one that is absent, throwing with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, so a built
 * instance never holds a null view. An instance keeps no other state, and its fields are fixed
 * once it is constructed.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Instances come only from bind, and bind builds a new object on every call, so binding the same
 * root twice gives two objects that point at the same views.
 */
public final class KiosBannerTemplateV1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAmountLayout;

  @NonNull
  public final ConstraintLayout clDefaultLayout;

  @NonNull
  public final CardView cvAddImage;

  @NonNull
  public final MaterialCardView cvJoinNow;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivKios;

  @NonNull
  public final ConstraintLayout kiosBanner;

  /**
   * This is the same object as rootView. bind never searches for it and reuses the cast root
   * instead, so a change made through either field shows on both.
   */
  @NonNull
  public final ConstraintLayout kiosCard;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout llSaleAmount;

  @NonNull
  public final LinearLayout llSellingItems;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final DCRecyclerView rvItems;

  /**
   * Declared as plain View, so no narrowing cast applies and any widget class the layout uses
   * under this id is accepted.
   */
  @NonNull
  public final View seprator;

  @NonNull
  public final ShimmerFrameLayout sflKios;

  @NonNull
  public final CustomTextView tvDesc1;

  @NonNull
  public final CustomTextView tvDesc2;

  @NonNull
  public final CustomTextView tvJoin;

  @NonNull
  public final CustomTextView tvJoinNow;

  @NonNull
  public final CustomTextView tvSaleAmount;

  @NonNull
  public final CustomTextView tvSaleMonth;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitle1;

  @NonNull
  public final CustomTextView tvTitle2;

  @NonNull
  public final CustomTextView tvTitleStartSelling;

  @NonNull
  public final CustomTextView tvWhatIsKios;

  /**
   * Private so that only bind can create an instance, and bind calls it only after every lookup
   * has returned a view. Each argument is stored unchanged in the field of the same name.
   */
  private KiosBannerTemplateV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmountLayout, @NonNull ConstraintLayout clDefaultLayout,
      @NonNull CardView cvAddImage, @NonNull MaterialCardView cvJoinNow,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivKios,
      @NonNull ConstraintLayout kiosBanner, @NonNull ConstraintLayout kiosCard,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout llSaleAmount,
      @NonNull LinearLayout llSellingItems, @NonNull LinearLayout pinLL,
      @NonNull DCRecyclerView rvItems, @NonNull View seprator, @NonNull ShimmerFrameLayout sflKios,
      @NonNull CustomTextView tvDesc1, @NonNull CustomTextView tvDesc2, @NonNull CustomTextView tvJoin,
      @NonNull CustomTextView tvJoinNow, @NonNull CustomTextView tvSaleAmount,
      @NonNull CustomTextView tvSaleMonth, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTitle1, @NonNull CustomTextView tvTitle2,
      @NonNull CustomTextView tvTitleStartSelling, @NonNull CustomTextView tvWhatIsKios) {
    this.rootView = rootView;
    this.clAmountLayout = clAmountLayout;
    this.clDefaultLayout = clDefaultLayout;
    this.cvAddImage = cvAddImage;
    this.cvJoinNow = cvJoinNow;
    this.ivAdd = ivAdd;
    this.ivKios = ivKios;
    this.kiosBanner = kiosBanner;
    this.kiosCard = kiosCard;
    this.llPinTitle = llPinTitle;
    this.llSaleAmount = llSaleAmount;
    this.llSellingItems = llSellingItems;
    this.pinLL = pinLL;
    this.rvItems = rvItems;
    this.seprator = seprator;
    this.sflKios = sflKios;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvJoin = tvJoin;
    this.tvJoinNow = tvJoinNow;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleMonth = tvSaleMonth;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleStartSelling = tvTitleStartSelling;
    this.tvWhatIsKios = tvWhatIsKios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiosBannerTemplateV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiosBannerTemplateV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. A non-null parent still lets the
    // inflater build matching layout params for the root, while attaching by hand below keeps root
    // pointing at the inflated layout rather than at the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.kios_banner_template_v1, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiosBannerTemplateV1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup assigns id first, and a null result breaks out to the throw below, which reports
    // the id assigned last. If every view is present, the return inside the block ends the method
    // and the code after the block never runs.
    missingId: {
      id = R.id.clAmountLayout;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the variable's type, so an id that belongs to a different widget class
      // throws ClassCastException instead of breaking out.
      ConstraintLayout clAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAmountLayout == null) {
        break missingId;
      }

      id = R.id.clDefaultLayout;
      ConstraintLayout clDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultLayout == null) {
        break missingId;
      }

      id = R.id.cvAddImage;
      CardView cvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImage == null) {
        break missingId;
      }

      id = R.id.cvJoinNow;
      MaterialCardView cvJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (cvJoinNow == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivKios;
      AppCompatImageView ivKios = ViewBindings.findChildViewById(rootView, id);
      if (ivKios == null) {
        break missingId;
      }

      id = R.id.kiosBanner;
      ConstraintLayout kiosBanner = ViewBindings.findChildViewById(rootView, id);
      if (kiosBanner == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, because findChildViewById skips the
      // root. No id is assigned here, so a later failure still reports the id of the lookup that
      // failed.
      ConstraintLayout kiosCard = (ConstraintLayout) rootView;

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.llSaleAmount;
      LinearLayout llSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSaleAmount == null) {
        break missingId;
      }

      id = R.id.llSellingItems;
      LinearLayout llSellingItems = ViewBindings.findChildViewById(rootView, id);
      if (llSellingItems == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvItems;
      DCRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.sflKios;
      ShimmerFrameLayout sflKios = ViewBindings.findChildViewById(rootView, id);
      if (sflKios == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      CustomTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      CustomTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      CustomTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvJoinNow;
      CustomTextView tvJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNow == null) {
        break missingId;
      }

      id = R.id.tvSaleAmount;
      CustomTextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleMonth;
      CustomTextView tvSaleMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMonth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      CustomTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitleStartSelling;
      CustomTextView tvTitleStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStartSelling == null) {
        break missingId;
      }

      id = R.id.tvWhatIsKios;
      CustomTextView tvWhatIsKios = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsKios == null) {
        break missingId;
      }

      return new KiosBannerTemplateV1Binding((ConstraintLayout) rootView, clAmountLayout,
          clDefaultLayout, cvAddImage, cvJoinNow, ivAdd, ivKios, kiosBanner, kiosCard, llPinTitle,
          llSaleAmount, llSellingItems, pinLL, rvItems, seprator, sflKios, tvDesc1, tvDesc2, tvJoin,
          tvJoinNow, tvSaleAmount, tvSaleMonth, tvTitle, tvTitle1, tvTitle2, tvTitleStartSelling,
          tvWhatIsKios);
    }
    // Example: if every view up to ivKios exists but nothing matches R.id.kiosBanner, id still
    // equals R.id.kiosBanner here. getResourceName then yields a name of the form
    // <package>:id/kiosBanner.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order, so when several views are missing only the first one in
    // that order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
