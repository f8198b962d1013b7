/*
 * Binds the views of the phone book fragment layout to typed fields so callers can reach them
 * without repeated lookups. The inflate methods turn the layout resource into a view tree and hand
 * its root to bind. Bind finds every required child by ID, wraps three included sub-layouts in
 * their own binding objects, and passes everything to the private constructor. The finished object
 * only holds references and keeps no other state. If any ID is absent, bind stops with a
 * NullPointerException naming that ID, so a returned binding has every field set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Holds one final reference per view with an ID in the layout. Instances are made only through
 * bind, directly or via inflate, because the constructor is private.
 */
public final class FragmentMyim3PhoneBookBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the same object as nsv, since bind takes
   * both from the root view it was given.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * ConstraintLayout helpers like this one are part of the tree and are bound like any other view,
   * so they must have their ID in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CustomButton cbAllowContactPermission;

  @NonNull
  public final ConstraintLayout clManageYouNumber;

  @NonNull
  public final ConstraintLayout clMyNumber;

  @NonNull
  public final ConstraintLayout clNumberFromContact;

  @NonNull
  public final ConstraintLayout clNumberLooking;

  @NonNull
  public final ConstraintLayout clOtherNumber;

  /**
   * Not a raw view but a nested binding over an included row layout. Its children are reached
   * through this object's own fields rather than through this class.
   */
  @NonNull
  public final RowManageNumberBinding clParentNumber;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final ShimmerFrameLayout contactShimmerView;

  /**
   * Nested binding over an included layout found under the contatNumberNoData ID.
   * manageNumberNoData below uses the same binding class over a second include, so the two give
   * separate, independent view sets.
   */
  @NonNull
  public final LayoutContactNoDataFoundBinding contatNumberNoData;

  @NonNull
  public final CustomToastView ctKiosTLCAlert;

  @NonNull
  public final CustomToastView ctKiosTMNAlert;

  @NonNull
  public final CustomTextInputLayout ctSearch;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNumberPic;

  @NonNull
  public final AppCompatImageView ivProfilePic1;

  @NonNull
  public final AppCompatImageView ivProfilePic2;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LayoutContactNoDataFoundBinding manageNumberNoData;

  @NonNull
  public final ShimmerFrameLayout manageNumberShimmerView;

  /**
   * Typed as a plain View, so callers get only the base View API here and must cast if the layout
   * uses a subclass.
   */
  @NonNull
  public final View manageNumberView;

  @NonNull
  public final MaterialCardView mcvPermission;

  @NonNull
  public final Barrier mnBarrier;

  @NonNull
  public final Barrier mnContactBarrier;

  /**
   * Points to the same NestedScrollView as rootView. Scroll or state changes through either field
   * affect the one view.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final CustomRecyclerView rvContactNumberList;

  @NonNull
  public final CustomRecyclerView rvManageNumberList;

  @NonNull
  public final ShimmerFrameLayout sflPictureIcon1;

  @NonNull
  public final ShimmerFrameLayout sflPictureIcon2;

  @NonNull
  public final CustomTextView tvHide;

  @NonNull
  public final CustomTextView tvMyNumber;

  @NonNull
  public final CustomTextView tvNum;

  @NonNull
  public final CustomTextView tvNumFromContact;

  @NonNull
  public final CustomTextView tvNumber;

  @NonNull
  public final CustomTextView tvNumberDesc;

  @NonNull
  public final CustomTextView tvNumberTitle;

  @NonNull
  public final CustomTextView tvOtherNumCount;

  @NonNull
  public final CustomTextView tvPermissionTitle;

  @NonNull
  public final CustomTextView tvResult;

  @NonNull
  public final CustomTextView tvSeeOtherNum;

  @NonNull
  public final CustomTextView tvText;

  /**
   * Only stores references. All checks that the views exist and are not null happen earlier in
   * bind, which is the sole caller.
   */
  private FragmentMyim3PhoneBookBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2,
      @NonNull CustomButton cbAllowContactPermission, @NonNull ConstraintLayout clManageYouNumber,
      @NonNull ConstraintLayout clMyNumber, @NonNull ConstraintLayout clNumberFromContact,
      @NonNull ConstraintLayout clNumberLooking, @NonNull ConstraintLayout clOtherNumber,
      @NonNull RowManageNumberBinding clParentNumber, @NonNull ConstraintLayout clProfile,
      @NonNull ConstraintLayout clSearchResult, @NonNull ShimmerFrameLayout contactShimmerView,
      @NonNull LayoutContactNoDataFoundBinding contatNumberNoData,
      @NonNull CustomToastView ctKiosTLCAlert, @NonNull CustomToastView ctKiosTMNAlert,
      @NonNull CustomTextInputLayout ctSearch, @NonNull CustomTextView errorView,
      @NonNull CustomEditText etSearch, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivNumberPic, @NonNull AppCompatImageView ivProfilePic1,
      @NonNull AppCompatImageView ivProfilePic2, @NonNull LinearLayout llMain,
      @NonNull LayoutContactNoDataFoundBinding manageNumberNoData,
      @NonNull ShimmerFrameLayout manageNumberShimmerView, @NonNull View manageNumberView,
      @NonNull MaterialCardView mcvPermission, @NonNull Barrier mnBarrier,
      @NonNull Barrier mnContactBarrier, @NonNull NestedScrollView nsv,
      @NonNull CustomRecyclerView rvContactNumberList,
      @NonNull CustomRecyclerView rvManageNumberList, @NonNull ShimmerFrameLayout sflPictureIcon1,
      @NonNull ShimmerFrameLayout sflPictureIcon2, @NonNull CustomTextView tvHide,
      @NonNull CustomTextView tvMyNumber, @NonNull CustomTextView tvNum,
      @NonNull CustomTextView tvNumFromContact, @NonNull CustomTextView tvNumber,
      @NonNull CustomTextView tvNumberDesc, @NonNull CustomTextView tvNumberTitle,
      @NonNull CustomTextView tvOtherNumCount, @NonNull CustomTextView tvPermissionTitle,
      @NonNull CustomTextView tvResult, @NonNull CustomTextView tvSeeOtherNum,
      @NonNull CustomTextView tvText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.cbAllowContactPermission = cbAllowContactPermission;
    this.clManageYouNumber = clManageYouNumber;
    this.clMyNumber = clMyNumber;
    this.clNumberFromContact = clNumberFromContact;
    this.clNumberLooking = clNumberLooking;
    this.clOtherNumber = clOtherNumber;
    this.clParentNumber = clParentNumber;
    this.clProfile = clProfile;
    this.clSearchResult = clSearchResult;
    this.contactShimmerView = contactShimmerView;
    this.contatNumberNoData = contatNumberNoData;
    this.ctKiosTLCAlert = ctKiosTLCAlert;
    this.ctKiosTMNAlert = ctKiosTMNAlert;
    this.ctSearch = ctSearch;
    this.errorView = errorView;
    this.etSearch = etSearch;
    this.ivIcon = ivIcon;
    this.ivNumberPic = ivNumberPic;
    this.ivProfilePic1 = ivProfilePic1;
    this.ivProfilePic2 = ivProfilePic2;
    this.llMain = llMain;
    this.manageNumberNoData = manageNumberNoData;
    this.manageNumberShimmerView = manageNumberShimmerView;
    this.manageNumberView = manageNumberView;
    this.mcvPermission = mcvPermission;
    this.mnBarrier = mnBarrier;
    this.mnContactBarrier = mnContactBarrier;
    this.nsv = nsv;
    this.rvContactNumberList = rvContactNumberList;
    this.rvManageNumberList = rvManageNumberList;
    this.sflPictureIcon1 = sflPictureIcon1;
    this.sflPictureIcon2 = sflPictureIcon2;
    this.tvHide = tvHide;
    this.tvMyNumber = tvMyNumber;
    this.tvNum = tvNum;
    this.tvNumFromContact = tvNumFromContact;
    this.tvNumber = tvNumber;
    this.tvNumberDesc = tvNumberDesc;
    this.tvNumberTitle = tvNumberTitle;
    this.tvOtherNumCount = tvOtherNumCount;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvResult = tvResult;
    this.tvSeeOtherNum = tvSeeOtherNum;
    this.tvText = tvText;
  }

  /**
   * Part of the ViewBinding contract. Callers such as a fragment return this root as the view they
   * display.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller must add it to a hierarchy before it is shown.
   */
  @NonNull
  public static FragmentMyim3PhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentMyim3PhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when the caller asks to attach. Passing
    // parent still lets the inflater build layout params that suit that container. The root is
    // always a detached view here, and bind runs on it either way.
    View root = inflater.inflate(R.layout.fragment_myim3_phone_book, parent, false);
    // Attaching by hand rather than through inflate keeps the returned root equal to the layout
    // root. With attachToRoot true, inflate would return the parent, and bind would then look for
    // the views in the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and stops at the first one not
   * found. Precondition: rootView must be a NestedScrollView, because it is cast to that type when
   * the binding is built.
   */
  @NonNull
  public static FragmentMyim3PhoneBookBinding bind(@NonNull View rootView) {
    // Updated before every lookup. After a break it still holds the ID whose lookup failed, which
    // is how the error message can name the exact missing view.
    int id;
    // The labelled block acts as a shared exit. Every failed lookup breaks out of it to the single
    // throw at the end, while full success returns from inside it.
    missingId: {
      // Lookups search the descendants of rootView, not the root itself. The order matters only
      // for which missing ID gets reported: for example, if both ctSearch and tvText were absent,
      // the break happens at ctSearch and only that name appears in the message.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.cbAllowContactPermission;
      CustomButton cbAllowContactPermission = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowContactPermission == null) {
        break missingId;
      }

      id = R.id.clManageYouNumber;
      ConstraintLayout clManageYouNumber = ViewBindings.findChildViewById(rootView, id);
      if (clManageYouNumber == null) {
        break missingId;
      }

      id = R.id.clMyNumber;
      ConstraintLayout clMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (clMyNumber == null) {
        break missingId;
      }

      id = R.id.clNumberFromContact;
      ConstraintLayout clNumberFromContact = ViewBindings.findChildViewById(rootView, id);
      if (clNumberFromContact == null) {
        break missingId;
      }

      id = R.id.clNumberLooking;
      ConstraintLayout clNumberLooking = ViewBindings.findChildViewById(rootView, id);
      if (clNumberLooking == null) {
        break missingId;
      }

      id = R.id.clOtherNumber;
      ConstraintLayout clOtherNumber = ViewBindings.findChildViewById(rootView, id);
      if (clOtherNumber == null) {
        break missingId;
      }

      // An include site is first found as a plain View; only after it is known to be non-null is
      // it handed to the nested binding.
      id = R.id.clParentNumber;
      View clParentNumber = ViewBindings.findChildViewById(rootView, id);
      if (clParentNumber == null) {
        break missingId;
      }
      // Builds the nested binding for the included row from the view just found. Its lookups run
      // inside that view's own subtree, so IDs repeated in other includes do not clash.
      RowManageNumberBinding binding_clParentNumber = RowManageNumberBinding.bind(clParentNumber);

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.clSearchResult;
      ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.contactShimmerView;
      ShimmerFrameLayout contactShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (contactShimmerView == null) {
        break missingId;
      }

      // Same include pattern as clParentNumber: find the container by ID, check for null, then
      // wrap it.
      id = R.id.contatNumberNoData;
      View contatNumberNoData = ViewBindings.findChildViewById(rootView, id);
      if (contatNumberNoData == null) {
        break missingId;
      }
      LayoutContactNoDataFoundBinding binding_contatNumberNoData = LayoutContactNoDataFoundBinding.bind(contatNumberNoData);

      id = R.id.ctKiosTLCAlert;
      CustomToastView ctKiosTLCAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctKiosTLCAlert == null) {
        break missingId;
      }

      id = R.id.ctKiosTMNAlert;
      CustomToastView ctKiosTMNAlert = ViewBindings.findChildViewById(rootView, id);
      if (ctKiosTMNAlert == null) {
        break missingId;
      }

      id = R.id.ctSearch;
      CustomTextInputLayout ctSearch = ViewBindings.findChildViewById(rootView, id);
      if (ctSearch == null) {
        break missingId;
      }

      id = R.id.errorView;
      CustomTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNumberPic;
      AppCompatImageView ivNumberPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberPic == null) {
        break missingId;
      }

      id = R.id.ivProfilePic1;
      AppCompatImageView ivProfilePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic1 == null) {
        break missingId;
      }

      id = R.id.ivProfilePic2;
      AppCompatImageView ivProfilePic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic2 == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Reuses LayoutContactNoDataFoundBinding over a different include root. Each bind call
      // searches only its own container, so the two no-data sections get distinct view references.
      id = R.id.manageNumberNoData;
      View manageNumberNoData = ViewBindings.findChildViewById(rootView, id);
      if (manageNumberNoData == null) {
        break missingId;
      }
      LayoutContactNoDataFoundBinding binding_manageNumberNoData = LayoutContactNoDataFoundBinding.bind(manageNumberNoData);

      id = R.id.manageNumberShimmerView;
      ShimmerFrameLayout manageNumberShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (manageNumberShimmerView == null) {
        break missingId;
      }

      id = R.id.manageNumberView;
      View manageNumberView = ViewBindings.findChildViewById(rootView, id);
      if (manageNumberView == null) {
        break missingId;
      }

      id = R.id.mcvPermission;
      MaterialCardView mcvPermission = ViewBindings.findChildViewById(rootView, id);
      if (mcvPermission == null) {
        break missingId;
      }

      id = R.id.mnBarrier;
      Barrier mnBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mnBarrier == null) {
        break missingId;
      }

      id = R.id.mnContactBarrier;
      Barrier mnContactBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mnContactBarrier == null) {
        break missingId;
      }

      // Taken from the root rather than by ID lookup, since the search covers only descendants and
      // would not find the root. A root of any other type makes this cast throw
      // ClassCastException.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rvContactNumberList;
      CustomRecyclerView rvContactNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactNumberList == null) {
        break missingId;
      }

      id = R.id.rvManageNumberList;
      CustomRecyclerView rvManageNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvManageNumberList == null) {
        break missingId;
      }

      id = R.id.sflPictureIcon1;
      ShimmerFrameLayout sflPictureIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (sflPictureIcon1 == null) {
        break missingId;
      }

      id = R.id.sflPictureIcon2;
      ShimmerFrameLayout sflPictureIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (sflPictureIcon2 == null) {
        break missingId;
      }

      id = R.id.tvHide;
      CustomTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tvMyNumber;
      CustomTextView tvMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNumber == null) {
        break missingId;
      }

      id = R.id.tvNum;
      CustomTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumFromContact;
      CustomTextView tvNumFromContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFromContact == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      CustomTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberDesc;
      CustomTextView tvNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDesc == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      CustomTextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherNumCount;
      CustomTextView tvOtherNumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNumCount == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      CustomTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      CustomTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSeeOtherNum;
      CustomTextView tvSeeOtherNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOtherNum == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so none of the nullable locals can be null
      // here. The argument order must match the constructor's parameter order exactly, because
      // several neighbouring parameters share a type and a swap would still compile.
      return new FragmentMyim3PhoneBookBinding((NestedScrollView) rootView, barrier, barrier2,
          cbAllowContactPermission, clManageYouNumber, clMyNumber, clNumberFromContact,
          clNumberLooking, clOtherNumber, binding_clParentNumber, clProfile, clSearchResult,
          contactShimmerView, binding_contatNumberNoData, ctKiosTLCAlert, ctKiosTMNAlert, ctSearch,
          errorView, etSearch, ivIcon, ivNumberPic, ivProfilePic1, ivProfilePic2, llMain,
          binding_manageNumberNoData, manageNumberShimmerView, manageNumberView, mcvPermission,
          mnBarrier, mnContactBarrier, nsv, rvContactNumberList, rvManageNumberList,
          sflPictureIcon1, sflPictureIcon2, tvHide, tvMyNumber, tvNum, tvNumFromContact, tvNumber,
          tvNumberDesc, tvNumberTitle, tvOtherNumCount, tvPermissionTitle, tvResult, tvSeeOtherNum,
          tvText);
    }
    // Turns the numeric ID left in id into its full resource name, of the form package:id/entry.
    // This keeps the message readable, since the raw integer means nothing at runtime.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with the resource name added. Callers that
    // catch exceptions can therefore tell a layout mismatch apart from other failures only by this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
