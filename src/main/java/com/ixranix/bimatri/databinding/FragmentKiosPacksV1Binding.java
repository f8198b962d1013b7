/*
 * Binds the views of the fragment_kios_packs_v1 layout into one immutable holder of typed
 * references, so callers reach each child through a field instead of repeated ID lookups. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or call bind on a root that is already inflated. bind looks up every required child by ID and
 * wraps the three included layouts in their own binding objects. It builds the holder only when
 * all of them are present, and otherwise throws naming the first missing ID. The constructor is
 * private, so bind is the only way to get an instance.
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
 * Every field is final and set once by the constructor, so the references never change. The views
 * they point to stay mutable and belong to the inflated hierarchy.
 */
public final class FragmentKiosPacksV1Binding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout. It is returned by getRoot,
   * and every other field refers to a view somewhere below it.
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
  public final ConstraintLayout constraintSubCategory;

  @NonNull
  public final CustomToastView ctKiosAlert;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView customTextView3;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomKiosBalance kiosBalance;

  /**
   * Typed as a nested binding rather than a View because bind wraps the child found under this ID
   * with LayoutNoDataFoundBinding.bind. kiosSubCategoryNoData is a second, separate instance of
   * the same binding type over a different child.
   */
  @NonNull
  public final LayoutNoDataFoundBinding kiosCategoryNoData;

  @NonNull
  public final LayoutNoDataFoundBinding kiosSubCategoryNoData;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlFilterResult;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  @NonNull
  public final CustomRecyclerView rvAppliedFilterList;

  @NonNull
  public final CustomRecyclerView rvKiosCredit;

  /**
   * Also a nested binding, built by ShimmerKiosSubcategoryBinding.bind. It sits alongside three
   * plain ShimmerFrameLayout fields that are looked up directly.
   */
  @NonNull
  public final ShimmerKiosSubcategoryBinding shimmerCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerCreditView;

  @NonNull
  public final ShimmerFrameLayout shimmerSubCategoryView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTabLayout tlActivePack;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final CustomTabLayout tlSubCategory;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvSearchData;

  @NonNull
  public final ViewPager2 vpCategoryPack;

  /**
   * Stores each argument unchanged and performs no checks. Non-null values are guaranteed only
   * because bind calls this after every lookup has succeeded.
   */
  private FragmentKiosPacksV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull CustomButton btnBalance,
      @NonNull CustomMaterialButton btnCredit, @NonNull CustomButton btnDataPackage,
      @NonNull CustomMaterialButton btnInternet, @NonNull CustomTextView btnOpenContact,
      @NonNull ConstraintLayout clCredit, @NonNull ConstraintLayout clInternet,
      @NonNull CoordinatorLayout clPulsaDataPack, @NonNull ConstraintLayout clSelection,
      @NonNull ConstraintLayout constraintSubCategory, @NonNull CustomToastView ctKiosAlert,
      @NonNull CustomTextView customTextView2, @NonNull CustomTextView customTextView3,
      @NonNull AppCompatImageView ivClose, @NonNull CustomKiosBalance kiosBalance,
      @NonNull LayoutNoDataFoundBinding kiosCategoryNoData,
      @NonNull LayoutNoDataFoundBinding kiosSubCategoryNoData, @NonNull LinearLayout llBtnLayout,
      @NonNull LinearLayout llContacts, @NonNull LinearLayout llView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlFilterResult,
      @NonNull RecipientNumberWidget rnMobileNumber, @NonNull CustomRecyclerView rvAppliedFilterList,
      @NonNull CustomRecyclerView rvKiosCredit, @NonNull ShimmerKiosSubcategoryBinding shimmerCategory,
      @NonNull ShimmerFrameLayout shimmerCreditView, @NonNull ShimmerFrameLayout shimmerSubCategoryView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTabLayout tlActivePack,
      @NonNull CustomTabLayout tlCategory, @NonNull CustomTabLayout tlSubCategory,
      @NonNull CustomTextView tvReset, @NonNull CustomTextView tvSearchData,
      @NonNull ViewPager2 vpCategoryPack) {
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
    this.constraintSubCategory = constraintSubCategory;
    this.ctKiosAlert = ctKiosAlert;
    this.customTextView2 = customTextView2;
    this.customTextView3 = customTextView3;
    this.ivClose = ivClose;
    this.kiosBalance = kiosBalance;
    this.kiosCategoryNoData = kiosCategoryNoData;
    this.kiosSubCategoryNoData = kiosSubCategoryNoData;
    this.llBtnLayout = llBtnLayout;
    this.llContacts = llContacts;
    this.llView = llView;
    this.nestedScrollView = nestedScrollView;
    this.rlFilterResult = rlFilterResult;
    this.rnMobileNumber = rnMobileNumber;
    this.rvAppliedFilterList = rvAppliedFilterList;
    this.rvKiosCredit = rvKiosCredit;
    this.shimmerCategory = shimmerCategory;
    this.shimmerCreditView = shimmerCreditView;
    this.shimmerSubCategoryView = shimmerSubCategoryView;
    this.shimmerView = shimmerView;
    this.tlActivePack = tlActivePack;
    this.tlCategory = tlCategory;
    this.tlSubCategory = tlSubCategory;
    this.tvReset = tvReset;
    this.tvSearchData = tvSearchData;
    this.vpCategoryPack = vpCategoryPack;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the object held in
   * rootView, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build LayoutParams, so the layout_
   * attributes on the root element are not applied until the root is added somewhere.
   */
  @NonNull
  public static FragmentKiosPacksV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosPacksV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater never attaches the root itself. A
    // non-null parent is still used to create LayoutParams of the matching type for the root.
    View root = inflater.inflate(R.layout.fragment_kios_packs_v1, parent, false);
    // A true attachToParent requires a non-null parent. addView runs before bind, so if bind then
    // throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root and returns a new holder on each call. The root must be a
   * ConstraintLayout and must contain every ID listed below.
   */
  @NonNull
  public static FragmentKiosPacksV1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id always holds the ID currently being looked up. A break leaves the block with id still set
    // to the failing ID, and because the block ends in a return, the code after it runs only after
    // a break.
    missingId: {
      id = R.id.appCompatImageView3;
      // findChildViewById searches the views below rootView. It returns null when nothing there
      // carries the ID, and that null triggers the break.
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

      id = R.id.constraintSubCategory;
      ConstraintLayout constraintSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubCategory == null) {
        break missingId;
      }

      id = R.id.ctKiosAlert;
      CustomToastView ctKiosAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctKiosAlert == null) {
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

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.kiosBalance;
      CustomKiosBalance kiosBalance = ViewBindings.findChildViewById(rootView, id);
      if (kiosBalance == null) {
        break missingId;
      }

      id = R.id.kiosCategoryNoData;
      // Looked up as a plain View because the binding type for it is created only after the lookup
      // succeeds, on the next step.
      View kiosCategoryNoData = ViewBindings.findChildViewById(rootView, id);
      if (kiosCategoryNoData == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later lookup. Any exception it throws passes
      // straight out of this method rather than through the missingId path.
      LayoutNoDataFoundBinding binding_kiosCategoryNoData = LayoutNoDataFoundBinding.bind(kiosCategoryNoData);

      id = R.id.kiosSubCategoryNoData;
      View kiosSubCategoryNoData = ViewBindings.findChildViewById(rootView, id);
      if (kiosSubCategoryNoData == null) {
        break missingId;
      }
      // Binds its own child independently of kiosCategoryNoData. The two nested bindings share a
      // type but never share views.
      LayoutNoDataFoundBinding binding_kiosSubCategoryNoData = LayoutNoDataFoundBinding.bind(kiosSubCategoryNoData);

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

      id = R.id.rlFilterResult;
      RelativeLayout rlFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterResult == null) {
        break missingId;
      }

      id = R.id.rnMobileNumber;
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      id = R.id.rvAppliedFilterList;
      CustomRecyclerView rvAppliedFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliedFilterList == null) {
        break missingId;
      }

      id = R.id.rvKiosCredit;
      CustomRecyclerView rvKiosCredit = ViewBindings.findChildViewById(rootView, id);
      if (rvKiosCredit == null) {
        break missingId;
      }

      id = R.id.shimmerCategory;
      View shimmerCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategory == null) {
        break missingId;
      }
      // Same pattern as the no-data layouts: a null check first, then the nested bind, whose
      // failure also propagates directly.
      ShimmerKiosSubcategoryBinding binding_shimmerCategory = ShimmerKiosSubcategoryBinding.bind(shimmerCategory);

      id = R.id.shimmerCreditView;
      ShimmerFrameLayout shimmerCreditView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCreditView == null) {
        break missingId;
      }

      id = R.id.shimmerSubCategoryView;
      ShimmerFrameLayout shimmerSubCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubCategoryView == null) {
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

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSearchData;
      CustomTextView tvSearchData = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchData == null) {
        break missingId;
      }

      id = R.id.vpCategoryPack;
      ViewPager2 vpCategoryPack = ViewBindings.findChildViewById(rootView, id);
      if (vpCategoryPack == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups. A root of another type that still holds
      // every child fails with ClassCastException rather than with the missing-view message.
      return new FragmentKiosPacksV1Binding((ConstraintLayout) rootView, appCompatImageView3,
          btnBalance, btnCredit, btnDataPackage, btnInternet, btnOpenContact, clCredit, clInternet,
          clPulsaDataPack, clSelection, constraintSubCategory, ctKiosAlert, customTextView2,
          customTextView3, ivClose, kiosBalance, binding_kiosCategoryNoData,
          binding_kiosSubCategoryNoData, llBtnLayout, llContacts, llView, nestedScrollView,
          rlFilterResult, rnMobileNumber, rvAppliedFilterList, rvKiosCredit, binding_shimmerCategory,
          shimmerCreditView, shimmerSubCategoryView, shimmerView, tlActivePack, tlCategory,
          tlSubCategory, tvReset, tvSearchData, vpCategoryPack);
    }
    // For example, if appCompatImageView3 is found but btnBalance is not, the break leaves id as
    // R.id.btnBalance. getResourceName then returns its full name, ending in :id/btnBalance, which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so a layout missing any
    // required child fails at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
