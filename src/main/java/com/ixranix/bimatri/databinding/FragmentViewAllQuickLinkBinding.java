/*
 * Binds the fragment_view_all_quick_link layout to three typed, non-null child views plus its
 * ConstraintLayout root. Inflation goes through one of the inflate overloads, which hand the root
 * to bind. bind finds each child by id and builds the binding, or throws a NullPointerException
 * naming the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class FragmentViewAllQuickLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView ctvToast;

  @NonNull
  public final LinearLayout llMyQuickLinks;

  @NonNull
  public final LinearLayout llQuickContainer;

  /**
   * Private and unchecked: it relies on bind having found all three views before it is called.
   */
  private FragmentViewAllQuickLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView ctvToast, @NonNull LinearLayout llMyQuickLinks,
      @NonNull LinearLayout llQuickContainer) {
    this.rootView = rootView;
    this.ctvToast = ctvToast;
    this.llMyQuickLinks = llMyQuickLinks;
    this.llQuickContainer = llQuickContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; the root is then added manually when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_all_quick_link, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllQuickLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break here skips the return and reaches the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.ctvToast;
      CustomToastView ctvToast = ViewBindings.findChildViewById(rootView, id);
      if (ctvToast == null) {
        break missingId;
      }

      id = R.id.llMyQuickLinks;
      LinearLayout llMyQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (llMyQuickLinks == null) {
        break missingId;
      }

      id = R.id.llQuickContainer;
      LinearLayout llQuickContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuickContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentViewAllQuickLinkBinding((ConstraintLayout) rootView, ctvToast,
          llMyQuickLinks, llQuickContainer);
    }
    // Turns the id into its package:type/name form, so a missing llQuickContainer yields a message
    // ending in id/llQuickContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
