/*
 * Binds the postpaid_dynamic_topup_reload_reddot layout, which has one required child, tvReload,
 * under a ConstraintLayout root. Both inflate overloads end in bind, which throws with the
 * resource name if tvReload cannot be found.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class PostpaidDynamicTopupReloadReddotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvReload;

  private PostpaidDynamicTopupReloadReddotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvReload) {
    this.rootView = rootView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostpaidDynamicTopupReloadReddotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostpaidDynamicTopupReloadReddotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked; a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.postpaid_dynamic_topup_reload_reddot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostpaidDynamicTopupReloadReddotBinding bind(@NonNull View rootView) {
    int id = R.id.tvReload;
    CustomTextView tvReload = ViewBindings.findChildViewById(rootView, id);
    // A missing tvReload stops binding here, before the root cast is attempted.
    if (tvReload == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a ConstraintLayout root, or it throws ClassCastException.
    return new PostpaidDynamicTopupReloadReddotBinding((ConstraintLayout) rootView, tvReload);
  }
}
