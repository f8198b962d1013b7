/*
 * Gives typed access to the views of the fragment_manage_number layout, with the included clParent
 * layout exposed as its own ControlAccountProfileBinding. bind checks eleven ids in the same order
 * as the fields and wraps the clParent subtree right after finding it. It builds the binding only
 * when all of them are present. The inflate overloads just create the tree and delegate to bind.
 * All fields are final, so a binding keeps the view references it was constructed with.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomAccountProfile;
import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentManageNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnAddNumber;

  /**
   * A binding of the included layout, not a view; the view with id clParent is the included root
   * that bind wraps.
   */
  @NonNull
  public final ControlAccountProfileBinding clParent;

  @NonNull
  public final CustomToastView ctvManageInfo;

  @NonNull
  public final CustomToastView ctvToast;

  @NonNull
  public final CustomAccountProfile customAccountProfile;

  @NonNull
  public final NestedScrollView nsvManageDevices;

  @NonNull
  public final CustomRecyclerView rvOtherNumberList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvOtherNumberText;

  @NonNull
  public final CustomTextView tvPrimaryNumberText;

  @NonNull
  public final View view1;

  /**
   * Called only from bind once all eleven lookups have succeeded; it stores the references without
   * checking them.
   */
  private FragmentManageNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnAddNumber, @NonNull ControlAccountProfileBinding clParent,
      @NonNull CustomToastView ctvManageInfo, @NonNull CustomToastView ctvToast,
      @NonNull CustomAccountProfile customAccountProfile,
      @NonNull NestedScrollView nsvManageDevices, @NonNull CustomRecyclerView rvOtherNumberList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvOtherNumberText,
      @NonNull CustomTextView tvPrimaryNumberText, @NonNull View view1) {
    this.rootView = rootView;
    this.btnAddNumber = btnAddNumber;
    this.clParent = clParent;
    this.ctvManageInfo = ctvManageInfo;
    this.ctvToast = ctvToast;
    this.customAccountProfile = customAccountProfile;
    this.nsvManageDevices = nsvManageDevices;
    this.rvOtherNumberList = rvOtherNumberList;
    this.shimmerView = shimmerView;
    this.tvOtherNumberText = tvOtherNumberText;
    this.tvPrimaryNumberText = tvPrimaryNumberText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, the inflater returns the layout root itself rather than
    // the parent. bind needs this because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_manage_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageNumberBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error after the labeled block reports the first
    // one that failed.
    int id;
    missingId: {
      id = R.id.btnAddNumber;
      CustomButton btnAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNumber == null) {
        break missingId;
      }

      id = R.id.clParent;
      // Fetched as a plain View because it is the root of an included layout; the typed wrapper
      // comes from ControlAccountProfileBinding.bind in the next step.
      View clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }
      ControlAccountProfileBinding binding_clParent = ControlAccountProfileBinding.bind(clParent);

      id = R.id.ctvManageInfo;
      CustomToastView ctvManageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctvManageInfo == null) {
        break missingId;
      }

      id = R.id.ctvToast;
      CustomToastView ctvToast = ViewBindings.findChildViewById(rootView, id);
      if (ctvToast == null) {
        break missingId;
      }

      id = R.id.customAccountProfile;
      CustomAccountProfile customAccountProfile = ViewBindings.findChildViewById(rootView, id);
      if (customAccountProfile == null) {
        break missingId;
      }

      id = R.id.nsvManageDevices;
      NestedScrollView nsvManageDevices = ViewBindings.findChildViewById(rootView, id);
      if (nsvManageDevices == null) {
        break missingId;
      }

      id = R.id.rvOtherNumberList;
      CustomRecyclerView rvOtherNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherNumberList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvOtherNumberText;
      CustomTextView tvOtherNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNumberText == null) {
        break missingId;
      }

      id = R.id.tvPrimaryNumberText;
      CustomTextView tvPrimaryNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryNumberText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting rootView means bind must be given the layout's own ConstraintLayout root, not a
      // child or a wrapper, or a ClassCastException follows.
      return new FragmentManageNumberBinding((ConstraintLayout) rootView, btnAddNumber,
          binding_clParent, ctvManageInfo, ctvToast, customAccountProfile, nsvManageDevices,
          rvOtherNumberList, shimmerView, tvOtherNumberText, tvPrimaryNumberText, view1);
    }
    // The id left by the failing step is turned into its resource name; if ctvToast were absent,
    // the message would end with a name like id/ctvToast after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
