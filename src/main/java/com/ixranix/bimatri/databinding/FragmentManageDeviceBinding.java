/*
 * Gives typed access to the views of the fragment_manage_device layout, including one included
 * layout exposed through its own binding type. The inflate overloads create the tree and pass it
 * to bind. bind resolves each required id in turn and wraps the included layout as soon as its
 * root is found. It constructs the binding only if every lookup succeeds. A failed lookup ends in
 * a NullPointerException that names the missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentManageDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnLogoutFromAllDevices;

  @NonNull
  public final LinearLayout main;

  /**
   * Holds the binding of the included layout rather than a raw View, so the included children are
   * reached through that binding.
   */
  @NonNull
  public final ManageDeviceDetailsLayoutBinding manageDeviceDetails;

  @NonNull
  public final NestedScrollView nsvManageDevices;

  @NonNull
  public final CustomRecyclerView rvOtherDeviceList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvOtherDeviceText;

  @NonNull
  public final CustomTextView tvThisDeviceText;

  @NonNull
  public final View view1;

  private FragmentManageDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnLogoutFromAllDevices, @NonNull LinearLayout main,
      @NonNull ManageDeviceDetailsLayoutBinding manageDeviceDetails,
      @NonNull NestedScrollView nsvManageDevices, @NonNull CustomRecyclerView rvOtherDeviceList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvOtherDeviceText,
      @NonNull CustomTextView tvThisDeviceText, @NonNull View view1) {
    this.rootView = rootView;
    this.btnLogoutFromAllDevices = btnLogoutFromAllDevices;
    this.main = main;
    this.manageDeviceDetails = manageDeviceDetails;
    this.nsvManageDevices = nsvManageDevices;
    this.rvOtherDeviceList = rvOtherDeviceList;
    this.shimmerView = shimmerView;
    this.tvOtherDeviceText = tvOtherDeviceText;
    this.tvThisDeviceText = tvThisDeviceText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflater returns the layout root
    // itself. Attaching is done separately by addView when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageDeviceBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error after the labeled block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnLogoutFromAllDevices;
      CustomButton btnLogoutFromAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutFromAllDevices == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.manageDeviceDetails;
      // Looked up as a plain View because it is the root of an included layout; it is then wrapped
      // by ManageDeviceDetailsLayoutBinding.bind.
      View manageDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (manageDeviceDetails == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so whatever the nested bind does with its
      // subtree happens ahead of the lookups for nsvManageDevices and the views after it.
      ManageDeviceDetailsLayoutBinding binding_manageDeviceDetails = ManageDeviceDetailsLayoutBinding.bind(manageDeviceDetails);

      id = R.id.nsvManageDevices;
      NestedScrollView nsvManageDevices = ViewBindings.findChildViewById(rootView, id);
      if (nsvManageDevices == null) {
        break missingId;
      }

      id = R.id.rvOtherDeviceList;
      CustomRecyclerView rvOtherDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherDeviceList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvOtherDeviceText;
      CustomTextView tvOtherDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDeviceText == null) {
        break missingId;
      }

      id = R.id.tvThisDeviceText;
      CustomTextView tvThisDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (tvThisDeviceText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails the cast with
      // ClassCastException.
      return new FragmentManageDeviceBinding((ConstraintLayout) rootView, btnLogoutFromAllDevices,
          main, binding_manageDeviceDetails, nsvManageDevices, rvOtherDeviceList, shimmerView,
          tvOtherDeviceText, tvThisDeviceText, view1);
    }
    // getResourceName converts the int id into a readable name for the message; a missing view1,
    // for instance, yields a name ending in id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
