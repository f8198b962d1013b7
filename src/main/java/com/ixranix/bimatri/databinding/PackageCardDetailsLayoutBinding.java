/*
 * Gives typed access to the views of package_card_details_layout, so callers reach each child
 * without looking it up again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds every required child by ID, wraps the three included rows in
 * RowPackageCardLayoutBinding, and passes everything to the constructor. The fields are final
 * references to views inside the inflated tree, so changes made through them show on screen. If
 * any child is missing, bind throws instead of returning a partly filled binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.FUPSeekBar;
import com.ixranix.bimatri.R;

public final class PackageCardDetailsLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind passes the same object as
   * mainPackLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpiringMsg;

  @NonNull
  public final FUPSeekBar fupSeekBar;

  @NonNull
  public final AppCompatImageView ivAddSubscription;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivFupInfo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llAddMore;

  /**
   * A nested binding for an included row, not a plain view; the row's own children are reached
   * through its fields. llPackQuota and llSms follow the same pattern.
   */
  @NonNull
  public final RowPackageCardLayoutBinding llCredit;

  @NonNull
  public final LinearLayout llMoreDetails;

  @NonNull
  public final LinearLayout llPackCard;

  @NonNull
  public final RowPackageCardLayoutBinding llPackQuota;

  @NonNull
  public final LinearLayout llQuota;

  @NonNull
  public final RowPackageCardLayoutBinding llSms;

  @NonNull
  public final LinearLayout llSmsCredit;

  /**
   * This field is not looked up by ID: bind casts the root itself, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout mainPackLayout;

  @NonNull
  public final RelativeLayout rlFup;

  @NonNull
  public final RecyclerView rvCall;

  @NonNull
  public final RecyclerView rvQuota;

  @NonNull
  public final CustomTextView tvDaysLeft;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvEndsOnText;

  @NonNull
  public final CustomTextView tvExpiringMsg;

  @NonNull
  public final CustomTextView tvFupTitle;

  @NonNull
  public final CustomTextView tvMaxValue;

  @NonNull
  public final CustomTextView tvMinValue;

  @NonNull
  public final CustomTextView tvMoreDetails;

  @NonNull
  public final CustomTextView tvPackNameText;

  @NonNull
  public final CustomTextView tvPackageText;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The constructor only stores references and checks nothing. bind is the entry point that
   * confirms each view exists before calling it.
   */
  public PackageCardDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpiringMsg, @NonNull FUPSeekBar fupSeekBar,
      @NonNull AppCompatImageView ivAddSubscription, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivFupInfo, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llAddMore, @NonNull RowPackageCardLayoutBinding llCredit,
      @NonNull LinearLayout llMoreDetails, @NonNull LinearLayout llPackCard,
      @NonNull RowPackageCardLayoutBinding llPackQuota, @NonNull LinearLayout llQuota,
      @NonNull RowPackageCardLayoutBinding llSms, @NonNull LinearLayout llSmsCredit,
      @NonNull ConstraintLayout mainPackLayout, @NonNull RelativeLayout rlFup,
      @NonNull RecyclerView rvCall, @NonNull RecyclerView rvQuota,
      @NonNull CustomTextView tvDaysLeft, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvEndsOnText, @NonNull CustomTextView tvExpiringMsg,
      @NonNull CustomTextView tvFupTitle, @NonNull CustomTextView tvMaxValue,
      @NonNull CustomTextView tvMinValue, @NonNull CustomTextView tvMoreDetails,
      @NonNull CustomTextView tvPackNameText, @NonNull CustomTextView tvPackageText,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clExpiringMsg = clExpiringMsg;
    this.fupSeekBar = fupSeekBar;
    this.ivAddSubscription = ivAddSubscription;
    this.ivArrow = ivArrow;
    this.ivFupInfo = ivFupInfo;
    this.ivMenu = ivMenu;
    this.llAddMore = llAddMore;
    this.llCredit = llCredit;
    this.llMoreDetails = llMoreDetails;
    this.llPackCard = llPackCard;
    this.llPackQuota = llPackQuota;
    this.llQuota = llQuota;
    this.llSms = llSms;
    this.llSmsCredit = llSmsCredit;
    this.mainPackLayout = mainPackLayout;
    this.rlFup = rlFup;
    this.rvCall = rvCall;
    this.rvQuota = rvQuota;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDesc = tvDesc;
    this.tvEndsOnText = tvEndsOnText;
    this.tvExpiringMsg = tvExpiringMsg;
    this.tvFupTitle = tvFupTitle;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvMoreDetails = tvMoreDetails;
    this.tvPackNameText = tvPackNameText;
    this.tvPackageText = tvPackageText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top ConstraintLayout, which callers set as content or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
   * and the root is left unattached for the caller to place.
   */
  @NonNull
  public static PackageCardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageCardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent only supplies LayoutParams, and inflate
    // returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.package_card_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked @Nullable; a
    // null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of package_card_details_layout. The casts further
   * down throw ClassCastException for any other root type.
   */
  @NonNull
  public static PackageCardDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing ID,
    // and only a full pass reaches the return. The lookup order decides which ID is reported: if
    // both ivArrow and tvTitle are absent, the message names ivArrow.
    missingId: {
      id = R.id.clExpiringMsg;
      // Searches under rootView for the ID; null means the inflated layout has no view with that
      // ID.
      ConstraintLayout clExpiringMsg = ViewBindings.findChildViewById(rootView, id);
      if (clExpiringMsg == null) {
        break missingId;
      }

      id = R.id.fupSeekBar;
      FUPSeekBar fupSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fupSeekBar == null) {
        break missingId;
      }

      id = R.id.ivAddSubscription;
      AppCompatImageView ivAddSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSubscription == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFupInfo;
      AppCompatImageView ivFupInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFupInfo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llAddMore;
      LinearLayout llAddMore = ViewBindings.findChildViewById(rootView, id);
      if (llAddMore == null) {
        break missingId;
      }

      id = R.id.llCredit;
      // The included row is fetched as a plain View and then wrapped, so callers reach its
      // children through a nested binding instead of this class.
      View llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }
      RowPackageCardLayoutBinding binding_llCredit = RowPackageCardLayoutBinding.bind(llCredit);

      id = R.id.llMoreDetails;
      LinearLayout llMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDetails == null) {
        break missingId;
      }

      id = R.id.llPackCard;
      LinearLayout llPackCard = ViewBindings.findChildViewById(rootView, id);
      if (llPackCard == null) {
        break missingId;
      }

      id = R.id.llPackQuota;
      View llPackQuota = ViewBindings.findChildViewById(rootView, id);
      if (llPackQuota == null) {
        break missingId;
      }
      RowPackageCardLayoutBinding binding_llPackQuota = RowPackageCardLayoutBinding.bind(llPackQuota);

      id = R.id.llQuota;
      LinearLayout llQuota = ViewBindings.findChildViewById(rootView, id);
      if (llQuota == null) {
        break missingId;
      }

      id = R.id.llSms;
      View llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }
      RowPackageCardLayoutBinding binding_llSms = RowPackageCardLayoutBinding.bind(llSms);

      id = R.id.llSmsCredit;
      LinearLayout llSmsCredit = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCredit == null) {
        break missingId;
      }

      // No lookup or null check here; the root doubles as mainPackLayout, so this step cannot hit
      // the missing-view path.
      ConstraintLayout mainPackLayout = (ConstraintLayout) rootView;

      id = R.id.rlFup;
      RelativeLayout rlFup = ViewBindings.findChildViewById(rootView, id);
      if (rlFup == null) {
        break missingId;
      }

      id = R.id.rvCall;
      RecyclerView rvCall = ViewBindings.findChildViewById(rootView, id);
      if (rvCall == null) {
        break missingId;
      }

      id = R.id.rvQuota;
      RecyclerView rvQuota = ViewBindings.findChildViewById(rootView, id);
      if (rvQuota == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      CustomTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndsOnText;
      CustomTextView tvEndsOnText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndsOnText == null) {
        break missingId;
      }

      id = R.id.tvExpiringMsg;
      CustomTextView tvExpiringMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringMsg == null) {
        break missingId;
      }

      id = R.id.tvFupTitle;
      CustomTextView tvFupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFupTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      CustomTextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      CustomTextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      CustomTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvPackNameText;
      CustomTextView tvPackNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvPackNameText == null) {
        break missingId;
      }

      id = R.id.tvPackageText;
      CustomTextView tvPackageText = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so every field passed to the constructor is
      // non-null.
      return new PackageCardDetailsLayoutBinding((ConstraintLayout) rootView, clExpiringMsg,
          fupSeekBar, ivAddSubscription, ivArrow, ivFupInfo, ivMenu, llAddMore, binding_llCredit,
          llMoreDetails, llPackCard, binding_llPackQuota, llQuota, binding_llSms, llSmsCredit,
          mainPackLayout, rlFup, rvCall, rvQuota, tvDaysLeft, tvDesc, tvEndsOnText, tvExpiringMsg,
          tvFupTitle, tvMaxValue, tvMinValue, tvMoreDetails, tvPackNameText, tvPackageText, tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name, so the message reads as …:id/ivArrow rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and the message names the ID that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
