/*
 * Binds the el_mini_view layout. inflate creates the view without attaching it, attaches it when
 * asked, and then bind collects the icon and two text views by id into a holder of final fields.
 * The root itself doubles as clByopContainer, so those two fields reference the same
 * ConstraintLayout. Any lookup that fails aborts with a NullPointerException carrying the missing
 * id's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ElMiniViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clByopContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomTextView tv1;

  @NonNull
  public final CustomTextView tv2;

  private ElMiniViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clByopContainer, @NonNull AppCompatImageView ivIcon,
      @NonNull CustomTextView tv1, @NonNull CustomTextView tv2) {
    this.rootView = rootView;
    this.clByopContainer = clByopContainer;
    this.ivIcon = ivIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElMiniViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElMiniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; the parent still supplies
    // layout params when given.
    View root = inflater.inflate(R.layout.el_mini_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElMiniViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one.
    int id;
    missingId: {
      // No lookup happens here because the root view is the container. This cast, like the one in
      // the constructor call, fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clByopContainer = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv1;
      CustomTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      CustomTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new ElMiniViewBinding((ConstraintLayout) rootView, clByopContainer, ivIcon, tv1, tv2);
    }
    // Reached only by a break, when id holds the view that was not found. For example, if ivIcon
    // and tv1 resolve but tv2 does not, the message names tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
