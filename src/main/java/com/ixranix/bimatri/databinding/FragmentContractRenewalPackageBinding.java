/*
 * Binds the fragment_contract_renewal_package layout, whose root is a NestedScrollView, to ten
 * required child views and one nested binding for the included no-data layout. inflate creates the
 * tree and delegates to bind. bind resolves the children one at a time in the order the fields are
 * declared, stops at the first one that is absent and reports its resource name; otherwise it
 * returns a fully populated instance. The fields are final, so a binding keeps pointing at the
 * views of the tree it was bound to.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentContractRenewalPackageBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as NestedScrollView because bind casts the root to that
   * class.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintSubCategory;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A binding for the included layout, built by LayoutNoDataFoundBinding.bind, not the include's
   * View itself.
   */
  @NonNull
  public final LayoutNoDataFoundBinding mainNoData;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilterResult;

  @NonNull
  public final CustomRecyclerView rvAppliedFilterList;

  @NonNull
  public final CustomEditText searchPackage;

  @NonNull
  public final CustomTabLayout tlRenewalPackage;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final CustomTextView tvSearchData;

  @NonNull
  public final ViewPager2 vpCRP;

  /**
   * Private so that only bind constructs instances, and only after each argument has passed its
   * null check.
   */
  private FragmentContractRenewalPackageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintSubCategory, @NonNull AppCompatImageView ivClose,
      @NonNull LayoutNoDataFoundBinding mainNoData, @NonNull CustomFilterLayout rlFilter,
      @NonNull RelativeLayout rlFilterResult, @NonNull CustomRecyclerView rvAppliedFilterList,
      @NonNull CustomEditText searchPackage, @NonNull CustomTabLayout tlRenewalPackage,
      @NonNull CustomTextView tvReset, @NonNull CustomTextView tvSearchData,
      @NonNull ViewPager2 vpCRP) {
    this.rootView = rootView;
    this.constraintSubCategory = constraintSubCategory;
    this.ivClose = ivClose;
    this.mainNoData = mainNoData;
    this.rlFilter = rlFilter;
    this.rlFilterResult = rlFilterResult;
    this.rvAppliedFilterList = rvAppliedFilterList;
    this.searchPackage = searchPackage;
    this.tlRenewalPackage = tlRenewalPackage;
    this.tvReset = tvReset;
    this.tvSearchData = tvSearchData;
    this.vpCRP = vpCRP;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractRenewalPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to take layout params from
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractRenewalPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView so that bind
    // receives the inflated root itself. A true attachToParent with a null parent fails at addView
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_contract_renewal_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractRenewalPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.constraintSubCategory;
      // Each lookup assigns the generic result to its declared type, so a view with this ID but
      // another class throws ClassCastException instead of reaching the null check.
      ConstraintLayout constraintSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubCategory == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mainNoData;
      // Taken as a plain View, since only the nested binding created from it is kept.
      View mainNoData = ViewBindings.findChildViewById(rootView, id);
      if (mainNoData == null) {
        break missingId;
      }
      // Runs before rlFilter and the later views are looked up, so the included layout is bound
      // even if a later required view turns out to be missing and bind then throws.
      LayoutNoDataFoundBinding binding_mainNoData = LayoutNoDataFoundBinding.bind(mainNoData);

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilterResult;
      RelativeLayout rlFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterResult == null) {
        break missingId;
      }

      id = R.id.rvAppliedFilterList;
      CustomRecyclerView rvAppliedFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppliedFilterList == null) {
        break missingId;
      }

      id = R.id.searchPackage;
      CustomEditText searchPackage = ViewBindings.findChildViewById(rootView, id);
      if (searchPackage == null) {
        break missingId;
      }

      id = R.id.tlRenewalPackage;
      CustomTabLayout tlRenewalPackage = ViewBindings.findChildViewById(rootView, id);
      if (tlRenewalPackage == null) {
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

      id = R.id.vpCRP;
      ViewPager2 vpCRP = ViewBindings.findChildViewById(rootView, id);
      if (vpCRP == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws. With all eleven lookups non-null,
      // the constructor gets the nested binding in place of the raw include.
      return new FragmentContractRenewalPackageBinding((NestedScrollView) rootView,
          constraintSubCategory, ivClose, binding_mainNoData, rlFilter, rlFilterResult,
          rvAppliedFilterList, searchPackage, tlRenewalPackage, tvReset, tvSearchData, vpCRP);
    }
    // Control arrives here only through a break, with id left at the failed lookup. For example,
    // if ivClose is absent, constraintSubCategory has already passed, id = R.id.ivClose, and the
    // message reads "Missing required view with ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
