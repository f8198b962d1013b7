/*
 * Binds the fragment_exclusive_myim3_more layout, whose root is a NestedScrollView holding one
 * required LinearLayout, llContainer. The inflate overloads create the tree and pass its root to
 * bind. bind looks up llContainer and either builds the binding or throws, naming the missing ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentExclusiveMyim3MoreBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  private FragmentExclusiveMyim3MoreBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExclusiveMyim3MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExclusiveMyim3MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exclusive_myim3_more, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExclusiveMyim3MoreBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can name the ID that was looked up.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a NestedScrollView. llContainer is found
      // among its descendants, never as the root itself.
      return new FragmentExclusiveMyim3MoreBinding((NestedScrollView) rootView, llContainer);
    }
    // For example, the message ends in "com.ixranix.bimatri:id/llContainer" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
