/*
 * Holds typed references to the views of the fragment_send_package layout, whose root is a
 * ConstraintLayout. Both inflate methods produce the tree and pass its root to bind. bind looks up
 * thirteen children by id in declaration order, wraps the one with id mainNoData in a
 * LayoutNoDataFoundBinding, and hands everything to the private constructor. The first id not
 * found stops binding with a NullPointerException naming it, so no partly filled instance is
 * returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomHorizontalScrollView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.RecipientNumberWidget;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentSendPackageBinding implements ViewBinding {
  /**
   * Root of the tree, taken by casting the view given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final CustomTextView btnOpenContact;

  @NonNull
  public final CoordinatorLayout clPacks;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final CustomHorizontalScrollView hslScroll;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llView;

  /**
   * A binding object for the included no-data layout rather than a view.
   */
  @NonNull
  public final LayoutNoDataFoundBinding mainNoData;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final CustomTabLayout tlSubCategory;

  @NonNull
  public final ViewPager2 vpSendPack;

  /**
   * Private; bind is its only caller, and each argument has already been checked for null there.
   */
  private FragmentSendPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull CustomTextView btnOpenContact,
      @NonNull CoordinatorLayout clPacks, @NonNull CustomTextView customTextView2,
      @NonNull CustomTextView customTextView3, @NonNull CustomHorizontalScrollView hslScroll,
      @NonNull LinearLayout llContacts, @NonNull LinearLayout llView,
      @NonNull LayoutNoDataFoundBinding mainNoData, @NonNull RecipientNumberWidget rnMobileNumber,
      @NonNull CustomTabLayout tlCategory, @NonNull CustomTabLayout tlSubCategory,
      @NonNull ViewPager2 vpSendPack) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.btnOpenContact = btnOpenContact;
    this.clPacks = clPacks;
    this.customTextView2 = customTextView2;
    this.customTextView3 = customTextView3;
    this.hslScroll = hslScroll;
    this.llContacts = llContacts;
    this.llView = llView;
    this.mainNoData = mainNoData;
    this.rnMobileNumber = rnMobileNumber;
    this.tlCategory = tlCategory;
    this.tlSubCategory = tlSubCategory;
    this.vpSendPack = vpSendPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the root without layout params from a
   * parent.
   */
  @NonNull
  public static FragmentSendPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, and bind runs after
   * that. A missing view therefore throws while the root is already in parent, and a null parent
   * with attachToParent true fails in addView.
   */
  @NonNull
  public static FragmentSendPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step records its id before the lookup, so a break leaves the missing one in id for the
    // message after the block.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.btnOpenContact;
      CustomTextView btnOpenContact = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenContact == null) {
        break missingId;
      }

      id = R.id.clPacks;
      CoordinatorLayout clPacks = ViewBindings.findChildViewById(rootView, id);
      if (clPacks == null) {
        break missingId;
      }

      id = R.id.customTextView2;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.customTextView3;
      CustomTextView customTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView3 == null) {
        break missingId;
      }

      id = R.id.hslScroll;
      CustomHorizontalScrollView hslScroll = ViewBindings.findChildViewById(rootView, id);
      if (hslScroll == null) {
        break missingId;
      }

      id = R.id.llContacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.mainNoData;
      // Looked up as a plain View since only the nested binding built from it is stored.
      View mainNoData = ViewBindings.findChildViewById(rootView, id);
      if (mainNoData == null) {
        break missingId;
      }
      // LayoutNoDataFoundBinding.bind runs at this point, before rnMobileNumber and the later
      // views are searched.
      LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

      id = R.id.rnMobileNumber;
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      CustomTabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tlSubCategory;
      CustomTabLayout tlSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlSubCategory == null) {
        break missingId;
      }

      id = R.id.vpSendPack;
      // The last lookup; reaching the return below means all thirteen were found.
      ViewPager2 vpSendPack = ViewBindings.findChildViewById(rootView, id);
      if (vpSendPack == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, so a root of another type throws
      // ClassCastException after every lookup has passed.
      return new FragmentSendPackageBinding((ConstraintLayout) rootView, appCompatImageView3,
          btnOpenContact, clPacks, customTextView2, customTextView3, hslScroll, llContacts, llView,
          binding_mainNoData, rnMobileNumber, tlCategory, tlSubCategory, vpSendPack);
    }
    // getResourceName gives the package-qualified name of the id, for example one ending in
    // id/vpSendPack when that pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
