/*
 * Gives typed access to the four views with IDs in manage_device_details_layout, under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind checks for
 * the image and the three text views in turn, then either builds the binding or throws, naming the
 * first view it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for manage_device_details_layout: one device the number is signed in on (this device in
 * the manage-device page, and each row of the other devices), its name, when it signed in and its
 * status or sign-out action.
 */
public final class ManageDeviceDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final CustomTextView tvDeviceDesc;

  @NonNull
  public final CustomTextView tvDeviceStatus;

  @NonNull
  public final CustomTextView tvDeviceTitle;

  /**
   * Reached only from bind, after all four lookups succeed, so none of these fields is null.
   */
  private ManageDeviceDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevice, @NonNull CustomTextView tvDeviceDesc,
      @NonNull CustomTextView tvDeviceStatus, @NonNull CustomTextView tvDeviceTitle) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceTitle = tvDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageDeviceDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageDeviceDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_device_details_layout, parent, false);
    // If attachToParent is true, parent must be non-null. The one-argument inflate passes null
    // with false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageDeviceDetailsLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so its last value survives the break and reaches the
    // error message.
    int id;
    missingId: {
      // Lookups go in ID order: ivDevice, tvDeviceDesc, tvDeviceStatus, tvDeviceTitle. If both
      // tvDeviceDesc and tvDeviceTitle are missing, only tvDeviceDesc is reported.
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }
      id = R.id.tvDeviceDesc;
      CustomTextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }
      id = R.id.tvDeviceStatus;
      CustomTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }
      id = R.id.tvDeviceTitle;
      CustomTextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }
      // rootView is cast, so a root that is not a LinearLayout fails here with ClassCastException.
      return new ManageDeviceDetailsLayoutBinding((LinearLayout) rootView, ivDevice, tvDeviceDesc,
          tvDeviceStatus, tvDeviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
