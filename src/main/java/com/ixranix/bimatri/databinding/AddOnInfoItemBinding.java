/*
 * Wraps the add_on_info_item layout and exposes its icon, title and root container as final
 * fields. inflate builds the tree from R.layout.add_on_info_item and forwards it to bind. bind
 * resolves the children by ID and throws NullPointerException naming the first missing one.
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

public final class AddOnInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tabIcon;

  /**
   * Same object as rootView, because bind takes it from the root rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout tabRoot;

  @NonNull
  public final CustomTextView tvTitle;

  private AddOnInfoItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView tabIcon,
      @NonNull LinearLayout tabRoot, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabRoot = tabRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.add_on_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnInfoItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.tabIcon;
      AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // No lookup or null check here, since the root itself is this container. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout tabRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and tabRoot both receive the same reference.
      return new AddOnInfoItemBinding((LinearLayout) rootView, tabIcon, tabRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
