/*
 * Holds typed references to the views of the fragment_kios_packs layout so callers can reach each
 * widget without looking it up by id. The inflate methods build the view tree from that layout
 * resource and pass its root to bind. bind finds each required child by id, wraps the included
 * no-data layout in its own binding, and hands everything to the private constructor. If any
 * required view is absent, bind throws instead of returning a partly filled object, so every field
 * of a built instance is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomKiosBalance;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.RecipientNumberWidget;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. Every field is final
 * and assigned once in the constructor, so the references never change for the life of an
 * instance.
 */
public final class FragmentKiosPacksBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. bind casts it to ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final CustomButton btnBalance;

  @NonNull
  public final CustomMaterialButton btnCredit;

  @NonNull
  public final CustomButton btnDataPackage;

  @NonNull
  public final CustomMaterialButton btnInternet;

  @NonNull
  public final CustomTextView btnOpenContact;

  @NonNull
  public final ConstraintLayout clCredit;

  @NonNull
  public final ConstraintLayout clInternet;

  @NonNull
  public final CoordinatorLayout clPulsaDataPack;

  @NonNull
  public final ConstraintLayout clSelection;

  @NonNull
  public final CustomToastView ctKios;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final CustomKiosBalance kiosBalance;

  /**
   * This field is a nested binding, not a view. Its root is the child found under the
   * kiosQuotaNoData id, and its own fields give access to the views of the included no-data
   * layout.
   */
  @NonNull
  public final LayoutNoDataFoundBinding kiosQuotaNoData;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  @NonNull
  public final CustomRecyclerView rvKiosCredit;

  @NonNull
  public final ShimmerFrameLayout shimmerCreditView;

  @NonNull
  public final ShimmerFrameLayout shimmerSubCatgeoryView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlActivePack;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final CustomTabLayout tlSubCategory;

  @NonNull
  public final ViewPager2 vpCategoryPack;

  private FragmentKiosPacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull CustomButton btnBalance,
      @NonNull CustomMaterialButton btnCredit, @NonNull CustomButton btnDataPackage,
      @NonNull CustomMaterialButton btnInternet, @NonNull CustomTextView btnOpenContact,
      @NonNull ConstraintLayout clCredit, @NonNull ConstraintLayout clInternet,
      @NonNull CoordinatorLayout clPulsaDataPack, @NonNull ConstraintLayout clSelection,
      @NonNull CustomToastView ctKios, @NonNull CustomTextView customTextView2,
      @NonNull CustomTextView customTextView3, @NonNull CustomKiosBalance kiosBalance,
      @NonNull LayoutNoDataFoundBinding kiosQuotaNoData, @NonNull LinearLayout llBtnLayout,
      @NonNull LinearLayout llContacts, @NonNull LinearLayout llView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecipientNumberWidget rnMobileNumber,
      @NonNull CustomRecyclerView rvKiosCredit, @NonNull ShimmerFrameLayout shimmerCreditView,
      @NonNull ShimmerFrameLayout shimmerSubCatgeoryView, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTabLayout tlActivePack, @NonNull CustomTabLayout tlCategory,
      @NonNull CustomTabLayout tlSubCategory, @NonNull ViewPager2 vpCategoryPack) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.btnBalance = btnBalance;
    this.btnCredit = btnCredit;
    this.btnDataPackage = btnDataPackage;
    this.btnInternet = btnInternet;
    this.btnOpenContact = btnOpenContact;
    this.clCredit = clCredit;
    this.clInternet = clInternet;
    this.clPulsaDataPack = clPulsaDataPack;
    this.clSelection = clSelection;
    this.ctKios = ctKios;
    this.customTextView2 = customTextView2;
    this.customTextView3 = customTextView3;
    this.kiosBalance = kiosBalance;
    this.kiosQuotaNoData = kiosQuotaNoData;
    this.llBtnLayout = llBtnLayout;
    this.llContacts = llContacts;
    this.llView = llView;
    this.nestedScrollView = nestedScrollView;
    this.rnMobileNumber = rnMobileNumber;
    this.rvKiosCredit = rvKiosCredit;
    this.shimmerCreditView = shimmerCreditView;
    this.shimmerSubCatgeoryView = shimmerSubCatgeoryView;
    this.shimmerView = shimmerView;
    this.tlActivePack = tlActivePack;
    this.tlCategory = tlCategory;
    this.tlSubCategory = tlSubCategory;
    this.vpCategoryPack = vpCategoryPack;
  }

  /**
   * Returns the same ConstraintLayout that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached. The root's layout_* attributes
   * are not resolved against any parent, and the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static FragmentKiosPacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is only used to produce layout params
    // for the root. Attaching is then done by hand, so the tree is complete before bind walks it.
    // If attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kios_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views that now
    // sit in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_kios_packs tree, or of any ConstraintLayout tree that
   * holds every id below. If it is not a ConstraintLayout, the cast at the end throws
   * ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static FragmentKiosPacksBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
    // reported. Ids after it are not checked. For example, if btnCredit is absent, the first two
    // lookups succeed, id is set to R.id.btnCredit, the break runs, and the error names btnCredit
    // even if later views are missing too.
    missingId: {
      id = R.id.appCompatImageView3;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // Assigning id before each search is what lets the code after the block know which lookup
      // failed.
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.btnBalance;
      CustomButton btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btnCredit;
      CustomMaterialButton btnCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit == null) {
        break missingId;
      }

      id = R.id.btnDataPackage;
      CustomButton btnDataPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnDataPackage == null) {
        break missingId;
      }

      id = R.id.btnInternet;
      CustomMaterialButton btnInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnInternet == null) {
        break missingId;
      }

      id = R.id.btnOpenContact;
      CustomTextView btnOpenContact = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenContact == null) {
        break missingId;
      }

      id = R.id.clCredit;
      ConstraintLayout clCredit = ViewBindings.findChildViewById(rootView, id);
      if (clCredit == null) {
        break missingId;
      }

      id = R.id.clInternet;
      ConstraintLayout clInternet = ViewBindings.findChildViewById(rootView, id);
      if (clInternet == null) {
        break missingId;
      }

      id = R.id.clPulsaDataPack;
      CoordinatorLayout clPulsaDataPack = ViewBindings.findChildViewById(rootView, id);
      if (clPulsaDataPack == null) {
        break missingId;
      }

      id = R.id.clSelection;
      ConstraintLayout clSelection = ViewBindings.findChildViewById(rootView, id);
      if (clSelection == null) {
        break missingId;
      }

      id = R.id.ctKios;
      CustomToastView ctKios = ViewBindings.findChildViewById(rootView, id);
      if (ctKios == null) {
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

      id = R.id.kiosBalance;
      CustomKiosBalance kiosBalance = ViewBindings.findChildViewById(rootView, id);
      if (kiosBalance == null) {
        break missingId;
      }

      id = R.id.kiosQuotaNoData;
      // Found as a plain View because its concrete type comes from the included layout, not from
      // this one.
      View kiosQuotaNoData = ViewBindings.findChildViewById(rootView, id);
      if (kiosQuotaNoData == null) {
        break missingId;
      }
      // The nested binding is built only after its root has been found. The constructor then
      // receives this binding rather than the raw view.
      LayoutNoDataFoundBinding binding_kiosQuotaNoData = LayoutNoDataFoundBinding.bind(kiosQuotaNoData);

      id = R.id.llBtnLayout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rnMobileNumber;
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      id = R.id.rvKiosCredit;
      CustomRecyclerView rvKiosCredit = ViewBindings.findChildViewById(rootView, id);
      if (rvKiosCredit == null) {
        break missingId;
      }

      id = R.id.shimmerCreditView;
      ShimmerFrameLayout shimmerCreditView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCreditView == null) {
        break missingId;
      }

      id = R.id.shimmerSubCatgeoryView;
      ShimmerFrameLayout shimmerSubCatgeoryView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubCatgeoryView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tlActivePack;
      CustomTabLayout tlActivePack = ViewBindings.findChildViewById(rootView, id);
      if (tlActivePack == null) {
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

      // This is the last required lookup. Reaching the constructor call below means all
      // twenty-eight ids resolved to views.
      id = R.id.vpCategoryPack;
      ViewPager2 vpCategoryPack = ViewBindings.findChildViewById(rootView, id);
      if (vpCategoryPack == null) {
        break missingId;
      }

      // Only this path returns. Every failed lookup leaves the block through a break and ends in
      // the throw below.
      return new FragmentKiosPacksBinding((ConstraintLayout) rootView, appCompatImageView3,
          btnBalance, btnCredit, btnDataPackage, btnInternet, btnOpenContact, clCredit, clInternet,
          clPulsaDataPack, clSelection, ctKios, customTextView2, customTextView3, kiosBalance,
          binding_kiosQuotaNoData, llBtnLayout, llContacts, llView, nestedScrollView,
          rnMobileNumber, rvKiosCredit, shimmerCreditView, shimmerSubCatgeoryView, shimmerView,
          tlActivePack, tlCategory, tlSubCategory, vpCategoryPack);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into a package:id/name string, for example ending in id/tlCategory
    // when the tab layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never have to null-check the binding
    // or any of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
