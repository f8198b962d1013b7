/*
 * Wraps layout_latest_update_sub_item, a LinearLayout holding a tick image and a description text
 * view. bind finds both children by ID below the root and returns a binding, or throws if either
 * is missing; inflate is only inflation followed by bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutLatestUpdateSubItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final CustomTextView tvDesc;

  private LayoutLatestUpdateSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTick, @NonNull CustomTextView tvDesc) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLatestUpdateSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLatestUpdateSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so bind always receives the
    // inflated root itself; attachment, if requested, happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_latest_update_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLatestUpdateSubItemBinding bind(@NonNull View rootView) {
    // If ivTick is missing, the exception names ivTick and tvDesc is never looked up, since the
    // checks stop at the first absent ID.
    int id;
    missingId: {
      id = R.id.ivTick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutLatestUpdateSubItemBinding((LinearLayout) rootView, ivTick, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
