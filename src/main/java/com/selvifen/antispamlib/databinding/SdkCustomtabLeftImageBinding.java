/*
 * Binds the sdk_customtab_left_image layout, whose root is itself the llTab container holding the
 * tvTabSdk text view. Both inflate methods create the view and delegate to bind, which checks the
 * one required child and throws if it is missing.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class SdkCustomtabLeftImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final CustomTextView tvTabSdk;

  private SdkCustomtabLeftImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTab, @NonNull CustomTextView tvTabSdk) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTabSdk = tvTabSdk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkCustomtabLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches.
   */
  @NonNull
  public static SdkCustomtabLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_customtab_left_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkCustomtabLeftImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // No lookup is needed for llTab because it is the root, so llTab and rootView refer to the
      // same object. The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llTab = (LinearLayoutCompat) rootView;

      id = R.id.tvTabSdk;
      CustomTextView tvTabSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSdk == null) {
        break missingId;
      }

      return new SdkCustomtabLeftImageBinding((LinearLayoutCompat) rootView, llTab, tvTabSdk);
    }
    // Only tvTabSdk can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
