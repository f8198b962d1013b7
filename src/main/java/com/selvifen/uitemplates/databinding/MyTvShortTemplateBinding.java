/*
 * Gives typed access to the my_tv_short_template layout, a ConstraintLayout root with a
 * RecyclerView, a ShimmerFrameLayout, a RelativeLayout, a CustomTextView, two plain views and an
 * included layout exposed as its own binding. inflate builds the tree and passes the root to bind,
 * which looks up seven children by id in a fixed order, wrapping the included one in
 * LayoutNoDataFoundBinding, and throws on the first id not found. Only bind calls the private
 * constructor.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class MyTvShortTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a view: bind finds the included layout's root by id and passes it
   * to LayoutNoDataFoundBinding.bind.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataFoundLayout;

  @NonNull
  public final RelativeLayout reachedToEndLayout;

  @NonNull
  public final RecyclerView rvMyTvShort;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvBottomText;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private MyTvShortTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataFoundBinding noDataFoundLayout,
      @NonNull RelativeLayout reachedToEndLayout, @NonNull RecyclerView rvMyTvShort,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvBottomText,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.noDataFoundLayout = noDataFoundLayout;
    this.reachedToEndLayout = reachedToEndLayout;
    this.rvMyTvShort = rvMyTvShort;
    this.shimmerView = shimmerView;
    this.tvBottomText = tvBottomText;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTvShortTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so no container supplies layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTvShortTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the addView below attaches instead
    // and needs parent non-null in that case.
    View root = inflater.inflate(R.layout.my_tv_short_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTvShortTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.noDataFoundLayout;
      View noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }
      // Wrapped straight after the null check and before the next lookups, so
      // LayoutNoDataFoundBinding.bind runs even when a later view such as view2 turns out to be
      // missing.
      LayoutNoDataFoundBinding binding_noDataFoundLayout = LayoutNoDataFoundBinding.bind(noDataFoundLayout);

      id = R.id.reachedToEndLayout;
      RelativeLayout reachedToEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (reachedToEndLayout == null) {
        break missingId;
      }

      id = R.id.rvMyTvShort;
      RecyclerView rvMyTvShort = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTvShort == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      CustomTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      // view1 and view2 are typed as plain View, so any view class under these ids passes.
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

      return new MyTvShortTemplateBinding((ConstraintLayout) rootView, binding_noDataFoundLayout,
          reachedToEndLayout, rvMyTvShort, shimmerView, tvBottomText, view1, view2);
    }
    // If every view up to tvBottomText is found but view1 is not, for example, id holds R.id.view1
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
