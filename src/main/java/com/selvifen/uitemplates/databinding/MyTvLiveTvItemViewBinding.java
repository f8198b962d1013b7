/*
 * Gives typed access to the my_tv_live_tv_item_view layout: a RelativeLayout root holding a
 * ShapeableImageView and a ShimmerFrameLayout. inflate builds the tree from the layout and hands
 * it to bind, which looks up ivShort and then sflBanner and throws naming the first id it cannot
 * find. The private constructor is reached only through bind.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class MyTvLiveTvItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivShort;

  @NonNull
  public final ShimmerFrameLayout sflBanner;

  private MyTvLiveTvItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivShort, @NonNull ShimmerFrameLayout sflBanner) {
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
  public static MyTvLiveTvItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which the three-argument inflate needs since
    // it calls addView on parent only when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTvLiveTvItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_tv_live_tv_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTvLiveTvItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivShort;
      ShapeableImageView ivShort = ViewBindings.findChildViewById(rootView, id);
      if (ivShort == null) {
        break missingId;
      }

      id = R.id.sflBanner;
      ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
      if (sflBanner == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a root that is not a RelativeLayout fails
      // with ClassCastException, not the missing-view exception.
      return new MyTvLiveTvItemViewBinding((RelativeLayout) rootView, ivShort, sflBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ivShort is found and sflBanner is not, for example, id holds R.id.sflBanner and its
    // resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
