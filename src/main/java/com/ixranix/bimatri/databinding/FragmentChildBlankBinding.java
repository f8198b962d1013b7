/*
 * Binds the child-blank layout, whose LinearLayout root serves both as the root and as the
 * container field, plus one ShimmerFrameLayout found below it. bind performs a single lookup and
 * throws a NullPointerException naming shimmerView if it is absent.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentChildBlankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentChildBlankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_child_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildBlankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, taken by cast instead of a lookup, because
      // findChildViewById searches only below the root. rootView and llContainer therefore refer
      // to the same object, and a non-LinearLayout root fails here with ClassCastException before
      // any search.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The same rootView reference is passed twice, once as the root and once as llContainer.
      return new FragmentChildBlankBinding((LinearLayout) rootView, llContainer, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
