/*
 * Gives typed access to the children of the control_vertical_scroll layout under a
 * MaterialCardView root. inflate builds the view tree from the layout and passes it to bind, which
 * resolves three child IDs in order and throws on the first one absent, so no instance exists with
 * a missing view.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.uitemplates.R;
import com.google.android.material.card.MaterialCardView;

public final class ControlVerticalScrollBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ConstraintLayout quotesLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ControlVerticalScrollBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull ConstraintLayout quotesLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.quotesLayout = quotesLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlVerticalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, and the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build the root's layout params even though
    // the root is not attached in this call.
    View root = inflater.inflate(R.layout.control_vertical_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlVerticalScrollBinding bind(@NonNull View rootView) {
    int id;
    // Statements after this block run only through a break, since the success path returns from
    // inside it.
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.quotesLayout;
      ConstraintLayout quotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (quotesLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a MaterialCardView.
      return new ControlVerticalScrollBinding((MaterialCardView) rootView, indicatorLayout,
          quotesLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
