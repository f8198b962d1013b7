/*
 * Binds the template_module_rewards layout, whose LinearLayout root holds one required child list,
 * rvAccount. inflate creates the layout and passes its root to bind, which returns a binding or
 * throws if rvAccount is absent.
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

import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

/**
 * A view binding for R.layout.template_module_rewards, which allows you to easily interact with its
 * Views.
 */
public final class TemplateModuleRewardsBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view at R.id.rvAccount.
   */
  @NonNull
  public final DCRecyclerView rvAccount;

  private TemplateModuleRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull DCRecyclerView rvAccount) {
    this.rootView = rootView;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateModuleRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateModuleRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; the root is added by hand
    // below, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.template_module_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateModuleRewardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single required view, the break can only come from rvAccount, so the exception always
    // names that id.
    missingId: {
      id = R.id.rvAccount;
      DCRecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TemplateModuleRewardsBinding((LinearLayout) rootView, rvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
