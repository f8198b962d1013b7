/*
 * Binds the template_preferred_network layout: a ConstraintLayout root holding an icon, a
 * ShimmerFrameLayout, a nested scroll view, a LinearLayout, a RecyclerView and two texts. inflate
 * creates the layout and passes its root to bind, which searches for the seven children in a fixed
 * order. Only when every one is found does it build the binding, whose final fields callers then
 * read directly. A missing child ends the search with an exception naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * A view binding for R.layout.template_preferred_network, which allows you to easily interact with
 * its Views.
 */
public final class TemplatePreferredNetworkBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view at R.id.acivIcon.
   */
  @NonNull
  public final AppCompatImageView acivIcon;

  /**
   * The view at R.id.main.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * The view at R.id.nsvManageDevices.
   */
  @NonNull
  public final NestedScrollView nsvManageDevices;

  /**
   * The view at R.id.rvOtherDeviceList.
   */
  @NonNull
  public final RecyclerView rvOtherDeviceList;

  /**
   * The view at R.id.sflICon.
   */
  @NonNull
  public final ShimmerFrameLayout sflICon;

  /**
   * The view at R.id.tvNetworkSettings.
   */
  @NonNull
  public final CustomTextView tvNetworkSettings;

  /**
   * The view at R.id.tvNetworkSettingsDesc.
   */
  @NonNull
  public final CustomTextView tvNetworkSettingsDesc;

  /**
   * Private, so every instance comes from bind with seven non-null views already checked.
   */
  private TemplatePreferredNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull LinearLayout main,
      @NonNull NestedScrollView nsvManageDevices, @NonNull RecyclerView rvOtherDeviceList,
      @NonNull ShimmerFrameLayout sflICon, @NonNull CustomTextView tvNetworkSettings,
      @NonNull CustomTextView tvNetworkSettingsDesc) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.main = main;
    this.nsvManageDevices = nsvManageDevices;
    this.rvOtherDeviceList = rvOtherDeviceList;
    this.sflICon = sflICon;
    this.tvNetworkSettings = tvNetworkSettings;
    this.tvNetworkSettingsDesc = tvNetworkSettingsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePreferredNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePreferredNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root layout params fitting that parent without
    // adding it.
    View root = inflater.inflate(R.layout.template_preferred_network, parent, false);
    // Attachment is manual, so attachToParent true needs a non-null parent; false leaves adding
    // the root to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePreferredNetworkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow acivIcon, main, nsvManageDevices, rvOtherDeviceList, sflICon,
    // tvNetworkSettings, tvNetworkSettingsDesc. If main and sflICon are both absent, the search
    // stops at main, so sflICon's absence only shows once main is restored.
    missingId: {
      id = R.id.acivIcon;
      // findChildViewById looks only below the root; a view under this id of another class fails
      // at this assignment with ClassCastException rather than returning null.
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.main;
      // Searching under rootView only means a view with this id elsewhere in the window is not
      // picked up.
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nsvManageDevices;
      NestedScrollView nsvManageDevices = ViewBindings.findChildViewById(rootView, id);
      if (nsvManageDevices == null) {
        break missingId;
      }

      id = R.id.rvOtherDeviceList;
      RecyclerView rvOtherDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherDeviceList == null) {
        break missingId;
      }

      id = R.id.sflICon;
      ShimmerFrameLayout sflICon = ViewBindings.findChildViewById(rootView, id);
      if (sflICon == null) {
        break missingId;
      }

      id = R.id.tvNetworkSettings;
      CustomTextView tvNetworkSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSettings == null) {
        break missingId;
      }

      id = R.id.tvNetworkSettingsDesc;
      CustomTextView tvNetworkSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSettingsDesc == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new TemplatePreferredNetworkBinding((ConstraintLayout) rootView, acivIcon, main,
          nsvManageDevices, rvOtherDeviceList, sflICon, tvNetworkSettings, tvNetworkSettingsDesc);
    }
    // getResourceName maps the numeric id held in id back to its resource name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
