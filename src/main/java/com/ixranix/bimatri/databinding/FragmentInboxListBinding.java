/*
 * Holds typed references to the views of the fragment_inbox_list layout: the root
 * ConstraintLayout, an inner content ConstraintLayout, a CustomToastView and a CustomRecyclerView.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by ID and builds the holder only when all three are found. Callers then reach the views
 * through the final fields and the root through getRoot.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentInboxListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomToastView ctvInbox;

  @NonNull
  public final CustomRecyclerView rvInboxList;

  private FragmentInboxListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomToastView ctvInbox,
      @NonNull CustomRecyclerView rvInboxList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ctvInbox = ctvInbox;
    this.rvInboxList = rvInboxList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so parent only supplies
    // layout params, and the root is added by hand below. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_inbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if ctvInbox is absent, id holds R.id.ctvInbox when control leaves
    // the block.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctvInbox;
      CustomToastView ctvInbox = ViewBindings.findChildViewById(rootView, id);
      if (ctvInbox == null) {
        break missingId;
      }

      id = R.id.rvInboxList;
      CustomRecyclerView rvInboxList = ViewBindings.findChildViewById(rootView, id);
      if (rvInboxList == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentInboxListBinding((ConstraintLayout) rootView, contentLayout, ctvInbox,
          rvInboxList);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
