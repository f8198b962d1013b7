/*
 * Holds typed references to the views of the template_e2e_custom_toast layout, which is a
 * ConstraintLayout root with a close icon, a toast icon and a CustomTextView message. The inflate
 * overloads inflate that layout and hand the tree to bind. bind checks ivClose, ivToastIcon and
 * tvMessage in that order and builds the binding only if all three exist. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateE2eCustomToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Unlike ivClose, this is a plain ImageView, so the lookup accepts any ImageView subclass in the
   * layout.
   */
  @NonNull
  public final ImageView ivToastIcon;

  /**
   * This is the same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final CustomTextView tvMessage;

  private TemplateE2eCustomToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivToastIcon,
      @NonNull ConstraintLayout layoutToast, @NonNull CustomTextView tvMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivToastIcon = ivToastIcon;
    this.layoutToast = layoutToast;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateE2eCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateE2eCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to the addView below, which runs
    // once when attachToParent is true.
    View root = inflater.inflate(R.layout.template_e2e_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateE2eCustomToastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after ivClose and ivToastIcon were found.
      ConstraintLayout layoutToast = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new TemplateE2eCustomToastBinding((ConstraintLayout) rootView, ivClose, ivToastIcon,
          layoutToast, tvMessage);
    }
    // A tree with ivClose but no ivToastIcon leaves id at R.id.ivToastIcon, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
