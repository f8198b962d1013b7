/*
 * Binds the shimmer_call_log layout, whose root ShimmerFrameLayout also serves as the sflCallLog
 * field, with three plain View children: view1, view2 and viewImg. Both inflate methods delegate
 * to bind, which looks the children up in that order and throws on the first one missing.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerCallLogBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, exposed under its layout id as well.
   */
  @NonNull
  public final ShimmerFrameLayout sflCallLog;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewImg;

  private ShimmerCallLogBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout sflCallLog, @NonNull View view1, @NonNull View view2,
      @NonNull View viewImg) {
    this.rootView = rootView;
    this.sflCallLog = sflCallLog;
    this.view1 = view1;
    this.view2 = view2;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's LayoutParams. When attachToParent is true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ShimmerCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCallLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The root serves as sflCallLog directly, so it is cast rather than looked up. A root of
      // another type throws ClassCastException here, before any child lookup.
      ShimmerFrameLayout sflCallLog = (ShimmerFrameLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewImg;
      View viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      return new ShimmerCallLogBinding((ShimmerFrameLayout) rootView, sflCallLog, view1, view2,
          viewImg);
    }
    // For example, with view1 and view2 present but viewImg absent, id holds R.id.viewImg and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
