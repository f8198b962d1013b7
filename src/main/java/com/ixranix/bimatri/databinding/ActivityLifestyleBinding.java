/*
 * Binds the lifestyle activity layout, whose root is itself one of the exposed views, and nests
 * the binding for an included toolbar layout. bind checks four descendants in turn and throws on
 * the first absent ID. It hands the included toolbar to LayoutToolbarBinding, so that layout's own
 * required children are checked too.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class ActivityLifestyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same view as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerMain;

  /**
   * Holds a nested binding rather than a view; the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding lifestyleLayoutToolbar;

  @NonNull
  public final FragmentContainerView navLifestyleHostFragment;

  @NonNull
  public final Toolbar tbLifestyle;

  private ActivityLifestyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerMain,
      @NonNull LayoutToolbarBinding lifestyleLayoutToolbar,
      @NonNull FragmentContainerView navLifestyleHostFragment, @NonNull Toolbar tbLifestyle) {
    this.rootView = rootView;
    this.container = container;
    this.containerMain = containerMain;
    this.lifestyleLayoutToolbar = lifestyleLayoutToolbar;
    this.navLifestyleHostFragment = navLifestyleHostFragment;
    this.tbLifestyle = tbLifestyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifestyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. A true attach flag needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_lifestyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifestyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for container: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.lifestyleLayoutToolbar;
      // Found as a plain View because it is the root of an included layout; it is then wrapped by
      // that layout's own binding.
      View lifestyleLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleLayoutToolbar == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, that binding's bind throws
      // before the later IDs here are checked.
      LayoutToolbarBinding binding_lifestyleLayoutToolbar = LayoutToolbarBinding.bind(lifestyleLayoutToolbar);

      id = R.id.nav_lifestyle_host_fragment;
      FragmentContainerView navLifestyleHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navLifestyleHostFragment == null) {
        break missingId;
      }

      id = R.id.tbLifestyle;
      Toolbar tbLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (tbLifestyle == null) {
        break missingId;
      }

      return new ActivityLifestyleBinding((ConstraintLayout) rootView, container, containerMain,
          binding_lifestyleLayoutToolbar, navLifestyleHostFragment, tbLifestyle);
    }
    // id still holds the last ID tried, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
