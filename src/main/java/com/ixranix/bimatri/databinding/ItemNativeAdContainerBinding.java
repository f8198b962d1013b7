/*
 * Binds the item_native_ad_container layout, whose LinearLayout root must contain a
 * com.facebook.ads MediaView under the native_ad_media ID. inflate builds the view tree and hands
 * it to bind, which returns the binding or throws when that view is missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.ixranix.bimatri.R;

public final class ItemNativeAdContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MediaView nativeAdMedia;

  private ItemNativeAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MediaView nativeAdMedia) {
    this.rootView = rootView;
    this.nativeAdMedia = nativeAdMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind gets the
    // layout's own root. If the inflater attached the view itself, it would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block either returns the binding or falls through with id
    // set to native_ad_media, which the exception then names.
    missingId: {
      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      return new ItemNativeAdContainerBinding((LinearLayout) rootView, nativeAdMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
