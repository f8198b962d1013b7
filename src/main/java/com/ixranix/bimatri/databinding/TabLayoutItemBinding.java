/*
 * Holds typed references for a tab item layout, made up of a RelativeLayout root with an icon, an
 * inner LinearLayout and a text. bind finds the three children by id in that order and builds the
 * holder, or throws an exception naming the first one that is absent. The inflate overloads
 * inflate the layout and delegate to bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * A view binding class for the layout <code>tab_layout_item.xml</code>.
 */
public final class TabLayoutItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView tabIcon;

  /**
   * This is a child found by id, not the root; getRoot returns rootView, the enclosing
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout tabRoot;

  @NonNull
  public final CustomTextView tabText;

  private TabLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView tabIcon, @NonNull LinearLayout tabRoot,
      @NonNull CustomTextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabRoot = tabRoot;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_item, parent, false);
    // Requires a non-null parent. The inflater was given parent only to build layout params and
    // returned the item itself, so the item is attached here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Checks run in the order tabIcon, tabRoot, tabText, so with tabIcon present and both others
    // missing, the exception names tabRoot.
    missingId: {
      id = R.id.tabIcon;
      AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabRoot;
      LinearLayout tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }

      id = R.id.tabText;
      CustomTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view exception, if the layout's
      // top view is not a RelativeLayout.
      return new TabLayoutItemBinding((RelativeLayout) rootView, tabIcon, tabRoot, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
