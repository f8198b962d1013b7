/*
 * bind looks up each required view by ID and either returns the holder or throws naming the first
 * view not found. The layoutToolbar include is wrapped in its own LayoutToolbarLoginBinding, built
 * from the view found under that ID. Both inflate methods inflate without attaching, add the root
 * to the parent themselves when asked, and pass the layout's root to bind. That root must be a
 * LinearLayout, because bind casts it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

/**
 * Holds typed references to the views of the activity_login layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final LayoutToolbarLoginBinding layoutToolbar;

  @NonNull
  public final Toolbar tbLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerMain, @NonNull LayoutToolbarLoginBinding layoutToolbar,
      @NonNull Toolbar tbLogin) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.layoutToolbar = layoutToolbar;
    this.tbLogin = tbLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.containerMain;
      // findChildViewById searches the root's descendants, not only its direct children.
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The include's root view is what gets bound here, so the toolbar binding covers only the
      // views inside that include.
      LayoutToolbarLoginBinding binding_layoutToolbar = LayoutToolbarLoginBinding.bind(layoutToolbar);

      id = R.id.tbLogin;
      Toolbar tbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tbLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, containerMain, binding_layoutToolbar, tbLogin);
    }
    // getResourceName turns the numeric ID into its resource name, in the form package:id/name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
