/*
 * Gives typed access to the my_tv_channel_item_view layout, a RelativeLayout root with an
 * AppCompatImageView and a ShimmerFrameLayout. inflate builds the tree and passes its root to
 * bind, which checks ivShort then sflBanner by id and throws on the first missing one, naming it.
 * Only bind builds an instance.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class MyTvChannelItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivShort;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  private MyTvChannelItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivShort, @NonNull ShimmerFrameLayout sflBanner) {
    this.rootView = rootView;
    this.ivShort = ivShort;
    this.sflBanner = sflBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTvChannelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTvChannelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_tv_channel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view still throws even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MyTvChannelItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivShort;
      // The generic lookup's result is assigned as AppCompatImageView; a view of another class
      // under this id fails with ClassCastException rather than the missing-view exception.
      AppCompatImageView ivShort = ViewBindings.findChildViewById(rootView, id);
      if (ivShort == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      return new MyTvChannelItemViewBinding((RelativeLayout) rootView, ivShort, sflBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
